package media.player;

import android.view.View;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * desc   : 测量帮助类
 */
public class MeasureHelper {

    /** MeasureHelper 依附 View */
    public WeakReference<View> viewRef;

    /** 当前视频实际宽度和高度 */
    public int videoWidth;
    public int videoHeight;
    /** 当前视频宽高比分子和分母 (Sample AspectRatio) */
    public int sarNum;
    public int sarDen;

    /** 窗口模式 */
    public int windowMode = 0;

    /** 测量后的 View 宽度和高度 */
    public int measuredWidth;
    public int measuredHeight;

    /** 当前视频旋转角度 */
    public int videoRotation;

    /**
     * 初始化测量
     *
     * @param view      通过哪些 View 测量
     */
    public MeasureHelper(View view) {
        // A weak reference does not keep the view alive, so getView() can return null once the
        // view is collected.
        viewRef = new WeakReference<>(view);
    }

    @Nullable
    public View getView() {
        // viewRef is public and may be set to null directly, so both cases return null.
        if (viewRef == null) {
            return null;
        }
        return viewRef.get();
    }

    /**
     * 当前使用的窗口类型
     */
    public void setWindowMode(int windowMode) {
        this.windowMode = windowMode;
    }

    /**
     * 设置当前视频高度和宽度
     *
     * @param videoWidth        当前视频实际宽度
     * @param videoHeight       当前视频实际高度
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    /**
     * 设置当前视频宽高比
     *
     * @param sarNum          宽高比分子
     * @param sarDen          宽高比分母
     */
    public void setVideoSampleAspectRatio(int sarNum, int sarDen) {
        this.sarNum = sarNum;
        this.sarDen = sarDen;
    }

    /**
     * 设置当前视频旋转角度
     *
     * @param videoRotationDegree        旋转角度
     */
    public void setVideoRotation(int videoRotationDegree) {
        this.videoRotation = videoRotationDegree;
    }

    /**
     * 测量控件宽高
     *
     * @param widthMeasureSpec      宽
     * @param heightMeasureSpec     高
     */
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;

        int height;

        // When both dimensions are positive, the raw video size is reported and the measure specs
        // are not consulted.
        if (videoHeight > 0 && videoWidth > 0) {
            width = videoWidth;
            height = videoHeight;
        } else {
            // Fallback when either size is 0 or negative. With videoWidth 0, an EXACTLY spec of
            // 500 gives 500, while an UNSPECIFIED spec gives 0.
            width = View.getDefaultSize(videoWidth, widthMeasureSpec);
            height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        }

        // This method does not call setMeasuredDimension. The caller reads these values and
        // applies them.
        measuredWidth = width;
        measuredHeight = height;
    }

    /**
     * 获取测量后的宽度
     */
    public int getMeasuredWidth() {
        return measuredWidth;
    }

    /**
     * 获取测量后的高度
     */
    public int getMeasuredHeight() {
        return measuredHeight;
    }
}
