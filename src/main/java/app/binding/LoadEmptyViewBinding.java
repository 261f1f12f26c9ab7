/*
 * Gives typed access to the base_load_empty_view layout, which exposes one view, emptyView, and no
 * bindable variables. The inflate and bind overloads all pass that layout id to ViewDataBinding
 * and cast the result back to this abstract type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public abstract class LoadEmptyViewBinding extends ViewDataBinding {
	@NonNull
	public final View emptyView;
	/**
	 * Forwards the first three arguments to ViewDataBinding and keeps the single view reference.
	 */
	public LoadEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, View emptyView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.emptyView = emptyView;
	}
	@NonNull
	public static LoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static LoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates detached: the parent is null and attachToRoot is false, so the caller adds the
		// root view itself.
		return (LoadEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_load_empty_view, null, false, bindingComponent);
	}
	@NonNull
	public static LoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static LoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// Same lookup as the other overloads, but lets the caller choose the parent and whether
		// the inflated view is attached to it.
		return (LoadEmptyViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_load_empty_view, root, attachToRoot, bindingComponent);
	}
	public static LoadEmptyViewBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated public static LoadEmptyViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Binds a view already inflated from base_load_empty_view rather than inflating a new one.
		return (LoadEmptyViewBinding)bind(bindingComponent, view, R.layout.base_load_empty_view);
	}
}
