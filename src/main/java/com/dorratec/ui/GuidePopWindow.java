/*
 * Shows a guide bubble anchored to a view and later refreshes or hides it, driven through the
 * nested Builder. The Builder collects settings in its own GuidePopParams. show copies them into a
 * new GuidePopWindow, which inflates the layout, applies them to the binding and posts
 * showAtLocation to the anchor. update repeats the copy and re-applies it to the same
 * FixedPopupWindow, and dismiss hides that window while it is showing. show must come first:
 * update and dismiss do nothing until it has stored both the GuidePopWindow and its window.
 */
package com.dorratec.ui;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;

import com.dorratec.ui.databinding.ZyuiPopGuideLayoutBinding;

/**
 *
 * @描述:使用链式调用，优化显示
 */
public class GuidePopWindow {
    /**
     * Filled only through the package-private setters below, which
     * GuidePopParams.apply(GuidePopWindow) calls.
     */
    private final GuidePopParams mPopGuideParams = new GuidePopParams();


    void SetAnchorView(View anchorView) {
        mPopGuideParams.anchorView = anchorView;
    }

    void setText(String text) {
        mPopGuideParams.text = text;
    }

    void setAnim(@StyleRes int animRes) {

        mPopGuideParams.animRes = animRes;
    }

    void setGravity(int gravity) {
        mPopGuideParams.gravity = gravity;
    }

    void setX(int x) {
        mPopGuideParams.x = x;
    }

    void setY(int y) {
        mPopGuideParams.y = y;
    }

    void setDirection(int direction) {
        mPopGuideParams.direction = direction;
    }

    void setTextRotation(int rotation) {
        mPopGuideParams.rotation = rotation;

    }

    void setAlign(int align) {
        mPopGuideParams.align = align;
    }

    void setBiasOffset(int biasOffset) {
        mPopGuideParams.biasOffset = biasOffset;
    }

    void setBias(float bias) {
        mPopGuideParams.bias = bias;
    }

    void setHideStatusBar(boolean hideStatusBar) {
        mPopGuideParams.hideStatusBar = hideStatusBar;
    }

    void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopGuideParams.mOnDismissListener = listener;

    }

    /**
     * anchorView must be non-null: its context inflates the layout and it hosts the posted show.
     */
    private FixedPopupWindow createGuideView() {
        View view = LayoutInflater.from(mPopGuideParams.anchorView.getContext()).inflate(R.layout.zyui_pop_guide_layout, null, false);
        ZyuiPopGuideLayoutBinding binding = ZyuiPopGuideLayoutBinding.bind(view);
        mPopGuideParams.apply(binding);
        FixedPopupWindow window = new FixedPopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        // With hideStatusBar the window starts non-focusable and is made focusable only after the
        // immersive flags are set on its content view, inside the posted task.
        if (mPopGuideParams.hideStatusBar) {
            window.setFocusable(false);
        } else {
            window.setFocusable(true);
        }
        window.setAnimationStyle(mPopGuideParams.animRes);
        window.setOnDismissListener(mPopGuideParams.mOnDismissListener);
        // Posting defers the show to the anchor's message queue; gravity, x and y are read when
        // the task runs, not when it is posted.
        mPopGuideParams.anchorView.post(() -> {
            window.showAtLocation(mPopGuideParams.anchorView, mPopGuideParams.gravity, mPopGuideParams.x, mPopGuideParams.y);
            if (mPopGuideParams.hideStatusBar) {
                fullScreenImmersive(window.getContentView());
                window.setFocusable(true);
            }
        });
        return window;
    }

    /**
     * Re-applies the params to a window made by createGuideView. It returns early if the anchor's
     * Activity is finishing, if the window is null, or if the content view has no binding. The
     * anchor's context must be an Activity for the cast.
     */
    private void updateGuideView(FixedPopupWindow popupWindow) {
        if (((Activity) mPopGuideParams.anchorView.getContext()).isFinishing()) {
            return;
        }
        if (popupWindow == null) {
            return;
        }
        View contentView = popupWindow.getContentView();
        // Finds the binding attached by ZyuiPopGuideLayoutBinding.bind in createGuideView; it is
        // null for any other content view.
        ZyuiPopGuideLayoutBinding binding = DataBindingUtil.getBinding(contentView);
        if (binding == null) {
            return;
        }
        mPopGuideParams.apply(binding);
        if (mPopGuideParams.hideStatusBar) {
            popupWindow.setFocusable(false);
        } else {
            popupWindow.setFocusable(true);
        }
        popupWindow.setAnimationStyle(mPopGuideParams.animRes);
        popupWindow.setOnDismissListener(mPopGuideParams.mOnDismissListener);
        mPopGuideParams.anchorView.post(() -> {
            // showAtLocation has no effect while the window is already showing, so here it only
            // re-shows a dismissed window. The update call after it moves a showing window to the
            // new x and y and forces a relayout.
            popupWindow.showAtLocation(mPopGuideParams.anchorView, mPopGuideParams.gravity, mPopGuideParams.x, mPopGuideParams.y);
            if (mPopGuideParams.hideStatusBar) {
                fullScreenImmersive(popupWindow.getContentView());
                popupWindow.setFocusable(true);
            }
            popupWindow.update(mPopGuideParams.x, mPopGuideParams.y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        });
    }

    private void fullScreenImmersive(View view) {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19 (KitKat), so on older versions no flags are
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Setters only change the Builder's own params; after show, changes reach the screen only
     * through update.
     */
    public static class Builder {
        private final GuidePopParams mParams = new GuidePopParams();
        private GuidePopWindow pop;
        private FixedPopupWindow popupWindow;

        /**
         * 必须设置
         */
        public Builder setAnchorView(View anchorView) {
            mParams.anchorView = anchorView;
            return this;
        }

        /**
         * 引导文本内容
         */
        public Builder setText(String text) {
            mParams.text = text;
            return this;
        }

        /**
         * popupWindow - anim
         *
         * @param animRes 资源id 如:R.style.PopUpAnimStyle
         */
        public Builder setAnim(@StyleRes int animRes) {
            mParams.animRes = animRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            mParams.gravity = gravity;
            return this;
        }

        public Builder setX(int x) {
            mParams.x = x;
            return this;
        }

        public Builder setY(int y) {
            mParams.y = y;
            return this;
        }

        /**
         * 尖角位置 0：上 ,1:右，2：下 3：左
         */
        public Builder setDirection(int direction) {
            mParams.direction = direction;
            return this;
        }

        /**
         * 设置文本内容旋转方向，小于0时不设置
         */
        public Builder setTextRotation(int rotation) {
            mParams.rotation = rotation;
            return this;
        }

        /**
         * description：尖角偏移到start(左或者顶上)，还是end（右侧或者底部）
         */
        public Builder setAlign(int align) {
            mParams.align = align;
            return this;
        }

        /**
         * 设置尖角偏移位置,left,top,right,bottom
         */
        public Builder setBiasOffset(int biasOffset) {
            mParams.biasOffset = biasOffset;
            return this;
        }

        /**
         * 尖角的偏移值 0到1 最好是 0,0.5,1.0 内部会根据 align 自动处理：align 为 start 时从 start 算起，
         * 为 end 时从 end 算起，0 表示紧贴 align 一侧,如果想具体的位置只需要再提供 biasOffset值即可
         */
        public Builder setBias(float bias) {
            mParams.bias = bias;
            return this;
        }

        /**
         * description：是否隐藏状态栏，显示后进入沉浸式全屏
         */
        public Builder setHideStatusBar(boolean hideStatusBar) {
            mParams.hideStatusBar = hideStatusBar;
            return this;
        }

        public Builder setOnDismissListener(PopupWindow.OnDismissListener listener) {
            mParams.mOnDismissListener = listener;
            return this;
        }

        /**
         * 创建并显示引导气泡
         */
        public Builder show() {
            // Each call builds a new GuidePopWindow and window and replaces the stored references.
            pop = new GuidePopWindow();
            mParams.apply(pop);
            popupWindow = pop.createGuideView();
            return this;
        }

        /**
         * 更新已显示的引导气泡
         */
        public Builder update() {
            // Does nothing before show has run.
            if (pop == null || popupWindow == null) {
                return this;
            }
            mParams.apply(pop);
            pop.updateGuideView(popupWindow);
            return this;
        }

        /**
         * 隐藏引导气泡
         */
        public void dismiss() {
            if (pop == null || popupWindow == null) {
                return;
            }

            // The window reference is kept after dismiss, so a later update can show it again.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

}
