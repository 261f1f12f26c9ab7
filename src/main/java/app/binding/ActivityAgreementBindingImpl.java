/*
 * Wires the agreement layout's back image and agree and reject texts to one AgreementClickHandler.
 * setClick, or setVariable with id 5, stores the handler, ORs dirty bit 0x1, notifies property 5
 * and requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the bits
 * under the lock. If either bit was set, it points each view at a cached listener holding the
 * handler, or at null when there is none. The three listener classes differ only in which handler
 * method their onClick calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.R;

/**
 * Binds the agreement screen's back, agree and reject views to the handler set through setClick or
 * setVariable.
 */
public class ActivityAgreementBindingImpl extends ActivityAgreementBinding  {

    /**
     * Null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are id-only views in slots 4 to 6 of the 7-slot bindings array.
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.web, 5);
        sViewsWithIds.put(R.id.guideline_vertical, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public AgreementClickListenerA mListenerA;
    /**
     * Like mListenerA, created on the first pass that has a handler and then reused, with setValue
     * swapping the handler it forwards to.
     */
    public AgreementClickListenerB mListenerB;
    public AgreementClickListenerC mListenerC;

    /**
     * 7 is the slot count: the root in slot 0, the three clickable views in slots 1 to 3, and the
     * id-only views in 4 to 6.
     */
    public ActivityAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields: nothing here is LiveData, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.dorratec.remote.splash.terms.ScrollWebView) bindings[5]
            );
        // mapBindings has already found these views by tag, so the tags are cleared here.
        this.ivBack.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is not passed to the superclass, so it is kept
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgree.setTag(null);
        this.tvReject.setTag(null);
        // Must follow mboundView0.setTag(null), because the root is that same view and this call
        // gives it the binding as its tag.
        setRootTag(root);
        // Runs last so the first pass sees every view field assigned; with no handler yet, that
        // pass attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass wires all three listeners.
                mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll, since the field starts as all
            // ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same id setClick reports through notifyPropertyChanged. Any other id returns
        // false.
        if (5 == variableId) {
            // A value of another type makes this cast throw ClassCastException; null is accepted
            // and clears the listeners on the next pass.
            setClick((com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORed, so a pending 0x2 from invalidateAll survives and still counts in the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Sent before requestRebind, so listeners on property 5 already see the new mClick.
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
            // Copied and zeroed inside the lock, so a setClick during the pass sets fresh bits and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler click = mClick;
        AgreementClickListenerA listenerA = null;
        AgreementClickListenerB listenerB = null;
        AgreementClickListenerC listenerC = null;
        // 0x3 covers a new handler (0x1) and full invalidation (0x2). Without a handler, all three
        // views get a null listener.
        if ((dirtyFlags & 0x3L) != 0 && click != null) {
            // Each setValue returns its own listener here, because click is non-null.
            listenerC = (mListenerC == null ? (mListenerC = new AgreementClickListenerC()) : mListenerC).setValue(click);
            listenerA = (mListenerA == null ? (mListenerA = new AgreementClickListenerA()) : mListenerA).setValue(click);
            listenerB = (mListenerB == null ? (mListenerB = new AgreementClickListenerB()) : mListenerB).setValue(click);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The back image gets B (onBackClick), the agree text gets A (onAgreeClick), and the
            // reject text gets C (onDeclineClick).
            this.ivBack.setOnClickListener(listenerB);
            this.tvAgree.setOnClickListener(listenerA);
            this.tvReject.setOnClickListener(listenerC);
        }
    }

    // Listener Stub Implementations
    public static class AgreementClickListenerA implements android.view.View.OnClickListener{
        /**
         * Set only on passes that have a handler, so after a null handler it keeps the last
         * non-null one while detached.
         */
        public com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler value;
        public AgreementClickListenerA setValue(com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler value) {
            this.value = value;
            // A null handler yields null, so no listener whose onClick would dereference a null
            // value is ever attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAgreeClick(arg0);
        }
    }
    /**
     * Same pattern as A, bound to the back image and calling onBackClick.
     */
    public static class AgreementClickListenerB implements android.view.View.OnClickListener{
        public com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler value;
        public AgreementClickListenerB setValue(com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    /**
     * Same pattern, bound to the reject text and calling onDeclineClick.
     */
    public static class AgreementClickListenerC implements android.view.View.OnClickListener{
        public com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler value;
        public AgreementClickListenerC setValue(com.dorratec.remote.splash.terms.AgreementActivity.AgreementClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeclineClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    fin flag mapping */

}
