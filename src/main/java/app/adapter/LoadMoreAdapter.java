/*
 * Paged list adapter that frames its content with two extra rows: an empty-page row at adapter
 * position 0 and a load-more footer at the last position. Content positions are adapter positions
 * minus one, and the view type lookup, binding, click dispatch and grid span lookup all translate
 * through that offset. Registered observers are wrapped in a HeaderOffsetObserver so the paged
 * list's content-relative notifications shift by one. Subclasses supply item layouts and bindItem,
 * and the footer's state comes from setLoadMoreStatus.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import com.dorratec.remote.R;

import app.binding.BaseLoadMoreViewBinding;

import app.click.OnItemClickListener;

/**
 * 加载更多
 *
 */
public abstract class LoadMoreAdapter<T> extends PagedListAdapter<T, BindingViewHolder> {
    /**
     * 正文
     */
    protected static final int TYPE_ITEM = 0;
    /**
     * 底部 加载更多
     */
    private static final int TYPE_LOAD_MORE = 1;
    /**
     * 头部 空页面
     */
    private static final int TYPE_EMPTY = 2;
    private OnItemClickListener<T> onClickItemListener, onLongClickItemListener;
    /**
     * Passed unchanged to the footer view's setState each time the footer is bound.
     */
    private int loadMoreStatus = 100;
    /**
     * Maps each caller's observer to the offset wrapper registered in its place, so unregistering
     * the caller's observer removes the right wrapper.
     */
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> offsetObservers = new HashMap<>();

    protected LoadMoreAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected int getContentViewType(int position) {
        return TYPE_ITEM;
    }

    protected abstract void bindItem(BindingViewHolder vh, int position);

    @Override
    public int getItemCount() {
        // Adds two rows beyond the paged content, the empty header and the load-more footer: with
        // 5 loaded items this returns 7.
        return super.getItemCount() + 2;
    }

    /**
     * 获取内容条目数
     * 由于多了两个vh（TYPE_LOAD_MORE，TYPE_EMPTY）,因此在使用时需要用此方法代替{@link #getItemCount()}
     */
    protected int getContentItemCount() {
        return getItemCount() - 2;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_EMPTY;
        }
        if (position == getItemCount() - 1) {
            return TYPE_LOAD_MORE;
        }
        // Content rows pass their content index: adapter position 3 asks for content item 2.
        return getContentViewType(position - 1);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if (TYPE_EMPTY == getItemViewType(position)) {
            return;
        }
        // The footer's binding is cast to the generated load-more binding, which matches because
        // onCreateViewHolder inflated this view type from base_load_more_view.
        if (TYPE_LOAD_MORE == getItemViewType(position)) {
            ((BaseLoadMoreViewBinding)holder.binding).loadMoreView.setState(loadMoreStatus);
            return;
        }
        int offsetPosition=position-1;
        bindItem(holder, offsetPosition);
        // Rows of another content view type, and null items such as unloaded paged-list
        // placeholders, get their listeners cleared so a recycled holder doesn't keep a handler
        // from an earlier row.
        if (getItemViewType(position) != TYPE_ITEM || getItem(offsetPosition) == null) {
            holder.binding.getRoot().setOnClickListener(null);
            holder.binding.getRoot().setOnLongClickListener(null);
            return;
        }
        if (onClickItemListener != null) {
            // The position is read at click time because rows may have moved or the list shrunk
            // since binding. An out-of-range click triggers a full rebind instead.
            holder.binding.getRoot().setOnClickListener(view -> {
                // Subtracting one turns the holder's adapter position back into a content index;
                // NO_POSITION (-1) gives -2 and falls into the rebind branch.
                int clickPosition = holder.getAdapterPosition() - 1;
                if (clickPosition >= 0 && clickPosition < getContentItemCount()) {
                    onClickItemListener.onItemClick(view, clickPosition, getItem(clickPosition));
                } else {
                    notifyDataSetChanged();
                }
            });
        }
        if (onLongClickItemListener != null) {

            // Unlike the click handler, the long-click handler keeps the position from bind time;
            // dispatchLongClick range-checks it and rebinds everything when it is out of range.
            holder.binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this,offsetPosition));
        }

    }

    /**
     * Static entry point for ItemLongClickListener. It returns true in both branches, so the long
     * press is always consumed and no ordinary click follows it.
     */
    public static boolean dispatchLongClick(LoadMoreAdapter adapter,int position, View view) {
        if (position >= 0 && position < adapter.getContentItemCount()) {
            adapter.onLongClickItemListener.onItemClick(view, position, adapter.getItem(position));
        } else {
            adapter.notifyDataSetChanged();
        }
        return true;
    }

    protected GridLayoutManager createGridLayoutManager(Context context, @RecyclerView.Orientation int orientation, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setOrientation(orientation);
        // Header and footer span a full row, and each content cell takes one span, so spanCount
        // items fit per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //加载更多、空页面占满一行
                if (TYPE_LOAD_MORE == getItemViewType(position) ||
                        TYPE_EMPTY == getItemViewType(position)) {
                    return spanCount;
                }
                return 1;
            }
        });
        return gridLayoutManager;
    }

    protected LinearLayoutManager createLinearLayoutManager(Context context, @RecyclerView.Orientation int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        return linearLayoutManager;
    }

    protected abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_EMPTY == viewType) {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.base_load_empty_view, parent, false));
        } else if (TYPE_LOAD_MORE == viewType) {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.base_load_more_view, parent, false));
        } else {
            return new BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(viewType), parent, false));
        }
    }

    public void setLoadMoreStatus(final int status) {
        this.loadMoreStatus = status;
        // getItemCount() - 2 is the content index just past the last item; the
        // HeaderOffsetObserver adds one, so observers are told about the footer row. With 5 items,
        // 7 - 2 = 5 is shifted to 6, the footer.
        notifyItemChanged(getItemCount() - 2);
    }

    public void setOnClickItemListener(OnItemClickListener<T> onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setOnLongClickItemListener(OnItemClickListener<T> onLongClickItemListener) {
        this.onLongClickItemListener = onLongClickItemListener;
    }



    /**
     * 列表头部多了一个空页面条目，注册的观察者需要加上偏移值，
     * 否则数据变化通知（如onItemRangeInserted）的位置会错位
     */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // A header count of 1 matches the single empty-page row at position 0.
        RecyclerView.AdapterDataObserver offsetObserver = new HeaderOffsetObserver(observer,1);
        offsetObservers.put(observer, offsetObserver);
        super.registerAdapterDataObserver(offsetObserver);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        RecyclerView.AdapterDataObserver offsetObserver = offsetObservers.remove(observer);
        // If no wrapper is recorded for this observer, the observer itself is passed to the
        // superclass.
        super.unregisterAdapterDataObserver(offsetObserver != null ? offsetObserver : observer);
    }
}
