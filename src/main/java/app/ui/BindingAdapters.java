/*
 * Data-binding adapters that map a boolean XML attribute onto a view's visibility. isInvisible
 * (hides when true) and orInvisible (hides when false) keep the view's layout space. isVisible
 * uses GONE, which frees that space.
 */
package app.ui;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {
    //前面的bindXXX命名法无所谓, 表示是一个xml属性,和写进方法名里面的那个xml属性才有关联思维
    @BindingAdapter("isInvisible")
    public static void bindInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    @BindingAdapter("isVisible")
    public static void bindVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("orInvisible")
    public static void bindOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
