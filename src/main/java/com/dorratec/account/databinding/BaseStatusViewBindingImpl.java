/*
 * Keeps the top drawables of the empty and error text views in step with two
 * ObservableField<Drawable> variables. Setters and field-change callbacks set bits in mDirtyFlags
 * under the object's lock (0x1 empty image, 0x2 error image, 0x4 full refresh) and request a
 * rebind. executeBindings later takes and clears those bits in one step and touches only the views
 * whose bits were set. Watch slots 0 and 1, passed to updateRegistration, route changes inside
 * each ObservableField back through onFieldChange.
 */
package com.dorratec.account.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorratec.account.BR;
import com.dorratec.account.R;

public class BaseStatusViewBindingImpl extends BaseStatusViewBinding {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids of views without binding expressions to array positions 3 to 5; positions 0 to 2
    // are the tagged views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_error, 3);
    sViewsWithIds.put(R.id.bt_error, 4);
    sViewsWithIds.put(R.id.pb_loading, 5);
  }

  public BaseStatusViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, one slot per view field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BaseStatusViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 sets up the two observable slots that setEmptyImage and setErrorImage register with.
    super(bindingComponent, root, 2
        , (TextView) bindings[4]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (ProgressBar) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The tags were only needed to find these views while mapping, so they are cleared.
    this.flStatus.setTag(null);
    this.tvEmpty.setTag(null);
    this.tvError.setTag(null);
    setRootTag(root);
    // Sets the 0x4 bit so the first binding pass applies both drawables even if no variable has
    // been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x4 falls inside both the 0x5 and the 0x6 masks and
        // so covers every view.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.emptyImage == variableId) {
      setEmptyImage((ObservableField<Drawable>) variable);
    }
    else if (BR.errorImage == variableId) {
      setErrorImage((ObservableField<Drawable>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEmptyImage(@Nullable ObservableField<Drawable> EmptyImage) {
    // Slot 0 matches case 0 in onFieldChange; re-registering moves the change listener from the
    // previous field to the new one, or drops it when the argument is null.
    updateRegistration(0, EmptyImage);
    this.mEmptyImage = EmptyImage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the binding itself that the variable changed, separately from the view
    // rebind requested next.
    notifyPropertyChanged(BR.emptyImage);
    super.requestRebind();
  }
  public void setErrorImage(@Nullable ObservableField<Drawable> ErrorImage) {
    updateRegistration(1, ErrorImage);
    this.mErrorImage = ErrorImage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.errorImage);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number identifies which registered field changed; an unknown slot returns false and
    // marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyImage((ObservableField<Drawable>) object, fieldId);
      case 1 :
        return onChangeErrorImage((ObservableField<Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyImage(ObservableField<Drawable> EmptyImage, int fieldId) {
    // ObservableField reports a change to its value as a whole-object change, which is the BR._all
    // case; any other id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorImage(ObservableField<Drawable> ErrorImage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives while views are being
      // updated sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<Drawable> emptyImage = mEmptyImage;
    ObservableField<Drawable> errorImage = mErrorImage;
    android.graphics.drawable.Drawable emptyImageGet = null;
    android.graphics.drawable.Drawable errorImageGet = null;

    // 0x5 is the empty-image bit plus the full-refresh bit. Example: after only setErrorImage the
    // flags are 0x2, so 0x2 & 0x5 is 0 and tvEmpty is left alone, while 0x2 & 0x6 is 2 and tvError
    // is updated.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null field leaves emptyImageGet null, so the top drawable of tvEmpty is cleared rather
        // than kept.
        if (emptyImage != null) {
          // read EmptyImage.get()
          emptyImageGet = emptyImage.get();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {



        if (errorImage != null) {
          // read ErrorImage.get()
          errorImageGet = errorImage.get();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Replaces only the top compound drawable and keeps the start, end and bottom ones.
      TextViewBindingAdapter.setDrawableTop(this.tvEmpty, emptyImageGet);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Same path for the error text: a null field or a null value inside it removes the top
      // drawable.
      TextViewBindingAdapter.setDrawableTop(this.tvError, errorImageGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyImage
      flag 1 (0x2L): errorImage
      flag 2 (0x4L): null
    flag mapping end*/
}
