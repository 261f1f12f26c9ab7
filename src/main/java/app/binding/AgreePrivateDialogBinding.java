/*
 * Gives typed access to the views of the agree_private_dialog layout and to the AgreeActions
 * handler bound into it. The static inflate and bind methods build an instance through
 * ViewDataBinding, either from a LayoutInflater or from a view that is already inflated. Each
 * short overload fetches the default component from DataBindingUtil and calls a longer sibling.
 * The constructor receives every view reference once and keeps it in a final field. The actions
 * handler sits in a @Bindable field whose setter a concrete subclass must supply.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.splash.AgreePrivateDialog;

/**
 * Abstract because setActions has no body here, so a subclass must provide it. The static inflate
 * and bind methods are what this class offers for getting an instance tied to the layout.
 */
public abstract class AgreePrivateDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPermissionCamera;
    @NonNull
    public final ImageView ivPermissionStorage;
    @NonNull
    public final ScrollView svContent;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPermissionCamera;
    @NonNull
    public final TextView tvPermissionCameraDesc;
    @NonNull
    public final TextView tvPermissionStorage;
    @NonNull
    public final TextView tvPermissionStorageDesc;
    @NonNull
    public final TextView tvTermsDesc1;
    @NonNull
    public final TextView tvTermsDesc2;
    @NonNull
    public final TextView tvTermsDesc3;
    @NonNull
    public final TextView tvTermsDesc4;
    @NonNull
    public final TextView tvTermsIntroduce1;
    @NonNull
    public final TextView tvTermsIntroduce2;
    @NonNull
    public final TextView tvTermsIntroduce3;
    @NonNull
    public final TextView tvTermsIntroduce4;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    public AgreePrivateDialog.AgreeActions mActions;

    public AgreePrivateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPermissionCamera, ImageView ivPermissionStorage, ScrollView svContent,
        TextView tvAgree, TextView tvCancel, TextView tvPermissionCamera,
        TextView tvPermissionCameraDesc, TextView tvPermissionStorage,
        TextView tvPermissionStorageDesc, TextView tvTermsDesc1, TextView tvTermsDesc2,
        TextView tvTermsDesc3, TextView tvTermsDesc4, TextView tvTermsIntroduce1,
        TextView tvTermsIntroduce2, TextView tvTermsIntroduce3, TextView tvTermsIntroduce4,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPermissionCamera = ivPermissionCamera;
        this.ivPermissionStorage = ivPermissionStorage;
        this.svContent = svContent;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvPermissionCamera = tvPermissionCamera;
        this.tvPermissionCameraDesc = tvPermissionCameraDesc;
        this.tvPermissionStorage = tvPermissionStorage;
        this.tvPermissionStorageDesc = tvPermissionStorageDesc;
        this.tvTermsDesc1 = tvTermsDesc1;
        this.tvTermsDesc2 = tvTermsDesc2;
        this.tvTermsDesc3 = tvTermsDesc3;
        this.tvTermsDesc4 = tvTermsDesc4;
        this.tvTermsIntroduce1 = tvTermsIntroduce1;
        this.tvTermsIntroduce2 = tvTermsIntroduce2;
        this.tvTermsIntroduce3 = tvTermsIntroduce3;
        this.tvTermsIntroduce4 = tvTermsIntroduce4;
        this.tvTitle = tvTitle;
    }

    /**
     * Left to the subclass; nothing in this class assigns mActions.
     */
    public abstract void setActions(@Nullable AgreePrivateDialog.AgreeActions actions);

    @Nullable
    public AgreePrivateDialog.AgreeActions getActions() {
        return mActions;
    }

    /**
     * Fetches the default component and delegates to the four-argument overload, so the result
     * equals passing that component explicitly.
     */
    @NonNull
    public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the two-argument overload, which inflates with no parent and without attaching,
     * so the caller must add the returned root view to a hierarchy itself.
     */
    @NonNull
    public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null root, LayoutInflater has no parent from which to build layout params for the top
     * view; the four-argument form accepts a parent.
     */
    @Deprecated
    @NonNull
    public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AgreePrivateDialogBinding>inflateInternal(inflater, R.layout.agree_private_dialog, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AgreePrivateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument form, and both name the same layout
        // resource, so all overloads produce the same view tree.
        return ViewDataBinding.<AgreePrivateDialogBinding>inflateInternal(inflater, R.layout.agree_private_dialog, root, attachToRoot, component);
    }

    /**
     * Meant for a view that was already inflated from agree_private_dialog; it uses the default
     * component.
     */
    public static AgreePrivateDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AgreePrivateDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the component, view and layout id to the ViewDataBinding bind helper and casts the
        // returned binding to this type.
        return (AgreePrivateDialogBinding)bind(component, view, R.layout.agree_private_dialog);
    }
}
