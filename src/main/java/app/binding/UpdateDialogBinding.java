/*
 * Declares the typed handle for the update_dialog layout: two buttons and a divider view, plus two
 * bindable variables, a click handler and the version information shown. Each variable is set
 * through an abstract setter that a concrete binding implements. The getters only return the
 * stored fields. The static inflate and bind overloads pass the update_dialog layout id to
 * ViewDataBinding and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;
import com.dorratec.remote.update.UpdateDialog;

public abstract class UpdateDialogBinding extends ViewDataBinding {
	@NonNull
	public final Button btUpdateCancel;
	@NonNull
	public final Button btUpdateConfirm;
	@NonNull
	public final View updateViewDivider;
	/**
	 * Target of the cancel and confirm buttons' listeners once a binding pass installs them.
	 */
	@Bindable
	public UpdateDialog.UpdateClickHandler handler;
	/**
	 * Supplies the version text, the notice text and the force-update choice that hides the cancel
	 * button and divider.
	 */
	@Bindable
	public VersionInfo versionInfo;
	public UpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button btUpdateCancel
		, Button btUpdateConfirm
		, View updateViewDivider
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btUpdateCancel = btUpdateCancel;
		this.btUpdateConfirm = btUpdateConfirm;
		this.updateViewDivider = updateViewDivider;
	}
	/**
	 * Implementations mark the handler flag dirty and request a rebind; the button listeners
	 * change on the next pass.
	 */
	public abstract void setHandler(@Nullable UpdateDialog.UpdateClickHandler handler);
	@Nullable
	public UpdateDialog.UpdateClickHandler getHandler() {
		return handler;
	}
	/**
	 * Implementations mark the version flag dirty and request a rebind; texts and visibility
	 * change on the next pass.
	 */
	public abstract void setVersionInfo(@Nullable VersionInfo versionInfo);
	@Nullable
	public VersionInfo getVersionInfo() {
		return versionInfo;
	}
	@NonNull
	public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent and without attaching, so the caller decides where the root view
		// goes.
		return (UpdateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_dialog, null, false, bindingComponent);
	}
	@NonNull
	public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Lets the caller pick the parent; attachToRoot decides whether the inflated view is added
		// to it.
		return (UpdateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.update_dialog, root, attachToRoot, bindingComponent);
	}
	public static UpdateDialogBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated public static UpdateDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Attaches a binding to an existing view inflated from update_dialog.
		return (UpdateDialogBinding)bind(bindingComponent, view, R.layout.update_dialog);
	}
}
