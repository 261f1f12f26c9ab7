/*
 * Concrete binding for the cancellation layout. It declares no bindable variables and observes no
 * fields, so its binding pass does nothing but clear the dirty state.
 */
package account.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountCancellationBindingImpl extends AccountCancellationBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no extra id-only views are mapped, so mapBindings finds views
        // through their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets the single bit 0x1. Any nonzero
     * value makes hasPendingBindings report true.
     */
    public long mDirtyFlags = -1L;

    public AccountCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Maps one view, which the other constructor casts to the FragmentContainerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public AccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The count of observed local fields is 0, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        // Clears the tag that mapping used to find the view, leaving the view's tag free for other
        // use.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // There is nothing to write to the views, so a pass only resets the flags, and
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
