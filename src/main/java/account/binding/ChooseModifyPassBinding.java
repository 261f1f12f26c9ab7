/*
 * Typed view holder for the set_private_choose_modify_pass layout. It exposes a back button, three
 * text views and a content frame, plus two bindable variables: the theme flag and the fragment's
 * click handler. Every bind and inflate overload ends in the ViewDataBinding helpers with that
 * layout id, and uses the default binding component when the caller gives none. Variables are
 * written through abstract setters left to a subclass. The getters return the stored fields, which
 * are null until set.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.ChooseModifyPassFragment;

public abstract class ChooseModifyPassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final FrameLayout contentFrame;
    @Bindable
    public Boolean mLightTheme;
    @Bindable
    public ChooseModifyPassFragment.ChooseModifyPassClickHandler mListener;

    /**
     * The views arrive already found by the caller and are kept as final references;
     * _localFieldCount is passed on unchanged to size the base class's observable-field tracking.
     */
    public ChooseModifyPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView backButton, TextView titleText, TextView subtitleText,
                                   TextView contentText, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.contentFrame = contentFrame;
    }

    public static ChooseModifyPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChooseModifyPassBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from set_private_choose_modify_pass.
        return (ChooseModifyPassBinding) bind(component, view, R.layout.set_private_choose_modify_pass);
    }

    @NonNull
    public static ChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new hierarchy is added to root or only takes its layout
        // params from it.
        return (ChooseModifyPassBinding) inflateInternal(inflater, R.layout.set_private_choose_modify_pass, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChooseModifyPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root is inflated detached, without container layout params.
        return (ChooseModifyPassBinding) inflateInternal(inflater, R.layout.set_private_choose_modify_pass, null, false, component);
    }

    /**
     * The implementing class decides how storing the flag schedules a rebind; getLightTheme only
     * reads mLightTheme.
     */
    public abstract void setLightTheme(@Nullable Boolean LightTheme);

    @Nullable
    public Boolean getLightTheme() {
        return this.mLightTheme;
    }

    public abstract void setListener(@Nullable ChooseModifyPassFragment.ChooseModifyPassClickHandler Listener);

    @Nullable
    public ChooseModifyPassFragment.ChooseModifyPassClickHandler getListener() {
        return this.mListener;
    }
}
