/*
 * Gives typed access to the title bar, radio group, scroll container and title text of the
 * me_feedback_choose_pop layout, plus a bindable title string whose setter a concrete subclass
 * implements. All inflate overloads reach ViewDataBinding.inflateInternal with that layout, and
 * both bind overloads reach ViewDataBinding.bind. Those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.view.MaxHeightScrollView;

public abstract class FeedbackChoosePopBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RadioGroup rgChoose;
    @NonNull
    public final MaxHeightScrollView svChoose;
    @NonNull
    public final TextView tvTitle;
    /**
     * getTitle returns this field directly, and it is null until a title is set.
     */
    @Bindable
    public String mTitle;

    /**
     * Parameters come in the order llTitle, rgChoose, svChoose, tvTitle. A subclass must pass the
     * mapped views in that order, not in slot order.
     */
    public FeedbackChoosePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout llTitle, RadioGroup rgChoose,
                                       MaxHeightScrollView svChoose, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTitle = llTitle;
        this.rgChoose = rgChoose;
        this.svChoose = svChoose;
        this.tvTitle = tvTitle;
    }

    /**
     * In FeedbackChoosePopBindingImpl this stores the value, raises a dirty bit and requests a
     * rebind that copies the text into tvTitle.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached, so the caller
        // must attach it.
        return ViewDataBinding.<FeedbackChoosePopBinding>inflateInternal(inflater,
                R.layout.me_feedback_choose_pop, null, false, component);
    }

    @NonNull
    public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root, but the binding still covers only
        // the pop-up's own views.
        return ViewDataBinding.<FeedbackChoosePopBinding>inflateInternal(inflater,
                R.layout.me_feedback_choose_pop, root, attachToRoot, component);
    }

    public static FeedbackChoosePopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedbackChoosePopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view is the root of an inflated me_feedback_choose_pop layout.
        return (FeedbackChoosePopBinding) bind(component, view,
                R.layout.me_feedback_choose_pop);
    }
}
