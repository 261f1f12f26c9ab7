/*
 * Binds the account main screen's layout to a typed object holding its background image, login
 * rows, social-login icons, text labels, background video view and a click-handler variable.
 * Static inflate overloads turn the layout into views plus a binding, and bind overloads wrap a
 * view that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one. Storing the handler is left to a concrete subclass
 * through setData.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import com.dorratec.accountui.account.AccountMainFragment;
import com.dorratec.zyplayer.ExoVideoView;

public abstract class FragmentAccountMainBinding extends ViewDataBinding {

    /**
     * Bindable variable of the layout; getData returns it as is, so it is null until something
     * assigns it.
     */
    @Bindable
    public AccountMainFragment.MainClickHandler mData;
    @NonNull
    public final ImageView mIvBackground;
    @NonNull
    public final LinearLayout mLayoutLoginTop;
    @NonNull
    public final LinearLayout mLayoutLoginBottom;
    @NonNull
    public final ImageView mIvFacebook;
    @NonNull
    public final ImageView mIvQq;
    @NonNull
    public final ImageView mIvTwitter;
    @NonNull
    public final ImageView mIvWeibo;
    @NonNull
    public final ImageView mIvWeChat;
    @NonNull
    public final TextView mTvLoginLabel;
    @NonNull
    public final TextView mTvRegister;
    @NonNull
    public final TextView mTvThirdLogin;
    @NonNull
    public final ExoVideoView mVideoBg;

    /**
     * Each view argument is stored in the final field of the same name, so callers must pass views
     * in this exact parameter order.
     */
    public FragmentAccountMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBackground, LinearLayout layoutLoginTop, LinearLayout layoutLoginBottom,
            ImageView ivFacebook, ImageView ivQq,
            ImageView ivTwitter, ImageView ivWeibo, ImageView ivWeChat, TextView tvLoginLabel,
            TextView tvRegister, TextView tvThirdLogin, ExoVideoView videoBg){
        // Passes the binding component, root view and local field count to ViewDataBinding before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.mIvBackground = ivBackground;
        this.mLayoutLoginTop = layoutLoginTop;
        this.mLayoutLoginBottom = layoutLoginBottom;
        this.mIvFacebook = ivFacebook;
        this.mIvQq = ivQq;
        this.mIvTwitter = ivTwitter;
        this.mIvWeibo = ivWeibo;
        this.mIvWeChat = ivWeChat;
        this.mTvLoginLabel = tvLoginLabel;
        this.mTvRegister = tvRegister;
        this.mTvThirdLogin = tvThirdLogin;
        this.mVideoBg = videoBg;
    }

    /**
     * Abstract so the concrete binding can both store the handler and refresh the bound views;
     * null is accepted.
     */
    public abstract void setData(@Nullable com.dorratec.accountui.account.AccountMainFragment.MainClickHandler data);

    @Nullable
    public com.dorratec.accountui.account.AccountMainFragment.MainClickHandler getData() {
        return mData;
    }

    @NonNull
    public static FragmentAccountMainBinding inflateView(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is returned unattached and the caller must add it to a
        // hierarchy.
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountMainBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountMainBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates me_account_main_frag and returns its binding; the cast narrows
        // the generic result to this type.
        return (FragmentAccountMainBinding) ViewDataBinding.<FragmentAccountMainBinding>inflateInternal(inflater, R.layout.me_account_main_frag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentAccountMainBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the view gets no parent layout params and is not
        // attached.
        return (FragmentAccountMainBinding) ViewDataBinding.<FragmentAccountMainBinding>inflateInternal(inflater, R.layout.me_account_main_frag, null, false, bindingComponent);
    }

    public static FragmentAccountMainBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountMainBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // bind expects a view that was inflated from me_account_main_frag, since that layout id is
        // passed along with it.
        return (FragmentAccountMainBinding)bind(bindingComponent, view, R.layout.me_account_main_frag);
    }
}
