/*
 * Concrete binding for the device list layout with no variables and no observed fields, so after
 * finding the views once it only keeps the dirty-flag bookkeeping the base class expects. The
 * first constructor walks the root through mapBindings, and the second casts the resulting slots
 * into the base fields. invalidateAll then marks one pending pass, which executeBindings simply
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class DeviceListFragmentBindingImpl extends DeviceListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline_vertical, 1);
    sViewsWithIds.put(R.id.guideline_horizontal, 2);
    sViewsWithIds.put(R.id.system_cut, 3);
    sViewsWithIds.put(R.id.rv_connect_top, 4);
    sViewsWithIds.put(R.id.rv_connect_bottom, 5);
  }

  public DeviceListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array size: the root plus the five ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DeviceListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.dorratec.remote.widge.PopListView) bindings[5]
        , (com.dorratec.remote.widge.PopListView) bindings[4]
        , (android.view.View) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x1 is the only flag used, so hasPendingBindings is true from construction until the
            // first executeBindings runs.
            mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
