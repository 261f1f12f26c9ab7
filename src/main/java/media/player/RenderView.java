package media.player;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * desc   : 渲染视图接口
 */
public interface RenderView {

    /** 视频比例 */
    int ASPECT_DEFAULT = 0;

    /**
     * ASPECT_* modes are distinct ints from 0 to 5 and are passed to setAspectRatio.
     */
    int ASPECT_FIT_PARENT = 1;

    /**
     * Each mode is compared by value, so the numbers must stay unique across the group.
     */
    int ASPECT_FILL_PARENT = 2;

    /**
     * ASPECT_DEFAULT is 0, so an int field that was never set already selects the default mode.
     */
    int ASPECT_WRAP_CONTENT = 3;

    int ASPECT_MATCH_PARENT = 4;

    /**
     * ASPECT_FIT_HEIGHT is the highest mode, at 5. A range check over the modes must include it.
     */
    int ASPECT_FIT_HEIGHT = 5;

    /**
     * 获取 View 对象
     */
    View getView();

    /**
     * 设置视频比例
     */
    void setAspectRatio(int aspectRatio);

    /**
     * 设置视频旋转
     */
    void setVideoRotation(int degree);

    /**
     * 设置视频大小
     */
    void setVideoSize(int videoWidth, int videoHeight);

    /**
     * 设置 View 视频大小
     */
    void setLayoutSize(int layoutWidth, int layoutHeight);

    /**
     * 获取 RenderView 宽度
     */
    int getRenderViewWidth();

    /**
     * 获取 RenderView 高度
     */
    int getRenderViewHeight();

    /**
     *  截取当前 RenderView 快照
     */
    Bitmap snapshot(int hintWidth, int hintHeight);

    /**
     * 获取当前 RenderView 快照
     */
    Bitmap getCurrentBitmap();

    /**
     * 获取实现监听的回调
     */
    TextureView.SurfaceTextureListener getSurfaceCallback();

    /**
     * 添加 RenderView 生命周期监听
     */
    void addRenderCallback(@NonNull RenderCallback renderCallback);

    /**
     * 移除 RenderView 生命周期监听
     */
    void removeRenderCallback(@NonNull RenderCallback renderCallback);

    /**
     * RenderView 是否持有 Surface
     */
    boolean hasSurface();

    /**
     * RenderView 生命周期监听回调接口
     */
    interface RenderCallback {

        /**
         * Surface 被创建的时候调用
         *
         * @param holder        RenderView 的辅助类
         */
        void onSurfaceAvailable(@NonNull RenderHolder holder, int width, int height);

        /**
         * 回调进行销毁操作
         *
         * @param holder        RenderView 的辅助类
         */
        void onSurfaceDestroyed(@NonNull RenderHolder holder);

        /**
         * Surface 大小发生变化的时候调用
         *
         * @param holder         RenderView 的辅助类
         */
        void onSurfaceChanged(@NonNull RenderHolder holder, int format, int width, int height);
    }

    /**
     * RenderView 辅助类，持有 Surface
     */
    interface RenderHolder {
        /**
         * 获取当前的 RenderView
         */
        @NonNull
        RenderView getRenderView();

        /**
         * 获取 RenderView 的 SurfaceTexture
         */
        @Nullable
        SurfaceTexture getSurfaceTexture();

        /**
         * 设置 RenderView 的 Surface
         */
        void setSurface(@NonNull Surface surface);

        /**
         * 获取 RenderView 的 Surface
         */
        @Nullable
        Surface getSurface();

        /**
         * 获取 RenderView 的 SurfaceHolder
         */
        @Nullable
        SurfaceHolder getSurfaceHolder();

        /**
         * 设置播放器
         */
        void setMediaPlayer(MediaPlayer2 mediaPlayer);
    }
}
