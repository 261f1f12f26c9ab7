/*
 * Declares the typed handle for the me_edit_profile_frag layout: fourteen non-null view references
 * taken from the inflated hierarchy, plus one bindable click-handler variable. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id,
 * then casts the result to this abstract type. The object returned is therefore a concrete
 * subclass, such as FragmentEditProfileBindingImpl, which must implement setClick. getClick only
 * reads back the stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.edit.EditProfileFragment;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
	@NonNull
	public final EditText etIntroduction;
	@NonNull
	public final EditText etNickname;
	@NonNull
	public final FrameLayout flTitlebar;
	@NonNull
	public final ImageView ivAvatar;
	/**
	 * Despite its iv prefix this field is a TextView, matching the constructor parameter and the
	 * cast the subclass makes.
	 */
	@NonNull
	public final TextView ivChangeAvatar;
	@NonNull
	public final ImageView ivTitlebarLeft;
	@NonNull
	public final TextView tvCountry;
	@NonNull
	public final TextView tvCountryTitle;
	@NonNull
	public final TextView tvIntroductionTitle;
	@NonNull
	public final TextView tvLimit;
	@NonNull
	public final TextView tvNicknameTitle;
	@NonNull
	public final TextView tvSex;
	@NonNull
	public final TextView tvSexTitle;
	@NonNull
	public final TextView tvTitlebarRight;
	/**
	 * Handler whose methods the views' click listeners call; setClick implementations write it,
	 * while getClick and the subclass's executeBindings read it.
	 */
	@Bindable
	public EditProfileFragment.ProfileClickHandlers click;
	/**
	 * Takes views already located in the hierarchy and keeps them in the final fields; the first
	 * three arguments go to ViewDataBinding unchanged.
	 */
	public FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
		, EditText etIntroduction
		, EditText etNickname
		, FrameLayout flTitlebar
		, ImageView ivAvatar
		, TextView ivChangeAvatar
		, ImageView ivTitlebarLeft
		, TextView tvCountry
		, TextView tvCountryTitle
		, TextView tvIntroductionTitle
		, TextView tvLimit
		, TextView tvNicknameTitle
		, TextView tvSex
		, TextView tvSexTitle
		, TextView tvTitlebarRight
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etIntroduction = etIntroduction;
		this.etNickname = etNickname;
		this.flTitlebar = flTitlebar;
		this.ivAvatar = ivAvatar;
		this.ivChangeAvatar = ivChangeAvatar;
		this.ivTitlebarLeft = ivTitlebarLeft;
		this.tvCountry = tvCountry;
		this.tvCountryTitle = tvCountryTitle;
		this.tvIntroductionTitle = tvIntroductionTitle;
		this.tvLimit = tvLimit;
		this.tvNicknameTitle = tvNicknameTitle;
		this.tvSex = tvSex;
		this.tvSexTitle = tvSexTitle;
		this.tvTitlebarRight = tvTitlebarRight;
	}
	/**
	 * Implementations store the handler, mark it dirty and request a rebind, so the change reaches
	 * the views on the next binding pass rather than at once.
	 */
	public abstract void setClick(@Nullable EditProfileFragment.ProfileClickHandlers click);
	@Nullable
	public EditProfileFragment.ProfileClickHandlers getClick() {
		return click;
	}
	@NonNull
	public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default binding component from DataBindingUtil and takes the path with no
		// parent, so the inflated view is not attached anywhere.
		return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with a null parent and attachToRoot false, so the caller must add the returned
		// root view to a container itself.
		return (FragmentEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_edit_profile_frag, null, false, bindingComponent);
	}
	@NonNull
	public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// When attachToRoot is true the inflated view is added to root; otherwise root only
		// supplies the parent context for inflation.
		return (FragmentEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_edit_profile_frag, root, attachToRoot, bindingComponent);
	}
	public static FragmentEditProfileBinding bind(@NonNull View view) {
		// Binds a view already inflated from me_edit_profile_frag instead of inflating a new one,
		// using the default component.
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// Delegates to the inherited ViewDataBinding.bind with this layout id; the view must come
		// from that layout for the lookup to yield this type.
		return (FragmentEditProfileBinding)bind(bindingComponent, view, R.layout.me_edit_profile_frag);
	}
}
