/*
 * Binds the bind-success screen to its view model, click proxy and theme flag, and writes only the
 * parts of that screen whose inputs have changed. The three setters and the four LiveData change
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot
 * of those bits and reruns only the blocks whose masks overlap them. In those blocks it
 * re-registers observers on the model's LiveData, reads their values, and sets the row texts, the
 * three click listeners and the container background.
 */
package account.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorratec.accountcoreui.R;
import com.dorratec.remote.BR;

import skin.support.widget.text.TextViewAdapter;

/**
 * Binds the screen shown after a successful bind: phone and email rows with their action texts and
 * a back button. Dirty bits: 0x1 bindEmail, 0x2 bindPhoneGo, 0x4 bindPhone, 0x8 bindEmailGo, 0x10
 * model, 0x20 click, 0x40 enabled (the dark theme), 0x80 full rebind.
 */
public class SetPrivateBindSuccessFragBindingImpl extends BindSuccessFragmentBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_title_center is found by id; it goes to slot 6 of the 8-slot bindings array, so
        // the constructor's cast of bindings[6] depends on this entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_center, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The four text views are indexed 2 to 5 in the bindings array. Phone rows use 2 and 3, email
     * rows use 4 and 5, and 3 and 5 also receive click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private OnClickListenerImpl mClickGoByEmailAndroidViewViewOnClickListener;
    /**
     * Listener holders are created lazily on the first rebind with a non-null click proxy. Later
     * rebinds reuse them and only swap the proxy they forward to.
     */
    private OnClickListenerImpl1 mClickGoByPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;

    public SetPrivateBindSuccessFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must cover every slot index used below, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observable slots, indices 0 to 3. Those indices must
     * match the updateLiveDataRegistration calls and the onFieldChange cases. Slots 1, 6 and 7 go
     * to the superclass as the back icon, the title text and the container frame.
     */
    private SetPrivateBindSuccessFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root view so later lookups of the root's binding find
        // this instance.
        setRootTag(root);
        // The field initializer sets every bit, but this call runs after it and narrows the flags
        // to 0x80, which still selects every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so all views and listeners are
                // refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any unconsumed bit, including the all-ones value from field initialization, counts as
        // pending until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false rather than throwing. A known id with a value of the wrong type
        // fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((account.viewmodel.AccountSettingsViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable account.viewmodel.AccountSettingsViewModel Model) {
        // The field is stored before the flag is set, so the rebind that requestRebind schedules
        // reads the new model.
        this.mViewModel = Model;
        synchronized(this) {
            // Marks only the four LiveData blocks for rereading, through masks 0x91, 0x92, 0x94
            // and 0x98; listeners are left alone because 0x10 is outside 0xa0.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler Click) {
        this.mPresenter = Click;
        synchronized(this) {
            // 0x20 falls only in mask 0xa0, so a new click proxy rebinds listeners without
            // rereading the model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // 0x40 falls only in mask 0xc0, so a theme change repaints just the container
            // background.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration. Slots 0 to 3 are
        // bindEmail, bindPhoneGo, bindPhone and bindEmailGo, and any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBindEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelBindPhoneGo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelBindPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBindEmailGo((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBindEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBindEmail, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true marks this binding for a rebind,
        // and the bit set here limits that rebind to one row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBindPhoneGo(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelBindPhoneGo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBindPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ModelBindPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBindEmailGo(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelBindEmailGo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means bits set while binding runs are kept
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when a block is skipped or the model is null. Skipped
        // values are never written, because each view update uses the same mask as the block that
        // fills its value.
        java.lang.String modelBindEmailGetValue = null;
        java.lang.String modelGetBindColonBindPhoneGetValue = null;
        int modelBindEmailGoGetValueUnboxed = 0;
        java.lang.String modelGetBindColonBindEmailGetValue = null;
        int modelBindPhoneGoGetValueUnboxed = 0;
        account.viewmodel.AccountSettingsViewModel model = mViewModel;
        java.lang.String modelBindPhoneGetValue = null;
        java.lang.Integer modelBindPhoneGoGetValue = null;
        java.lang.Integer modelBindEmailGoGetValue = null;
        com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler click = mPresenter;
        OnClickListenerImpl clickGoByEmailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickGoByPhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickGoBackAndroidViewViewOnClickListener = null;

        // 0x9f is 0x80, 0x10 and the four LiveData bits. For example, flags of 0x2 alone reread
        // only bindPhoneGo and update only mboundView3.
        if ((dirtyFlags & 0x9fL) != 0) {


            // 0x91 is full rebind, new model, or a bindEmail change.
            if ((dirtyFlags & 0x91L) != 0) {
                    // read model.bindEmail
                    androidx.lifecycle.MutableLiveData<java.lang.String> modelBindEmail = null;
                if (model != null) {
                    // read model.bindEmail
                    modelBindEmail = model.boundMail;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when the model
                // or field is null, so a replaced model stops driving this view.
                updateLiveDataRegistration(0, modelBindEmail);


                if (modelBindEmail != null) {
                    // read model.bindEmail.getValue()
                    modelBindEmailGetValue = modelBindEmail.getValue();
                }
                // getSeparator is still called with a null value when the LiveData is missing or
                // empty, as long as a model exists.
                if (model != null) {
                    // read model.getBindColon(model.bindEmail.getValue())
                    modelGetBindColonBindEmailGetValue = model.getSeparator(modelBindEmailGetValue);
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    // read model.bindPhoneGo
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelBindPhoneGo = null;
                if (model != null) {
                    // read model.bindPhoneGo
                    modelBindPhoneGo = model.phoneButtonRes;
                }
                updateLiveDataRegistration(1, modelBindPhoneGo);


                if (modelBindPhoneGo != null) {
                    // read model.bindPhoneGo.getValue()
                    modelBindPhoneGoGetValue = modelBindPhoneGo.getValue();
                }
                // safeUnbox turns a null Integer into 0, so an unset bindPhoneGo passes 0 to the
                // text adapter.
                modelBindPhoneGoGetValueUnboxed = safeUnbox(modelBindPhoneGoGetValue);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                    // read model.bindPhone
                    androidx.lifecycle.MutableLiveData<java.lang.String> modelBindPhone = null;
                if (model != null) {
                    // read model.bindPhone
                    modelBindPhone = model.boundPhone;
                }
                updateLiveDataRegistration(2, modelBindPhone);


                if (modelBindPhone != null) {
                    // read model.bindPhone.getValue()
                    modelBindPhoneGetValue = modelBindPhone.getValue();
                }
                // Same pattern as the email block, but on slot 2 and the phone fields.
                if (model != null) {
                    // read model.getBindColon(model.bindPhone.getValue())
                    modelGetBindColonBindPhoneGetValue = model.getSeparator(modelBindPhoneGetValue);
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                    // read model.bindEmailGo
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelBindEmailGo = null;
                if (model != null) {
                    // read model.bindEmailGo
                    modelBindEmailGo = model.mailButtonRes;
                }
                updateLiveDataRegistration(3, modelBindEmailGo);


                if (modelBindEmailGo != null) {
                    // read model.bindEmailGo.getValue()
                    modelBindEmailGoGetValue = modelBindEmailGo.getValue();
                }
                // As with bindPhoneGo, a null bindEmailGo value becomes 0.
                modelBindEmailGoGetValueUnboxed = safeUnbox(modelBindEmailGoGetValue);
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // With a null proxy, the three locals stay null and the block at the next mask
                // check sets null listeners on all three views.
                if (click != null) {
                    // reuse the listener holders, rebinding them to the current click proxy
                    if (mClickGoBackAndroidViewViewOnClickListener == null) {
                        mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    // setValue returns the holder only for a non-null proxy, so a holder is never
                    // attached with nothing to forward to.
                    clickGoBackAndroidViewViewOnClickListener = mClickGoBackAndroidViewViewOnClickListener.setValue(click);
                    if (mClickGoByEmailAndroidViewViewOnClickListener == null) {
                        mClickGoByEmailAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    clickGoByEmailAndroidViewViewOnClickListener = mClickGoByEmailAndroidViewViewOnClickListener.setValue(click);
                    if (mClickGoByPhoneAndroidViewViewOnClickListener == null) {
                        mClickGoByPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    clickGoByPhoneAndroidViewViewOnClickListener = mClickGoByPhoneAndroidViewViewOnClickListener.setValue(click);
                }

        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Back icon goes to onBackClick, phone action text to onConfirmClick, and email action
            // text to onNextClick.
            this.iconView.setOnClickListener(clickGoBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(clickGoByPhoneAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(clickGoByEmailAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // enabled is the dark theme.
            boolean dark = safeUnbox(mEnabled);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(
                    getColorFromResource(container, dark ? R.color.color_set_gray : R.color.com_color_white)));
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Phone row gets the set_private_phone string id plus the separator and phone value
            // computed in the 0x94 block.
            TextViewAdapter.setViewText(this.mboundView2, R.string.set_private_phone, modelGetBindColonBindPhoneGetValue, modelBindPhoneGetValue);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The unboxed bindPhoneGo integer goes where the row calls pass a string resource id,
            // with no extra arguments.
            TextViewAdapter.setViewText(this.mboundView3, modelBindPhoneGoGetValueUnboxed, null, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Email row mirrors the phone row, using set_private_email and values from the 0x91
            // block.
            TextViewAdapter.setViewText(this.mboundView4, R.string.set_private_email, modelGetBindColonBindEmailGetValue, modelBindEmailGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            TextViewAdapter.setViewText(this.mboundView5, modelBindEmailGoGetValueUnboxed, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Proxy that every click is forwarded to. It is replaced on each rebind that runs with
         * mask 0xa0 and a non-null proxy.
         */
        private com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value;
        public OnClickListenerImpl setValue(com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value) {
            this.value = value;
            // Returning null for a null proxy lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the email action text.
            value.onNextClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value;
        public OnClickListenerImpl1 setValue(com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the phone action text.
            value.onConfirmClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value;
        public OnClickListenerImpl2 setValue(com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to the back icon.
            value.onBackClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
