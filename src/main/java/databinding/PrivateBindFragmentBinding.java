/*
 * Holds fixed references to five views of one layout and declares two bindable variables, a click
 * handler and a nullable Boolean flag, whose setters a concrete subclass must implement. The
 * constructor passes the binding component, root view and local field count to ViewDataBinding,
 * then stores the views, which cannot be reassigned afterwards.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.set.privacy.PrivateBindFragment;

/**
 * Views and variables of the set_private_bind_frag layout (the account binding entry screen).
 */
public abstract class PrivateBindFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView bindAccountText;
    @NonNull
    public final TextView bindThirdText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout container;

    @Bindable
    protected PrivateBindFragment.PrivateBindClickHandler mPresenter;
    /**
     * The dark theme.
     */
    @Bindable
    protected Boolean mAgreeEnabled;

    /**
     * Java requires the super call to run first, before any view field is stored.
     */
    protected PrivateBindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon,
            TextView bindAccountText, TextView bindThirdText, TextView titleText, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.bindAccountText = bindAccountText;
        this.bindThirdText = bindThirdText;
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setPresenter(@Nullable PrivateBindFragment.PrivateBindClickHandler presenter);

    /**
     * The flag is a boxed Boolean, so callers may pass null as well as true or false.
     */
    public abstract void setAgreeEnabled(@Nullable Boolean agreeEnabled);
}
