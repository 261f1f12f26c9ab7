/*
 * Concrete binding for the feedback choice pop-up. It maps the layout's views into a five-slot
 * array, exposes one variable, the title, and copies that title into tvTitle when bindings run.
 * setTitle and invalidateAll raise a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and applies the text only when one of
 * them was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;

public class FeedbackChoosePopBindingImpl extends FeedbackChoosePopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id go into slots 2 to 4. Slot 0 (the root FrameLayout) and slot 1
        // (tvTitle) are not listed, so they are located through their binding tags.
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.sv_choose, 3);
        sViewsWithIds.put(R.id.rg_choose, 4);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FeedbackChoosePopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FeedbackChoosePopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: rgChoose comes from slot 4 and svChoose from
        // slot 3, matching the sViewsWithIds entries.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioGroup) bindings[4]
                , (com.dorratec.remote.set.help.view.MaxHeightScrollView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared on the two views that were located by tag once mapping is done.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. Assigning it also drops an earlier title bit, but
            // nothing is lost because executeBindings tests 0x3, which covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 30 is the binding id of the title variable
        if (30 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        // Setting the bit under the lock pairs with the snapshot in executeBindings, so a title
        // set during a bind leaves a bit behind for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together, so changes made while the text is being applied
        // raise new bits instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0x3 covers both the title bit and the full-refresh bit. Example: right after
        // construction mDirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the text is applied even while
        // title is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
