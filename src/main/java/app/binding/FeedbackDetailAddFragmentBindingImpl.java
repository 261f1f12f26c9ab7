/*
 * Concrete binding for the feedback add screen. It maps five views, then turns the click variable
 * into a click listener on the back icon ivTitlebarLeft. setClick and invalidateAll raise dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock and then
 * either installs a reusable listener that forwards to click.onBackClick, or installs null when
 * click is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.remote.R;
import com.dorratec.remote.set.help.FeedbackDetailAddFragment.AddFragmentActions;

public class FeedbackDetailAddFragmentBindingImpl extends FeedbackDetailAddFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by id. Slot 0 (llListContainer, the root) and slot 1
        // (ivTitlebarLeft) are found through their binding tags.
        sViewsWithIds.put(R.id.fl_titlebar, 2);
        sViewsWithIds.put(R.id.tv_titlebar_center, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }

    /**
     * This is created on the first bind with a non-null click and kept afterwards. Later binds
     * only swap its target through setValue.
     */
    public OnClickListenerImpl mClickOnBackClickAndroidViewViewOnClickListener;

    public FeedbackDetailAddFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FeedbackDetailAddFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot assignment: ivTitlebarLeft is slot 1, llListContainer is
        // slot 0 and rvList is slot 4.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Tags are cleared on the two tag-located views once mapping is done.
        this.ivTitlebarLeft.setTag(null);
        this.llListContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the back icon listener to be reapplied even if click has never been set.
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
        // 5 is the binding id of the click variable
        if (5 == variableId) {
            setClick((AddFragmentActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable AddFragmentActions Click) {
        this.mClick = Click;
        // The bit is raised under the lock so a bind already in progress cannot lose it. The next
        // executeBindings will see it.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken and reset as one step, so changes made during this bind raise new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.set.help.FeedbackDetailAddFragment.AddFragmentActions click = mClick;
        android.view.View.OnClickListener clickOnBackClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // When click is null the listener variable stays null, and the following
            // setOnClickListener call removes any earlier listener. Example: setClick(null) raises
            // 0x1, 0x1 & 0x3 is nonzero, so null is applied.
            if (click != null) {
                // read click::onBackClick
                clickOnBackClickAndroidViewViewOnClickListener = (((mClickOnBackClickAndroidViewViewOnClickListener == null) ? (mClickOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnBackClickAndroidViewViewOnClickListener).setValue(click));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same mask as the block above, so whenever a listener was computed it
            // is also applied.
            this.ivTitlebarLeft.setOnClickListener(clickOnBackClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The actions object that onClick forwards to. It is replaced on each bind through
         * setValue.
         */
        public AddFragmentActions value;

        public OnClickListenerImpl() {}

        /**
         * Returns null for a null value so the caller ends up clearing the view's listener instead
         * of installing one with no target.
         */
        public OnClickListenerImpl setValue(AddFragmentActions value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to onBackClick unchanged.
            this.value.onBackClick(arg0);
        }

        public OnClickListenerImpl(int i) {}
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
