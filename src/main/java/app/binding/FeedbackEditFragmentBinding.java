/*
 * Abstract binding for the feedback edit layout. It holds that layout's views as final fields and
 * two bindable variables, a presenter and a view model, whose setters a concrete subclass must
 * supply. The static inflate methods create the views from the layout resource, and the bind
 * methods attach to a view that already exists. Each overload that takes no component forwards to
 * its deprecated twin, passing DataBindingUtil's default component. Callers get an instance from
 * these factories, then set the presenter and view model so the layout's expressions have data to
 * read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackViewModel;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackEditFragment;
import com.dorratec.remote.set.help.view.AddImageRecyclerView;
import com.dorratec.remote.set.help.view.ScrollEditText;

public abstract class FeedbackEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final ScrollEditText contentDeviceEdit;

  @NonNull
  public final ScrollEditText contentEdit;

  @NonNull
  public final EditText titleDeviceEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView titleBarIcon;

  @NonNull
  public final AddImageRecyclerView imagesView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView adviceTypeText;

  @NonNull
  public final TextView appearRateText;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView deviceVersionText;

  @NonNull
  public final TextView titleBarCenterText;

  /**
   * getPresenter reads this field, but setPresenter is abstract, so whether setting it also
   * refreshes the bound views depends on the subclass.
   */
  @Bindable
  public FeedbackEditFragment.EditActions mPresenter;

  /**
   * Same pattern as mPresenter: getViewModel returns it, and the subclass's setViewModel decides
   * how it is stored and applied.
   */
  @Bindable
  public FeedbackViewModel mViewModel;

  /**
   * The view parameters are not in the order the fields are declared: contentEdit comes before
   * contentDeviceEdit, and titleEdit before titleDeviceEdit. Callers must match the parameter
   * order, not the field order. The first three arguments go unchanged to the ViewDataBinding
   * superclass.
   */
  public FeedbackEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactEdit, ScrollEditText contentEdit, ScrollEditText contentDeviceEdit,
      EditText titleEdit, EditText titleDeviceEdit, FrameLayout titleBar, ImageView titleBarIcon,
      AddImageRecyclerView imagesView, ScrollView scrollView, TextView adviceTypeText,
      TextView appearRateText, TextView commitText, TextView deviceModelText,
      TextView deviceVersionText, TextView titleBarCenterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.contentDeviceEdit = contentDeviceEdit;
    this.titleEdit = titleEdit;
    this.titleDeviceEdit = titleDeviceEdit;
    this.titleBar = titleBar;
    this.titleBarIcon = titleBarIcon;
    this.imagesView = imagesView;
    this.scrollView = scrollView;
    this.adviceTypeText = adviceTypeText;
    this.appearRateText = appearRateText;
    this.commitText = commitText;
    this.deviceModelText = deviceModelText;
    this.deviceVersionText = deviceVersionText;
    this.titleBarCenterText = titleBarCenterText;
  }

  public abstract void setPresenter(@Nullable FeedbackEditFragment.EditActions presenter);

  @Nullable
  public FeedbackEditFragment.EditActions getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the deprecated two-argument overload with the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view is detached and gets no
    // parent layout params. The cast assumes the layout resource maps to this binding type.
    return (FeedbackEditFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.me_feedback_edit_frag, null, false, component);
  }

  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    // Otherwise root only supplies layout params.
    return (FeedbackEditFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.me_feedback_edit_frag, root, attachToRoot, component);
  }

  public static FeedbackEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view instead of inflating, matching it against the same layout
    // resource as inflate.
    return (FeedbackEditFragmentBinding) ViewDataBinding.bind(component, view, R.layout.me_feedback_edit_frag);
  }
}
