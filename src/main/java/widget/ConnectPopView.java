/*
 * Draws a floating connection prompt that switches between two looks. The active look has a
 * spinning progress icon, white text and one background; the idle look has black text, another
 * background and no icon. show and hide flip the showing flag and return early when it already
 * matches, so repeated calls neither restart animations nor stack rotation animators, and each
 * change plays a short scale bounce. playShowAnimation is a separate, larger pop that leaves the
 * state untouched.
 */
package widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorratec.remote.R;

import app.ui.AnimatorUtils;

/**
 * 连接提示的浮窗
 */
public class ConnectPopView extends FrameLayout {

    public boolean showing = false;

    public boolean isShowing() {
        return showing;
    }

    public ViewGroup container;

    public TextView nameText;

    public ImageView progressIcon;

    public ObjectAnimator blinkAnimator; // 旋转动画

    public ConnectPopView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflates the layout directly into this view so the three lookups below find its
        // children; the layout must contain these ids, or the fields stay null and later calls on
        // them throw.
        View.inflate(context, R.layout.layout_connect_pop, this);
        container = findViewById(R.id.layout);
        nameText = findViewById(R.id.tv_name);
        progressIcon = findViewById(R.id.iv_progress);
    }

    public void playShowAnimation() {
        // Scales from 40% up past full size to 120% and settles at 100% over 200 ms, a stronger
        // entrance than the 90-to-110% bounce in show.
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(container, SCALE_X.getName(), 0.4f, 1.2f, 1.f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(container, SCALE_Y.getName(), 0.4f, 1.2f, 1.f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.start();
    }

    public void show() {
        if (this.isShowing()) {
            return;
        }
        showing = true;
        // 修改背景色和图标
        progressIcon.setVisibility(VISIBLE);
        container.setBackgroundResource(R.drawable.shape_rect_00);
        nameText.setTextColor(getResources().getColor(R.color.com_color_white, null));
        // 创建旋转动画
        blinkAnimator = AnimatorUtils.createRotationAnimator(progressIcon, 1000);
        blinkAnimator.start();
        // 创建缩放动画
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(container, SCALE_X.getName(), 0.9f, 1.1f, 1.f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(container, SCALE_Y.getName(), 0.9f, 1.1f, 1.f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.start();
    }

    public void hide() {
        if (!this.isShowing()) {
            return;
        }
        showing = false;
        // 创建缩放动画
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(container, SCALE_X.getName(), 1.1f, 0.9f, 1.f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(container, SCALE_Y.getName(), 1.1f, 0.9f, 1.f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(100);
        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.start();
        // 停止动画, 使图标不可见
        AnimatorUtils.cancelAnimator(blinkAnimator);
        nameText.setTextColor(getResources().getColor(R.color.com_color_black, null));
        container.setBackgroundResource(R.drawable.shape_rect_f1);
        progressIcon.setVisibility(GONE);
    }

    public void setText(String text) {
        nameText.setText(text);
    }

}
