/*
 * Drives the about screen from a click handler and a view model. Setting either one stores it,
 * sets its dirty bit and requests a rebind. A change in the model's showIcp LiveData arrives
 * through onFieldChange and sets bit 0x1. executeBindings takes the collected bits under the lock,
 * rebuilds the seven click listeners when the handler bits are set, and re-reads the LiveData when
 * the model or its value changed, which decides whether tvIcp is gone. Each listener class
 * forwards its view's click to one method of the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorratec.remote.R;
import com.dorratec.remote.set.SetAboutFragment;
import app.settings.AboutViewModel;
import com.dorratec.component.bindingadapter.ViewAdapter;

/**
 * Binds the about screen. The click handler and the view model come in through setVariable or the
 * setters, and executeBindings reapplies only the parts whose dirty bits are set.
 */
public class FragmentSetAboutBindingImpl extends FragmentSetAboutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // These views have ids but no bound expressions. They fill slots 8, 9 and 10 of the
        // 11-slot bindings array by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_center, 8);
        sViewsWithIds.put(R.id.tv_app_name, 9);
        sViewsWithIds.put(R.id.tv_app_version, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    public AboutClickListenerB mListenerB;
    public AboutClickListenerC mListenerC;
    public AboutClickListenerD mListenerD;
    public AboutClickListenerE mListenerE;
    public AboutClickListenerF mListenerF;
    public AboutNoopClickListener mNoopListener;
    public AboutSendClickListener mSendListener;

    public FragmentSetAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array (slots 0 to 10) and must cover every index read
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSetAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. Slot 0 holds the showIcp LiveData handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each bound view's tag drops the layout tag that mapBindings used to find it.
        this.ivTitleLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field suffixes do not match array slots: mboundView1 is slot 3, mboundView3 is slot 4,
        // mboundView4 is slot 5 and mboundView5 is slot 7.
        this.mboundView1 = (android.widget.TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[7];
        this.mboundView5.setTag(null);
        this.tvIcp.setTag(null);
        this.versionDetection.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The all-ones initial mask is replaced here, so the first pass sees exactly bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but it is part of both masks in executeBindings (0xa and
                // 0xd). That makes one call rebind the listeners and the showIcp state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction, and after any setter call or LiveData change, until the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(33, model) stores the model and returns true, while setVariable(7,
        // x) changes nothing and returns false.
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (5 == variableId) {
            // The cast runs before setClick, so a value of the wrong type throws
            // ClassCastException and mClick is left unchanged.
            setClick((SetAboutFragment.AboutClickHandler) variable);
        }
        else if (33 == variableId) {
            setModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable SetAboutFragment.AboutClickHandler Click) {
        // The handler is stored before the bit is set, so any pass that sees bit 0x2 also reads
        // this handler.
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 triggers only the listener block. A null handler removes every click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Id 5 matches the id that setVariable routes to setClick, so property observers see the
        // same id either way.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable AboutViewModel Model) {
        // The previous model's LiveData keeps its observer until the next pass calls
        // updateLiveDataRegistration with the new model's LiveData.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 re-reads getChineseLocale() and moves the LiveData observation to the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        // Id 33 is the same id that setVariable maps to setModel.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, through updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onShowIcpChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Any other local id is never registered by this class, so it reports false.
        return false;
    }
    public final boolean onShowIcpChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ShowIcp, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the binding dirty. Other ids are ignored and
        // report false.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps any bits that setClick or setModel set and that still wait for
                    // the next pass.
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the base class request a rebind, and that pass reads the new
            // value through bit 0x1.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one handler and one model.
        // A setter called during the pass takes effect on the next pass through its own bit.
        SetAboutFragment.AboutClickHandler click = mClick;
        AboutViewModel model = mModel;
        // Each later block tests the same mask as the block that fills its locals, so a default
        // value is only applied when its block actually ran.
        LiveData<Boolean> modelShowIcp = null;
        boolean modelShowIcpValue = false;
        AboutNoopClickListener noopListener = null;
        AboutSendClickListener sendListener = null;
        AboutClickListenerB listenerB = null;
        AboutClickListenerC listenerC = null;
        AboutClickListenerD listenerD = null;
        AboutClickListenerE listenerE = null;
        AboutClickListenerF listenerF = null;
        // Listener objects are created once and reused, each pointed at the current handler. When
        // click is null they stay null and the views lose their listeners.
        if ((dirtyFlags & 0xaL) != 0 && click != null) {
            // setValue returns the listener itself here, because click is non-null.
            noopListener = (mNoopListener == null ? (mNoopListener = new AboutNoopClickListener()) : mNoopListener).setValue(click);
            sendListener = (mSendListener == null ? (mSendListener = new AboutSendClickListener()) : mSendListener).setValue(click);
            listenerB = (mListenerB == null ? (mListenerB = new AboutClickListenerB()) : mListenerB).setValue(click);
            listenerC = (mListenerC == null ? (mListenerC = new AboutClickListenerC()) : mListenerC).setValue(click);
            listenerD = (mListenerD == null ? (mListenerD = new AboutClickListenerD()) : mListenerD).setValue(click);
            listenerE = (mListenerE == null ? (mListenerE = new AboutClickListenerE()) : mListenerE).setValue(click);
            listenerF = (mListenerF == null ? (mListenerF = new AboutClickListenerF()) : mListenerF).setValue(click);
        }
        // 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
                // read model.getChineseLocale()
                if (model != null) {
                    // getChineseLocale supplies the LiveData whose value decides whether tvIcp is
                    // gone.
                    modelShowIcp = model.getChineseLocale();
                }
                // This runs even when model is null, which drops the observer on any previous
                // LiveData.
                updateLiveDataRegistration(0, modelShowIcp);

                // A null model, a null LiveData or a null value all unbox to false.
                modelShowIcpValue = ViewDataBinding.safeUnbox(modelShowIcp != null ? modelShowIcp.getValue() : null);
        }
        // Passing a non-null listener also makes the view clickable. Passing null removes the
        // listener but leaves the view's clickability as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivTitleLeft.setOnClickListener(listenerB);
            this.mboundView1.setOnClickListener(listenerE);
            this.mboundView3.setOnClickListener(sendListener);
            this.mboundView4.setOnClickListener(listenerC);
            // This view gets a listener with an empty onClick, so it takes clicks only while a
            // handler is set.
            this.mboundView5.setOnClickListener(noopListener);
            this.tvIcp.setOnClickListener(listenerF);
            this.versionDetection.setOnClickListener(listenerD);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A true value passes false to bindIsGone. A false or null value, or no model at all,
            // passes true.
            ViewAdapter.bindIsGone(this.tvIcp, !modelShowIcpValue);
        }
    }

    // Listener Stub Implementations
    public static class AboutClickListenerB implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to. It is set on each pass whose mask has bit 0x2 or
         * 0x8 and that has a non-null handler.
         */
        public SetAboutFragment.AboutClickHandler value;
        public AboutClickListenerB setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener.
            // onClick is therefore only reachable with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onBack; this listener is set on ivTitleLeft.
            this.value.onBack(arg0);
        }
    }
    public static class AboutClickListenerC implements android.view.View.OnClickListener{
        public SetAboutFragment.AboutClickHandler value;
        public AboutClickListenerC setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openPrivacyPolicy; this listener is set on mboundView4.
            this.value.openPrivacyPolicy(arg0);
        }
    }
    public static class AboutClickListenerD implements android.view.View.OnClickListener{
        public SetAboutFragment.AboutClickHandler value;
        public AboutClickListenerD setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onLogout; this listener is set on versionDetection.
            this.value.onLogout(arg0);
        }
    }
    public static class AboutClickListenerE implements android.view.View.OnClickListener{
        public SetAboutFragment.AboutClickHandler value;
        public AboutClickListenerE setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openMarket; this listener is set on mboundView1.
            this.value.openMarket(arg0);
        }
    }
    public static class AboutClickListenerF implements android.view.View.OnClickListener{
        public SetAboutFragment.AboutClickHandler value;
        public AboutClickListenerF setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openIcpInfo; this listener is set on tvIcp, the view whose visibility
            // follows showIcp.
            this.value.openIcpInfo(arg0);
        }
    }
    /**
     * Stores the handler only so this listener is non-null exactly when a handler is set. onClick
     * does nothing.
     */
    public static class AboutNoopClickListener implements android.view.View.OnClickListener{
        public SetAboutFragment.AboutClickHandler value;
        public AboutNoopClickListener setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // the click handler has no action for this view
        }
    }
    public static class AboutSendClickListener implements android.view.View.OnClickListener{
        public SetAboutFragment.AboutClickHandler value;
        public AboutSendClickListener setValue(SetAboutFragment.AboutClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to openUserAgreement; this listener is set on mboundView3.
            this.value.openUserAgreement(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model showIcp
        flag 1 (0x2L): click
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    fin flag mapping */

}
