/*
 * Binds the agreement screen layout to its views and to one click handler. The constructor
 * receives views that have already been located and stores them in final fields. The static
 * factories either attach to an existing view through bind or inflate R.layout.activity_agreement
 * through inflateInternal. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking counterpart, so both routes end in
 * the same call. mClick is the only mutable state, and a concrete subclass implements setClick.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.splash.terms.AgreementActivity;
import com.dorratec.remote.splash.terms.ScrollWebView;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineVertical;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvReject;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ScrollWebView web;

    /**
     * Bindable handler for the screen's clicks. It may be null, and getClick returns it as stored
     * without triggering any rebind.
     */
    @Bindable
    public AgreementActivity.AgreementClickHandler mClick;

    public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guidelineVertical, ImageView ivBack, TextView tvAgree, TextView tvReject,
            TextView tvTitle, ScrollWebView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineVertical = guidelineVertical;
        this.ivBack = ivBack;
        this.tvAgree = tvAgree;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
        this.web = web;
    }

    public abstract void setClick(@Nullable AgreementActivity.AgreementClickHandler click);

    @Nullable
    public AgreementActivity.AgreementClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityAgreementBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAgreementBinding fromViewWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells bind which layout the view belongs to, and the result is then cast
        // to this type.
        return (ActivityAgreementBinding)bind(bindingComponent, view, R.layout.activity_agreement);
    }

    @NonNull
    public static ActivityAgreementBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAgreementBinding fromInflaterWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return fromInflaterWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAgreementBinding fromInflaterWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters, following LayoutInflater.inflate.
        return (ActivityAgreementBinding)inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAgreementBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy itself.
        return (ActivityAgreementBinding)inflateInternal(inflater, R.layout.activity_agreement, null, false, bindingComponent);
    }
}
