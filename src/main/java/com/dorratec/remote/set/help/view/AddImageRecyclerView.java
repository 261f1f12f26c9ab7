/*
 * Shows up to three picked images in a three-column grid, followed by an "add" cell while there is
 * still room. The view keeps the image URI strings in `images` and gives that list to its adapter.
 * Each later change edits the same list and calls `notifyDataSetChanged`. Taps on the add cell go
 * to the attached `AlbumSelector`, and taps on a delete button remove that image. Adding, deleting
 * or replacing the list each notify the `OnImageChangedListener`. A file larger than 50 MiB is
 * refused with a toast and is not added.
 */
package com.dorratec.remote.set.help.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.PathUtils;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.image.Images;
import com.dorratec.remote.R;

import app.adapter.BindingAdapter2;
import app.adapter.BindingViewHolder;
import app.binding.FeedbackImageItemBinding;
import app.click.DebouncedClickListener;
import app.click.OnItemClickListener;
import app.textbinding.ResourceUtil;

import widget.AlbumSelector;

import java.util.ArrayList;
import java.util.List;

public class AddImageRecyclerView extends RecyclerView {

    public ImageAdapter imageAdapter = new ImageAdapter();

    // 图片 uri 的字符串形式
    public List<String> images = new ArrayList<>();

    /**
     * Receives add-cell taps; while it is null, tapping the add cell does nothing.
     */
    public AlbumSelector albumSelector;

    /**
     * Called after every add, delete or `setImages`, so a caller can refresh something that
     * depends on the image count.
     */
    public OnImageChangedListener imageChangedListener;

    public interface OnImageChangedListener {
        void onImagesChanged();
    }

    public AddImageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AddImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddImageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The adapter gets this list object once. Later edits change this same list and then
        // notify the adapter, instead of handing it a new list.
        imageAdapter.setItems(images);
        // Three columns match `ImageAdapter.MAX_COUNT`, so all cells, the add cell included, fit
        // in one row.
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        setAdapter(imageAdapter);

        AddImageRecyclerView view = this;
        imageAdapter.setOnAddClickListener(v -> {
            if (view.albumSelector != null) {
                view.albumSelector.onAddClicked();
            }
        });

        // A full `notifyDataSetChanged` rebinds every cell. Without it, delete buttons on later
        // cells would keep the positions they captured before the removal, and the next delete
        // could hit the wrong image.
        imageAdapter.setOnDeleteClickListener((v, position, item) -> {
            view.images.remove(position);
            view.imageAdapter.notifyDataSetChanged();

            if (view.imageChangedListener != null) {
                view.imageChangedListener.onImagesChanged();
            }

        });
    }

    /**
     * A null URI is ignored, with no toast and no listener call. The image count is not checked
     * here; the adapter simply shows at most `MAX_COUNT` cells.
     */
    public void addImage(@Nullable Uri uri) {
        if (uri != null) {
            long size = PathUtils.getFileSize(uri);
            // 50 * 1024 * 1024 = 52,428,800 bytes. A file of exactly that size is accepted, while
            // one byte more shows the toast and returns before the list or listener is touched.
            if (size > 50 * 1024 * 1024) {
                ToastUtil.show(ResourceUtil.getString(getResources(), R.string.help_commit_failed_over_50_m));
                return;
            }

            images.add(uri.toString());
            imageAdapter.notifyDataSetChanged();

            if (imageChangedListener != null) {
                imageChangedListener.onImagesChanged();
            }
        }
    }

    public void setAlbumSelector(AlbumSelector selector) {
        this.albumSelector = selector;
        // The selector must be non-null, because `attach` is called on it right after it is
        // stored.
        this.albumSelector.attach(this);
    }

    /**
     * 获取当前图片列表.
     *
     * @return 图片列表, 每一个元素为一张图片的 uri.
     */
    public List<String> getImages() {
        // Returns the live field, not a copy, so a caller that edits it changes the view's data
        // without notifying the adapter or listener.
        return images;
    }

    /**
     * Clears and refills the existing list rather than replacing it. Passing `getImages()` itself
     * empties the list, because `clear` runs before `addAll` reads it. Passing null throws from
     * `addAll`. The listener fires even when the contents did not change.
     */
    public void setImages(List<String> uris) {
        images.clear();
        images.addAll(uris);
        imageAdapter.setItems(images);
        if (imageChangedListener != null) {
            imageChangedListener.onImagesChanged();
        }
    }

    public void setOnImageChangedListener(OnImageChangedListener imageChangedListener) {
        this.imageChangedListener = imageChangedListener;
    }

    /**
     * Cells are the images in order, plus a trailing add cell while there are fewer than
     * `MAX_COUNT` images. Every cell uses the same layout.
     */
    public static class ImageAdapter extends BindingAdapter2<String> {

        public final static int MAX_COUNT = 3;
        public final static int VIEW_TYPE_ADD = 1;

        public OnItemClickListener<String> onDeleteClickListener;
        public OnClickListener onAddClickListener;

        public ImageAdapter() {
            super(0);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.me_feedback_image_item;
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, int position) {
            FeedbackImageItemBinding binding = (FeedbackImageItemBinding) holder.binding;
            // The add cell reuses the image layout. The delete button is made INVISIBLE rather
            // than GONE, so it keeps its space and the cells stay the same size. Clicks on this
            // cell are debounced.
            if (VIEW_TYPE_ADD == getItemViewType(position)) {
                binding.imageView.setImageResource(R.drawable.ic_zf_fk_add);
                binding.deleteButton.setVisibility(View.INVISIBLE);
                if (onAddClickListener != null) {
                    binding.imageView.setOnClickListener((DebouncedClickListener) v -> onAddClickListener.onClick(v));
                }
                return;
            }

            String item = getItem(position);
            Images.loadRounded(binding.imageView, item, DensityUtil.dpToPx(8.0F));
            binding.deleteButton.setVisibility(View.VISIBLE);
            if (onDeleteClickListener != null) {
                // `position` and `item` are captured at bind time, which is why the owning view
                // rebinds every cell after each removal.
                binding.deleteButton.setOnClickListener(v -> onDeleteClickListener.onItemClick(v, position, item));
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot is reserved for the add cell, then the total is capped. With 0 images
            // there is 1 cell (add only), and with 2 images there are 3. With 3 images the cap
            // gives min(4, 3) = 3, so there is no add cell. With 5 images the count is still 3, so
            // only the first three are shown.
            return Math.min(super.getItemCount() + 1, MAX_COUNT);
        }

        @Override
        public int getItemViewType(int position) {
            // The last position is the add cell only while there are fewer than `MAX_COUNT`
            // images. For example, with 2 images the count is 3 and position 2 is the add cell;
            // with 3 images no position is.
            if (MAX_COUNT > getItems().size() && position == getItemCount() - 1) {
                return VIEW_TYPE_ADD;
            } else {
                return super.getItemViewType(position);
            }
        }

        /**
         * Read during `onBindViewHolder`, so a listener set after cells are bound only takes
         * effect on their next rebind.
         */
        public void setOnAddClickListener(OnClickListener onClickAddListener) {
            this.onAddClickListener = onClickAddListener;
        }

        public void setOnDeleteClickListener(OnItemClickListener<String> onClickDeleteListener) {
            this.onDeleteClickListener = onClickDeleteListener;
        }
    }
}
