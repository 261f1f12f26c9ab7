/*
 * Base RecyclerView adapter over an optional in-memory list. Subclasses pick a layout per view
 * type, and each row is inflated through data binding into a BindingViewHolder that the subclass
 * fills in onBindViewHolder. Replacing the list through setItems triggers a full refresh, and a
 * null list reads as zero rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BindingAdapter2<T> extends RecyclerView.Adapter<BindingViewHolder> {
    @Nullable
    public List<T> getItems() {
        return items;
    }

    @Nullable
    private List<T> items;

    public BindingAdapter2() {
    }

    public BindingAdapter2(int i) {
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding);
    }

    protected abstract int getLayoutId(int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull BindingViewHolder holder, int position);

    public void setItems(List<T> items) {
        this.items = items;
        // A coarse refresh: every visible row rebinds, since no diff between the old and new list
        // is computed.
        notifyDataSetChanged();
    }

    @Nullable
    public T getItem(int position) {
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }
}
