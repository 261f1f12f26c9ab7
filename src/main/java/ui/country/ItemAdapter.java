/*
 * Generic data-binding RecyclerView adapter. Subclasses map each view type to a layout and bind
 * rows, while this base inflates the bindings and holds the item list.
 */
package ui.country;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Null until setItems is called; getItem and getItemCount dereference it directly.
     */
    public List<T> items;

    public List<T> getItems() {
        return items;
    }

    public abstract int getLayoutRes(int viewType);


    @Override
    @NonNull
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToParent because RecyclerView attaches the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutRes(viewType), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public abstract void onBindViewHolder(@NonNull ItemViewHolder holder, int position);

    public void setItems(List<T> items) {
        this.items = items;
        // Refreshes every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
