/*
 * Wires a TermsClickHandler to the agree and reject views of the terms dialog. setClickHandler, or
 * setVariable with id 5, stores the handler, raises dirty bit 0x1 and requests a rebind;
 * invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it wraps the handler in two cached listeners and installs them, so agree
 * clicks go to onConfirmClick and reject clicks go to onCancelClick.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.splash.terms.ServiceTermsChangedDialog;

public class TermsDialogBindingImpl extends TermsDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_content, 4);
    sViewsWithIds.put(R.id.tv_content_link, 5);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // variables
  public TermsDialogBindingImpl.AgreeClickListener agreeListener;

  public TermsDialogBindingImpl.RejectClickListener rejectListener;

  public TermsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public TermsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.agree.setTag(null);
    this.reject.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Bit 0x2 makes the next pass reapply the listeners even if no handler was ever set;
            // right after construction clickHandler is null, so both views get a null listener.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setClickHandler((ServiceTermsChangedDialog.TermsClickHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(
      @Nullable ServiceTermsChangedDialog.TermsClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 5, the same id setVariable routes here, before scheduling the
    // rebind that applies the new handler.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means a setClickHandler that runs during this
      // pass leaves its bit set for the next pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ServiceTermsChangedDialog.TermsClickHandler clickHandler = mClickHandler;
    TermsDialogBindingImpl.AgreeClickListener androidViewViewOnClickListenerOne = null;
    TermsDialogBindingImpl.RejectClickListener androidViewViewOnClickListenerTwo = null;
    // The mask 0x3 covers both a new handler and a full invalidation; for example, invalidateAll
    // followed by setClickHandler gives 0x3, and one pass installs both listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickHandler != null) {
        // read clickHandler::onConfirmClick
        TermsDialogBindingImpl.AgreeClickListener value = agreeListener;
        androidViewViewOnClickListenerOne = ((value == null) ? (agreeListener = new TermsDialogBindingImpl.AgreeClickListener()) : value).withHandler(clickHandler);
        // read clickHandler::onCancelClick
        TermsDialogBindingImpl.RejectClickListener value1 = rejectListener;
        androidViewViewOnClickListenerTwo = ((value1 == null) ? (rejectListener = new TermsDialogBindingImpl.RejectClickListener()) : value1).withHandler(clickHandler);
      }
    }
    // This also runs when clickHandler is null, so clearing the handler removes the previous
    // listeners from agree and reject.
    if ((dirtyFlags & 0x3L) != 0) {
      this.agree.setOnClickListener(androidViewViewOnClickListenerOne);
      this.reject.setOnClickListener(androidViewViewOnClickListenerTwo);
    }
    // batch finished
  }
  // Listener Stub Implementations
  public static class AgreeClickListener implements android.view.View.OnClickListener{
    public ServiceTermsChangedDialog.TermsClickHandler value;

    public TermsDialogBindingImpl.AgreeClickListener withHandler(
        ServiceTermsChangedDialog.TermsClickHandler value) {
      this.value = value;
      // Returning null for a null handler lets the caller install no listener at all, rather than
      // one with nothing to forward to.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onConfirmClick(arg0);
    }
  }

  public static class RejectClickListener implements android.view.View.OnClickListener{
    public ServiceTermsChangedDialog.TermsClickHandler value;

    public TermsDialogBindingImpl.RejectClickListener withHandler(
        ServiceTermsChangedDialog.TermsClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onCancelClick(arg0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
