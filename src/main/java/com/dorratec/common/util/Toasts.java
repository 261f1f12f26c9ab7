/*
 * Shows short toast messages from anywhere in the app, building each toast from a context supplied
 * by ContextProvider rather than by the caller. Cached toasts in static fields let repeated calls
 * change the text of an existing toast instead of creating another: one for the centered text
 * toast, one for the rotated toast, and one shared by showRaw and the private duration variant.
 * The string-resource overloads resolve the text with the caller's context, then pass it to the
 * positioned rotated variant, which builds a new toast on every call.
 */
package com.dorratec.common.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.dorratec.common.ContextProvider;
import com.dorratec.common.R;
import com.dorratec.common.widget.RotateTextView;

/**
 * toast 工具类
 */
public final class Toasts {

    /**
     * Created once with the application context on the first show(String); later calls reuse its
     * TextView.
     */
    private static Toast sCustomToast;

    public static void show(String msg) {
        if (sCustomToast == null) {
            Context context = ContextProvider.get().getApplication();
            TextView textView = new TextView(context);
            textView.setText(msg);
            float fontScale = context.getResources().getConfiguration().fontScale;
            // Text size in sp is multiplied by fontScale, so dividing first keeps the text at a
            // fixed 14 units: with fontScale 1.3, 14 / 1.3 ≈ 10.77 sp, which renders at 14.
            textView.setTextSize(14 / fontScale);
            textView.setTextColor(0xFFFFFFFF);
            textView.setMaxWidth(Screens.dp2px(280));
            textView.setBackgroundResource(R.drawable.shape_rectangle_toast);

            sCustomToast = new Toast(context);
            sCustomToast.setView(textView);
            sCustomToast.setDuration(Toast.LENGTH_SHORT);
            sCustomToast.setGravity(Gravity.CENTER, 0, 0);
            sCustomToast.show();
        } else {
            View view = sCustomToast.getView();
            // The message is updated only when the cached view is a TextView; otherwise the call
            // shows nothing.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(msg);
                sCustomToast.setView(textView);
                sCustomToast.show();
            }
        }
    }

    /**
     * Shared by showRaw and show(int, String), so each of them can replace the other's text,
     * gravity or duration.
     */
    private static Toast sToast;

    public static void showRaw(String message) {
        // On API 28 and above, the previous toast is cancelled and a fresh one is made on every
        // call; below 28 the single instance is reused and only its text changes.
        if (Build.VERSION.SDK_INT >= 28) {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
            sToast = Toast.makeText(ContextProvider.get().getContext(), message, Toast.LENGTH_SHORT);
            sToast.show();
        } else {
            if (sToast == null) {
                sToast = Toast.makeText(ContextProvider.get().getContext(), message, Toast.LENGTH_SHORT);
            } else {
                sToast.setText(message);
            }
            sToast.show();
        }
    }

    /**
     * Kept apart from sCustomToast because it holds a RotateTextView, whose direction is reset on
     * each reuse.
     */
    private static Toast sRotationToast;


    public static void show(String msg, int direction) {
        if (sRotationToast == null) {
            Context context = ContextProvider.get().getApplication();
            RotateTextView rotateTextView = new RotateTextView(context);
            rotateTextView.setText(msg);

            float fontScale = context.getResources().getConfiguration().fontScale;
            rotateTextView.setTextSize(14 / fontScale);

            rotateTextView.setTextColor(0xFFFFFFFF);
            rotateTextView.setMaxWidth(Screens.dp2px(280));
            rotateTextView.setBackgroundResource(R.drawable.shape_rectangle_toast);
            rotateTextView.setDirection(direction);

            sRotationToast = new Toast(context);
            sRotationToast.setView(rotateTextView);
            sRotationToast.setDuration(Toast.LENGTH_SHORT);
            sRotationToast.setGravity(Gravity.CENTER, 0, 0);
            sRotationToast.show();
        } else {
            View view = sRotationToast.getView();
            if (view instanceof RotateTextView) {
                RotateTextView textView = (RotateTextView) view;
                textView.setText(msg);
                textView.setDirection(direction);
                sRotationToast.setView(view);
                sRotationToast.show();
            }
        }
    }

    public static void show(String message, int direction,@DrawableRes int drawableRes) {
        Application context = ContextProvider.get().getApplication();
        RotateTextView rotateTextView = new RotateTextView(context);
        rotateTextView.setText(message);
        rotateTextView.setTextColor(Color.WHITE);
        rotateTextView.setBackgroundResource(R.drawable.shape_rectangle_dark_gray_16_corner);
        rotateTextView.setDirection(direction);
        // A zero id means no icon, which is what the string-resource overloads pass.
        if (drawableRes!=0){
            rotateTextView.setLeftCompoundDrawables(drawableRes);
        }
        Toast toast = new Toast(context);
        toast.setView(rotateTextView);
        toast.setDuration(Toast.LENGTH_SHORT);
        // Direction 0 anchors at END, 1 at TOP, 2 at START; any other value falls through to
        // BOTTOM.
        if (direction == 0) {
            toast.setGravity(Gravity.END, 300, -30);
        } else if (direction == 1) {
            toast.setGravity(Gravity.TOP, 30, 100);
        } else if (direction == 2) {
            toast.setGravity(Gravity.START, 300, -30);
        } else {
            toast.setGravity(Gravity.BOTTOM, 30, 100);
        }
        toast.show();

    }

    /**
     * The context is used only to look up the string; the toast itself is built from the
     * application context.
     */
    public static void show(Context context, @StringRes int resId, int direction) {
        show(ExResources.getString(context, resId), direction,0);
    }

    public static void show(Fragment fragment, @StringRes int resId, int direction) {
        show(fragment.requireContext(), resId, direction);
    }

    public static void show(View view, @StringRes int resId, int direction) {
        show(view.getContext(), resId, direction);
    }

    private static void show(int duration, String msg) {
        // The first call also fixes gravity to CENTER; later calls change only the text and the
        // duration.
        if (sToast == null) {
            sToast = Toast.makeText(ContextProvider.get().getApplication(), msg, duration);
            sToast.setGravity(Gravity.CENTER, 0, 0);
            sToast.show();
        } else { //只需要设置消息和时长即可
            sToast.setText(msg);
            sToast.setDuration(duration);
            sToast.show();
        }
    }

    private Toasts() {
        // Throwing here also blocks creating an instance through reflection.
        throw new AssertionError("no instance");
    }


    private static Toast sToastImg;
    private static ImageView sImage;


    public static void showWithImage(@DrawableRes int resId, String message) {
        Application context = ContextProvider.get().getApplication();
        // On API 28 and above, a new toast and ImageView are built on every call, and the image is
        // inserted only when the toast returns a default view.
        if (Build.VERSION.SDK_INT >= 28) {
            Toast sToast;
            sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            sToast.setGravity(Gravity.CENTER, 0, 0);

            LinearLayout layout = (LinearLayout) sToast.getView(); //获得ToastLayout
            sImage = new ImageView(context);
            sImage.setPadding(0, Screens.dp2px(16), 0, 0);
            sImage.setImageResource(resId);
            if (layout != null) {
                // Index 0 places the icon above the message text.
                layout.addView(sImage, 0);// 添加ImageView到第0个位置
            }
            sToast.show();
        } else {
            // Below API 28, the toast and its ImageView are built once; later calls swap only the
            // message and the image resource.
            if (sToastImg == null) {
                sToastImg = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                sToastImg.setGravity(Gravity.CENTER, 0, 0);

                LinearLayout layout = (LinearLayout) sToastImg.getView(); //获得ToastLayout
                sImage = new ImageView(context);
                sImage.setPadding(0, Screens.dp2px(16), 0, 0);
                sImage.setImageResource(resId);
                layout.addView(sImage, 0);// 添加ImageView到第0个位置
            } else {//更新文本和图片
                sToastImg.setText(message);
                sImage.setImageResource(resId);
            }
            sToastImg.show();
        }
    }
}
