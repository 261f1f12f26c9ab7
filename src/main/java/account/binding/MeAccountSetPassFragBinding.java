/*
 * Declares the set-password screen's binding: public fields for its nine views, the bindable click
 * proxy and model, and static inflate and bind entry points tied to the me_acoount_set_pass_frag
 * layout. The data binding runtime picks the concrete subclass from that layout id inside
 * inflateInternal and bind. Callers therefore see only this abstract type and hand their values to
 * setClick and setModel, which the subclass turns into view updates.
 */
package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import account.viewmodel.AccountViewModel;
import com.dorratec.accountui.account.SetPassFragment;
import com.dorratec.accountcoreui.widget.MePassView;

/**
 * Binding for me_acoount_set_pass_frag. It holds the two password fields, the agree and receive
 * checkboxes, and the header views. A subclass implements setClick and setModel and applies them
 * to the views.
 */
public abstract class MeAccountSetPassFragBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreeDorratec;

  @NonNull
  public final CheckBox cbReceiveDorratec;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MePassView mnvPassFirst;

  @NonNull
  public final MePassView mpvPassSecond;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Click and model are null until their setters run. Getters return them as they are, including
   * null.
   */
  @Bindable
  protected SetPassFragment.ClickProxy mClick;

  @Bindable
  protected AccountViewModel mModel;

  /**
   * The view arguments come from the subclass in its own slot order, and _localFieldCount sizes
   * the base binding's table of observed fields.
   */
  protected MeAccountSetPassFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreeDorratec, CheckBox cbReceiveDorratec, ImageView ivBack, ImageView ivTitle,
      MePassView mnvPassFirst, MePassView mpvPassSecond, TextView tvCommit, TextView tvTitleContent,
      TextView tvTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeDorratec = cbAgreeDorratec;
    this.cbReceiveDorratec = cbReceiveDorratec;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.mnvPassFirst = mnvPassFirst;
    this.mpvPassSecond = mpvPassSecond;
    this.tvCommit = tvCommit;
    this.tvTitleContent = tvTitleContent;
    this.tvTopRight = tvTopRight;
  }

  /**
   * The shown implementation stores the proxy and marks it dirty; the click listeners change only
   * on the next binding pass.
   */
  public abstract void setClick(@Nullable SetPassFragment.ClickProxy click);

  @Nullable
  public SetPassFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setModel(@Nullable AccountViewModel model);

  public AccountViewModel getModel() {
    return mModel;
  }

  /**
   * Uses whatever default DataBindingComponent was set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static MeAccountSetPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountSetPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<MeAccountSetPassFragBinding>inflateInternal(inflater, R.layout.me_acoount_set_pass_frag, root, attachToRoot, component);
  }

  @NonNull
  public static MeAccountSetPassFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeAccountSetPassFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so layout params from a container are not applied. The caller attaches
    // the returned root.
    return ViewDataBinding.<MeAccountSetPassFragBinding>inflateInternal(inflater, R.layout.me_acoount_set_pass_frag, null, false, component);
  }

  /**
   * Takes a view tree that is already inflated and returns its binding; nothing is inflated here.
   */
  public static MeAccountSetPassFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAccountSetPassFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from me_acoount_set_pass_frag.
    return (MeAccountSetPassFragBinding)bind(component, view, R.layout.me_acoount_set_pass_frag);
  }
}
