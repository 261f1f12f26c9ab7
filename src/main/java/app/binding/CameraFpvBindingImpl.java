/*
 * Binds the camera preview layout only to look up its views. mapBindings fills four slots, and the
 * constructor hands the root, the progress bar and two preview frames to the superclass. A single
 * dirty flag records whether a pass is pending: invalidateAll sets it, and executeBindings clears
 * it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

/**
 * Binding with no variables and no observed fields. The layout is bound only so its views can be
 * looked up.
 */
public class CameraFpvBindingImpl extends CameraFpvBinding {
  /**
   * Null, so no included layouts are mapped.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers index the array from mapBindings, where slot 0 is the root. Slots 1-3 must
    // match the casts in the constructor and stay below the count of 4.
    sViewsWithIds.put(R.id.preview_contain, 1);
    sViewsWithIds.put(R.id.preview_parent, 2);
    sViewsWithIds.put(R.id.pb_loading, 3);
  }

  /**
   * Starts all-ones so hasPendingBindings is true before the first pass. invalidateAll then
   * narrows the value to 1.
   */
  public long mbtDirtyFlags = -1L;

  public CameraFpvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root plus the three id views listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CameraFpvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parameter order is root, progress bar (slot 3), then the frames in slots 1 and 2; both
    // frames share a type, so swapped indexes would compile but bind the wrong frame.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ProgressBar) bindings[3], (FrameLayout) bindings[1], (FrameLayout) bindings[2]);
    // Clears the root's mapping tag before setRootTag replaces it with this binding.
    this.previewLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * There is nothing to bind. Clearing the flag ends the pending state.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mbtDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mbtDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mbtDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for every id even though nothing is stored or bound.
    return true;
  }
}
