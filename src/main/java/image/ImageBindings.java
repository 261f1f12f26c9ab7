/*
 * Data binding adapter that turns ImageView attributes into Images.Options and starts a load
 * through Images.load. An optional attribute changes the options only when it differs from the
 * default that binding supplies for an omitted attribute (null, 0 or false). Load results are
 * forwarded to the optional success and failure callbacks.
 */
package image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Size;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.dorratec.image.Images;

import image.blur.ImageLoadCallback;

/**
 * 图片加载绑定适配器
 *
 */
public class ImageBindings {

    /**
     * 图片加载成功回调
     */
    public interface OnLoadSuccessCallback {
        /**
         * 图片加载成功
         */
        void onSuccess();
    }

    /**
     * 图片加载失败回调
     */
    public interface OnLoadFailureCallback {
        /**
         * 图片加载失败
         */
        void onFailure();
    }

    /**
     * 图片加载
     *
     * @param view           当前 View
     * @param imagePath      图片路径
     * @param srcBitmap      源位图
     * @param placeHolder    占位图
     * @param roundCorner    圆角大小（dp）
     * @param viewSize       是否按 ImageView 大小加载
     * @param isBlur         是否进行模糊
     * @param cacheStrategy  缓存策略
     * @param onLoadSuccess  加载图片成功回调接口
     * @param onLoadFailure  加载图片失败回调接口
     * @param <T>            图像类型
     */
    @SuppressWarnings({"Range", "ConstantConditions"})
    @BindingAdapter(requireAll = false, value = {"imagePath", "srcBitmap", "placeHolder", "roundCorner", "viewSize", "isBlur", "cacheStrategy", "OnLoadSuccess", "OnLoadFailure"})
    public static <T> void bindImage(ImageView view, T imagePath, Bitmap srcBitmap, Drawable placeHolder, int roundCorner, boolean viewSize, boolean isBlur, Images.CacheStrategy cacheStrategy, OnLoadSuccessCallback onLoadSuccess, OnLoadFailureCallback onLoadFailure) {
        // 构建图片请求选项
        Images.Options options = new Images.Options();
        if (placeHolder != null)
            options.setPlaceholder(placeHolder);
        // roundCorner arrives in dp and is stored in pixels; a value of 0 leaves the corner option
        // untouched.
        if (roundCorner != 0)
            options.roundCorner = dpToPx(roundCorner);
        // Width and height are 0 before layout, so viewSize only takes effect on a view that has
        // already been laid out.
        if (viewSize && view.getWidth() != 0 && view.getHeight() != 0)
            options.size = new Size(view.getWidth(), view.getHeight());
        if (cacheStrategy != null)
            options.cacheStrategy = cacheStrategy;
        options.blur = isBlur;

        // 加载图片
        ImageLoadCallback callback = new ImageLoadCallback() {
            @Override
            public void onSuccess() {
                // Both listener attributes may be left out of the layout, which is why each one is
                // null-checked here.
                if (onLoadSuccess != null)
                    onLoadSuccess.onSuccess();
            }

            @Override
            public void onFailure() {
                if (onLoadFailure != null)
                    onLoadFailure.onFailure();
            }
        };
        // imagePath takes priority over srcBitmap; when neither is set, an empty string is passed
        // in its place.
        if (imagePath != null)
            Images.load(view, imagePath, options, callback);
        else if (srcBitmap != null)
            Images.load(view, srcBitmap, options, callback);
        else
            Images.load(view, "", options, callback);
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(float dpValue) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 5 dp at
        // density 1.5 gives 7.5 + 0.5 = 8 px. The system display metrics are used, not the view's
        // context.
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }
}
