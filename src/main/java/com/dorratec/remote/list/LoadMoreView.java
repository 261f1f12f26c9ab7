/*
 * Footer view for a paged list: it shows a progress bar while loading, a tip text for errors or
 * the end of data, and otherwise shrinks to almost nothing. Callers change it through setState,
 * which stores the state and rebuilds the layout and visibility in updateViewState. initView
 * builds both children once and applies the starting STATE_NORMAL layout.
 */
package com.dorratec.remote.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.textbinding.ResourceUtil;

import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.remote.R;

public class LoadMoreView extends FrameLayout {

    /**
     * 加载状态
     */
    public static final int STATE_NORMAL = 100;
    /**
     * The values 100 to 104 are only compared for equality in updateViewState; any other value
     * behaves like STATE_NORMAL.
     */
    public static final int STATE_LOADING = 101;
    public static final int STATE_ERROR = 102;
    public static final int STATE_NO_MORE = 103;
    public static final int STATE_REFRESHING = 104;

    public ProgressBar progressBar;
    public TextView tipView;

    /**
     * Public, but assigning it directly does not update the view; setState does both.
     */
    public int state = STATE_NORMAL;
    /**
     * Read only when state is STATE_NO_MORE; null leaves the tip empty.
     */
    public String tipNoMoreText;

    public LoadMoreView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void updateViewState() {
        LayoutParams layoutParams;
        switch (state) {
            // REFRESHING and LOADING look the same: the spinner is shown and the tip is hidden,
            // but the tip keeps its space because INVISIBLE is used, not GONE.
            case STATE_REFRESHING:
            case STATE_LOADING:
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                progressBar.setVisibility(VISIBLE);
                tipView.setVisibility(INVISIBLE);
                break;
            case STATE_ERROR:
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                progressBar.setVisibility(INVISIBLE);
                tipView.setVisibility(VISIBLE);
                tipView.setText(ResourceUtil.getString(getContext().getResources(), R.string.request_error));
                break;
            case STATE_NO_MORE:
                layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                progressBar.setVisibility(INVISIBLE);
                tipView.setVisibility(VISIBLE);
                tipView.setText(tipNoMoreText);
                break;
            case STATE_NORMAL:
            default:
                // A width of 0 and a height of 1 pixel in effect hide the footer while keeping it
                // in the list.
                layoutParams = new LayoutParams(0, 1);
                progressBar.setVisibility(INVISIBLE);
                tipView.setVisibility(INVISIBLE);
                break;
        }
        // Every state replaces the layout params, overriding the height set in initView.
        setLayoutParams(layoutParams);
    }

    public final void initView(Context context) {
        // The tip is sized to heightSize, with a bottom margin twice the top one.
        int heightSize = DensityUtil.dip2px(25F);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, heightSize);
        params.gravity = Gravity.CENTER;
        int margin = DensityUtil.dip2px(8F);
        params.setMargins(0, margin, 0, margin * 2);

        progressBar = new ProgressBar(context);
        LayoutParams progressBarLayoutParams = new LayoutParams(DensityUtil.dip2px(52F), DensityUtil.dip2px(14F));
        progressBarLayoutParams.gravity = Gravity.CENTER;
        // getDrawable with a null theme loads the drawable without applying a theme.
        progressBar.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.anim_list_loading, null));
        addView(progressBar, progressBarLayoutParams);

        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(ColorUtil.getColorFromResources(getContext().getResources(), R.color.com_color_account_gray_light, null));
        addView(tipView, params);
        // updateViewState overrides this right away; for STATE_NORMAL it sets the 0 by 1 layout.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightSize));
        updateViewState();
    }

    public int getState() {
        return state;
    }

    public String getTipNoMoreText() {
        return tipNoMoreText;
    }

    public void setState(int state) {
        this.state = state;
        updateViewState();
    }

    /**
     * Does not refresh the view; call setState afterwards if the footer is already showing
     * STATE_NO_MORE.
     */
    public void setTipNoMoreText(String tipNoMoreText) {
        this.tipNoMoreText = tipNoMoreText;
    }
}
