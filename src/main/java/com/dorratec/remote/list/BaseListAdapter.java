/*
 * Extends PagedListAdapter with two extra rows: a head row at position 0 and a load-more row at
 * the last position, with the paged items in between. Positions are shifted down by one before
 * they reach subclass code, which supplies item layouts through getDefItemLayoutId and binds items
 * by item index through onBindDefViewHolder. Item click listeners are attached to each row when it
 * is bound. Every data observer is registered through a proxy, which a map keeps so that the same
 * proxy can be unregistered later.
 */
package com.dorratec.remote.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.component.callback.OnItemClickListener;
import com.dorratec.remote.R;
import com.dorratec.remote.databinding.BaseLoadMoreViewBinding;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseListAdapter<T> extends PagedListAdapter<T, ViewHolder> {
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_BOTTOM = 1;
    private static final int TYPE_HEAD = 2;

    private OnItemClickListener<T> mOnClickItemListener;
    private OnItemClickListener<T> mOnLongClickItemListener;
    /**
     * Load-more state handed to the bottom row's view on every bind of that row.
     */
    private int mLoadMoreStatus = 100;
    /**
     * Maps each observer a caller registered to the proxy actually registered with the superclass.
     */
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> mObserverProxies = new HashMap<>();

    protected BaseListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /**
     * 注册 item点击事件
     */
    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnClickItemListener = listener;
    }

    /**
     * 注册 item长按点击事件
     */
    public void setOnLongClickItemListener(OnItemClickListener<T> listener) {
        mOnLongClickItemListener = listener;
    }

    /**
     * 初始化 线性管理器
     *
     * @param context     上下文
     * @param orientation 方向   LinearLayoutManager.VERTICAL/HORIZONTAL
     * @return 管理器
     */
    public LinearLayoutManager initLinearLayoutManager(Context context, int orientation) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        return linearLayoutManager;
    }

    /**
     * 初始化 表格管理器
     *
     * @param context     上下文
     * @param orientation 方向   GridLayoutManager.VERTICAL/HORIZONTAL
     * @param spanCount   跨度总数
     * @return 管理器
     */
    public GridLayoutManager initGridLayoutManager(Context context, int orientation, int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        gridLayoutManager.setOrientation(orientation);
        // Head and bottom rows take the full width. For example, with spanCount 3, position 0 and
        // the last position get span 3 and every item gets span 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (TYPE_BOTTOM == getItemViewType(position) || TYPE_HEAD == getItemViewType(position)) {
                    return spanCount;
                } else {
                    return 1;
                }
            }
        });
        return gridLayoutManager;
    }

    /**
     * 设置 加载更多状态
     *
     * @param loadMoreStatus 状态值
     */
    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
        notifyItemChanged(getItemCount() - 2);
    }

    /**
     * 获取 item个数
     *
     * @return item个数
     */
    public int getItemListCount() {
        // Leaves out the head and bottom rows: 10 paged items give getItemCount() 12, and this
        // returns 10.
        return getItemCount() - 2;
    }

    @Override
    public int getItemCount() {
        // Even with zero paged items there are two rows, the head at 0 and the bottom at 1.
        return super.getItemCount() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is checked first, so with an empty list position 0 is the head and position 1
        // the bottom. getDefItemViewType receives the raw adapter position, which is one more than
        // the item index.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            return TYPE_BOTTOM;
        }
        return getDefItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (TYPE_HEAD == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.base_load_empty_view, parent, false);
            return new ViewHolder(binding);
        } else if (TYPE_BOTTOM == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.base_load_more_view, parent, false);
            return new ViewHolder(binding);
        }
        // Any other type, including custom ones, inflates the subclass layout for that type
        // through DataBindingUtil.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getDefItemLayoutId(viewType), parent, false));
    }

    /**
     * 获取 Item视图 类型
     *
     * @param position 位置
     * @return 类型
     */
    protected int getDefItemViewType(int position) {
        // Custom types equal to 1 or 2 would be inflated as head or bottom rows in
        // onCreateViewHolder, so subclasses need other values.
        return TYPE_DEFAULT;
    }

    /**
     * 获取 Item视图 资源ID
     *
     * @param viewType 视图类型
     * @return 资源ID
     */
    protected abstract int getDefItemLayoutId(int viewType);

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (TYPE_HEAD == getItemViewType(position)) {
            // head view has nothing to bind
        } else if (TYPE_BOTTOM == getItemViewType(position)) {
            ((BaseLoadMoreViewBinding) holder.binding).lmvLoad.setState(mLoadMoreStatus);
        } else {
            // Example: adapter position 3 is item index 2.
            final int tPosition = position - 1;
            onBindDefViewHolder(holder, tPosition);
            // Only default-type rows get click handling; custom-type rows are bound but get no
            // listeners.
            if (getItemViewType(position) == TYPE_DEFAULT) {
                // A PagedList can hold null placeholders for items not loaded yet, and such rows
                // get no listeners.
                if (getItem(tPosition) == null) {
                    return;
                }
                if (null != mOnClickItemListener) {
                    holder.binding.getRoot().setOnClickListener(v -> {
                        // The index is read when the row is tapped. If the row is no longer in
                        // range, the adapter refreshes instead of reading a missing item.
                        int clickPosition = holder.getAdapterPosition() - 1;
                        if (clickPosition >= 0 && clickPosition < getItemListCount()) {
                            mOnClickItemListener.onItemClick(v, clickPosition, getItem(clickPosition));
                        } else {
                            notifyDataSetChanged();
                        }
                    });
                }
                if (null != mOnLongClickItemListener) {
                    holder.binding.getRoot().setOnLongClickListener(v -> {
                        // Unlike the tap handler, this uses the index captured at bind time,
                        // checked against the item count at the moment of the press.
                        if (tPosition >= 0 && tPosition < getItemListCount()) {
                            mOnLongClickItemListener.onItemClick(v, tPosition, getItem(tPosition));
                        } else {
                            notifyDataSetChanged();
                        }
                        // Returning true consumes the long press, so the tap listener is not also
                        // called.
                        return true;
                    });
                }
            }
        }
    }

    /**
     * 绑定数据
     */
    protected abstract void onBindDefViewHolder(@NonNull final ViewHolder holder, final int position);

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Each observer is wrapped before it reaches the superclass, and the map remembers the
        // wrapper so unregister can remove that same object.
        RecyclerView.AdapterDataObserver proxy = new AdapterDataObserverProxy(observer, 1);
        mObserverProxies.put(observer, proxy);
        super.registerAdapterDataObserver(proxy);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        RecyclerView.AdapterDataObserver proxy = mObserverProxies.remove(observer);
        // An observer with no recorded proxy is passed on unchanged.
        super.unregisterAdapterDataObserver(proxy != null ? proxy : observer);
    }

}
