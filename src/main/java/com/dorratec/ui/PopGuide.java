/*
 * Shows a guide popup anchored to a view: a bubble with an arrow that holds either styled text or
 * a caller-supplied view. The Builder fills its own PopGuideConfig, and show() creates a PopGuide,
 * copies that config into the guide's config via applyToPopGuide, then buildWindow inflates the
 * layout, fills the content, applies the arrow settings and posts the showAtLocation call to the
 * anchor's message queue. update() copies the config again and runs showWindow on the same window,
 * which rebinds the existing layout without rebuilding its content. buildWindow reads the anchor's
 * context, so an anchor must be set before show().
 */
package com.dorratec.ui;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.PopGuideLayoutBinding;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;

import widget.ArrowTextView;

/**
 * @implNote 1.需要注意显隐和界面销毁的问题
 */
public class PopGuide {

    /**
     * The guide's own option set; the setters below write into it, and buildWindow and showWindow
     * read from it.
     */
    public final PopGuideConfig config = new PopGuideConfig();

    public static class Builder {

        /**
         * Builder options; they reach a PopGuide only when show() or update() copies them.
         */
        public final PopGuideConfig config = new PopGuideConfig();
        /**
         * Set by show(); while null, update() and dismiss() do nothing.
         */
        public PopGuide popup;
        public FixedPopupWindow window;

        public void dismiss() {
            // Dismisses only a window that is currently showing.
            if (popup != null && window != null && window.isShowing()) {
                window.dismiss();
            }
        }

        public Builder withLayoutDirection(int direction) {
            config.layoutDirection = direction;
            return this;
        }

        /**
         * 锚控件
         *
         * @param anchor 参照物
         */
        public Builder withAnchor(View anchor) {
            config.anchor = anchor;
            return this;
        }

        public Builder withAnimationStyle(int style) {
            config.animationStyle = style;
            return this;
        }

        public Builder withDownArrowRes(@DrawableRes int resId) {
            config.downArrowRes = resId;
            return this;
        }

        public Builder withLeftArrowRes(@DrawableRes int resId) {
            config.leftArrowRes = resId;
            return this;
        }

        public Builder withRightArrowRes(@DrawableRes int resId) {
            config.rightArrowRes = resId;
            return this;
        }

        public Builder withArrowColor(@ColorInt int color) {
            config.arrowColor = color;
            return this;
        }

        public Builder withUpArrowRes(@DrawableRes int resId) {
            config.upArrowRes = resId;
            return this;
        }

        public Builder withArrowBias(float bias) {
            config.arrowBias = bias;
            return this;
        }

        public Builder withArrowMargin(int margin) {
            config.arrowMargin = margin;
            return this;
        }

        public Builder withCustomView(View view) {
            config.customView = view;
            return this;
        }

        public Builder withArrowPosition(int position) {
            config.arrowPosition = position;
            return this;
        }

        public Builder withGravity(int gravity) {
            config.gravity = gravity;
            return this;
        }

        public Builder withFocusable(boolean b) {
            config.focusable = b;
            return this;
        }

        public Builder withLaidOutInScreen(boolean b) {
            config.laidOutInScreen = b;
            return this;
        }

        public Builder withMaxWidth(int maxWidth) {
            config.maxWidth = maxWidth;
            return this;
        }

        public Builder withDismissListener(PopupWindow.OnDismissListener dismissListener) {
            config.dismissListener = dismissListener;
            return this;
        }

        public Builder withCallback(ShowCallback callback) {
            config.showCallback = callback;
            return this;
        }

        public Builder withText(String text) {
            config.text = text;
            return this;
        }

        public Builder withTextDirection(int direction) {
            config.textDirection = direction;
            return this;
        }

        public Builder withType(int type) {
            config.type = type;
            return this;
        }

        public Builder withOffsetX(int offsetX) {
            config.offsetX = offsetX;
            return this;
        }

        public Builder withOffsetY(int offsetY) {
            config.offsetY = offsetY;
            return this;
        }

        public Builder show() {
            // Each call makes a new PopGuide and window; a window from an earlier show() is left
            // as it is and is no longer held here.
            popup = new PopGuide();
            config.applyToPopGuide(popup);
            // buildWindow returns at once; the window appears later, when the posted task runs.
            window = popup.buildWindow();
            return this;
        }

        public Builder update() {
            if (popup != null && window != null) {
                // Content views are not rebuilt, so a change of type or customView after show()
                // does not reach the window, while text, arrows, offsets, gravity and window
                // settings do.
                config.applyToPopGuide(popup);
                popup.showWindow(window);
            }
            return this;
        }
    }

    /**
     * These setters only write config; nothing changes on screen until buildWindow or showWindow
     * reads it.
     */
    public void setTextDirection(int direction) {
        config.textDirection = direction;
    }

    public void setType(int type) {
        config.type = type;
    }

    public void setOffsetX(int offsetX) {
        config.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        config.offsetY = offsetY;
    }


    /**
     * Static wrappers that build a window for a guide or show a window again.
     */
    public static FixedPopupWindow createPopup(PopGuide guide) {
        return guide.buildWindow();
    }

    public static void showPopup(PopGuide guide, FixedPopupWindow window) {
        guide.showWindow(window);
    }

    public final void showWindow(FixedPopupWindow window) {
        // The anchor's context is cast to Activity, so an anchor in any other context throws here;
        // a finishing Activity or a null window ends the call.
        final Activity activity = (Activity) config.anchor.getContext();
        if (activity.isFinishing() || window == null) {
            return;
        }
        // Reuses the binding already attached to the window's content view; if none is found
        // nothing is shown.
        final PopGuideLayoutBinding binding = DataBindingUtil.getBinding(window.getContentView());
        if (binding == null) {
            return;
        }
        config.applyToBinding(binding);
        // With focusable set, the window starts non-focusable and becomes focusable only after it
        // is shown and the fullscreen flags are applied in the posted task.
        if (config.focusable) {
            window.setFocusable(false);
        } else {
            window.setFocusable(true);
        }
        // Only a positive maxWidth is applied here, otherwise the width set by fillContent stays;
        // child 0 is the text view that fillContent added.
        if (config.type == PopGuideConfig.TYPE_TEXT && config.maxWidth > 0) {
            ((TextView) binding.contentLayout.getChildAt(0)).setMaxWidth(config.maxWidth);
        }
        window.setIsLaidOutInScreen(config.laidOutInScreen);
        window.setAnimationStyle(config.animationStyle);
        window.setOnDismissListener(config.dismissListener);
        // Runs on the anchor's UI thread after work already queued there; the token check skips
        // showing if the anchor has left its window in the meantime.
        config.anchor.post(() -> {
            // 锚点已不在窗口中时不显示
            if (config.anchor.getWindowToken() == null) {
                return;
            }
            window.showAtLocation(config.anchor, config.gravity, config.offsetX, config.offsetY);
            if (config.focusable) {
                PopGuide.this.setFullscreenFlags(window.getContentView());
                window.setFocusable(true);
            }
            // Forces a window update with the configured offsets and WRAP_CONTENT sizes, so the
            // new position and focus setting reach a window that is already showing.
            window.update(config.offsetX, config.offsetY, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        });
    }

    public final FixedPopupWindow buildWindow() {
        final Context context = config.anchor.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the root is then wrapped in a FixedPopupWindow sized
        // WRAP_CONTENT.
        View popView = inflater.inflate(R.layout.zyui_pop_guide_layout,
                null, false);
        PopGuideLayoutBinding layoutBinding = PopGuideLayoutBinding.bind(popView);
        FrameLayout contentLayout = layoutBinding.contentLayout;
        // fillContent must run before applyToBinding, which for the text type casts child 0 of
        // contentLayout to ArrowTextView.
        fillContent(contentLayout);
        config.applyToBinding(layoutBinding);
        FixedPopupWindow popWindow = new FixedPopupWindow(layoutBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        popWindow.setOutsideTouchable(true);
        if (config.focusable) {
            popWindow.setFocusable(false);
        } else {
            popWindow.setFocusable(true);
        }
        popWindow.setIsLaidOutInScreen(config.laidOutInScreen);
        popWindow.setAnimationStyle(config.animationStyle);
        popWindow.setOnDismissListener(config.dismissListener);
        // Showing is deferred to the anchor's queue; if the Activity is finishing by then, nothing
        // is shown and the callback is not run.
        config.anchor.post(() -> {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            popWindow.showAtLocation(config.anchor, config.gravity, config.offsetX, config.offsetY);
            // showCallback runs right after this first show; showWindow does not call it.
            if (config.showCallback != null) {
                config.showCallback.onShow();
            }
            if (config.focusable) {
                PopGuide.this.setFullscreenFlags(popWindow.getContentView());
                popWindow.setFocusable(true);
                // update() is what makes the focusable change take effect on a window that is
                // already showing.
                popWindow.update();
            }
        });
        return popWindow;
    }

    public final void fillContent(@NonNull FrameLayout contentLayout) {
        // Clears earlier content so that the new content is the only child, at index 0.
        contentLayout.removeAllViews();
        final Context context = contentLayout.getContext();
        if (config.type == PopGuideConfig.TYPE_TEXT) {
            ArrowTextView textView = new ArrowTextView(context);
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setBackgroundDrawable(ColorUtil.getDrawable(context,
                    R.drawable.pop_guide_text_bg));
            // A maxWidth of 0 or less falls back to 222 dp, e.g. maxWidth 0 gives dpToPx(222)
            // pixels.
            int maxWidth = config.maxWidth <= 0 ? DensityUtil.dpToPx(222) : config.maxWidth;
            textView.setMaxWidth(maxWidth);
            int padding = DensityUtil.dpToPx(12);
            textView.setPaddingRelative(padding, padding, padding, padding);
            // The dimension resource is read in pixels, hence COMPLEX_UNIT_PX.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ColorUtil.getDimension(context.getResources(), R.dimen.zyui_text_14));
            textView.setTextColor(ColorUtil.getColorFromResources(context.getResources(),
                    R.color.zyui_text_6, null));
            contentLayout.addView(textView);
        } else {
            // Any type other than TYPE_TEXT needs a customView; a null one throws
            // IllegalArgumentException.
            if (config.customView == null) {
                throw new IllegalArgumentException("custom view must not null");
            }
            // The custom view must not already have a parent, or addView throws.
            contentLayout.addView(config.customView);
        }
    }

    public final void setFullscreenFlags(final View popupView) {
        // Immersive sticky fullscreen flags: status and navigation bars are hidden for the popup's
        // view and its layout ignores them; bars shown by a swipe hide again by themselves.
        int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        popupView.setSystemUiVisibility(flags);
    }


    public void setLayoutDirection(int direction) {
        config.layoutDirection = direction;
    }

    public void setAnimationStyle(@AnimRes int style) {
        config.animationStyle = style;
    }

    public void setDownArrowRes(@DrawableRes int res) {
        config.downArrowRes = res;
    }

    public void setLeftArrowRes(@DrawableRes int res) {
        config.leftArrowRes = res;
    }

    public void setRightArrowRes(@DrawableRes int res) {
        config.rightArrowRes = res;
    }

    public void setArrowColor(@ColorInt int color) {
        config.arrowColor = color;
    }

    public void setUpArrowRes(@DrawableRes int res) {
        config.upArrowRes = res;
    }

    /**
     * @param bias 0-1
     * @see PopGuideConfig#arrowBias
     */
    public void setArrowBias(float bias) {
        config.arrowBias = bias;
    }

    public void setArrowMargin(int margin) {
        config.arrowMargin = margin;
    }

    public void setCustomView(View customView) {
        config.customView = customView;
    }

    public void setArrowPosition(int arrowPosition) {
        config.arrowPosition = arrowPosition;
    }

    public void setGravity(int gravity) {
        config.gravity = gravity;
    }

    public void setFocusable(boolean b) {
        config.focusable = b;
    }

    public void setLaidOutInScreen(boolean b) {
        config.laidOutInScreen = b;
    }

    public void setMaxWidth2(int maxWidth) {
        config.maxWidth = maxWidth;
    }

    public void setAnchor(View anchor) {
        config.anchor = anchor;
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        config.dismissListener = dismissListener;
    }

    public void setCallback(ShowCallback callback) {
        config.showCallback = callback;
    }

    public void setText(String text) {
        config.text = text;
    }

    public interface ShowCallback {
        /**
         * Called right after the window built by buildWindow is shown.
         */
        void onShow();
    }

}
