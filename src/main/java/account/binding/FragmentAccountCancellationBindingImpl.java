/*
 * Concrete binding for the cancellation layout. The constructor runs mapBindings with a two-slot
 * array and the id map filled in the static block, which locates the root ConstraintLayout and the
 * web view. It passes the web view to the base class and clears the root's tag. There are no
 * variables, so executeBindings only clears the flag that invalidateAll sets, and
 * hasPendingBindings turns false after one pass.
 */
package account.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.R;
import com.dorratec.component.widget.JSWebView;

/**
 * Binding for a layout with no variables and no observed fields. Its only job is to hand the view
 * with id web to the base class as a JSWebView.
 */
public class FragmentAccountCancellationBindingImpl extends FragmentAccountCancellationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This map is filled in the static block below. Class initialization completes that before any
     * constructor can pass the map to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // runtime
    public long mDirtyFlags = -1L;

    public FragmentAccountCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the view with id web,
        // which is found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentAccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (JSWebView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag so the first executeBindings pass runs. Nothing is bound, so that
        // pass only clears the flag.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.web, 1);
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so resetting the flag to 0 is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
