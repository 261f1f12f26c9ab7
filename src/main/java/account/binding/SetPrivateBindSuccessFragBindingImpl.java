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
 * Binds the bound phone and e-mail screen: phone and e-mail rows with their action texts and a
 * back button. Dirty bits: 0x1 boundMail, 0x2 phoneButtonRes, 0x4 boundPhone, 0x8 mailButtonRes,
 * 0x10 viewModel, 0x20 presenter, 0x40 enabled, 0x80 full rebind.
 */
public class SetPrivateBindSuccessFragBindingImpl extends BindSuccessFragmentBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorratec.accountui.R.id.tv_title_center, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    private OnClickListenerImpl mClickGoByEmailAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickGoByPhoneAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickGoBackAndroidViewViewOnClickListener;

    public SetPrivateBindSuccessFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SetPrivateBindSuccessFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler Click) {
        this.mPresenter = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        // Local fields 0 to 3 are boundMail, phoneButtonRes, boundPhone and mailButtonRes, one dirty
        // bit each.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBindEmailGetValue = null;
        java.lang.String modelGetBindColonBindPhoneGetValue = null;
        int modelBindEmailGoGetValueUnboxed = 0;
        java.lang.String modelGetBindColonBindEmailGetValue = null;
        int modelBindPhoneGoGetValueUnboxed = 0;
        account.viewmodel.AccountSettingsViewModel model = mViewModel;
        java.lang.String modelBindPhoneGetValue = null;
        com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler click = mPresenter;
        OnClickListenerImpl clickGoByEmailAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickGoByPhoneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickGoBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9fL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelBindEmail = null;
                if (model != null) {
                    modelBindEmail = model.boundMail;
                }
                updateLiveDataRegistration(0, modelBindEmail);
                if (modelBindEmail != null) {
                    modelBindEmailGetValue = modelBindEmail.getValue();
                }
                if (model != null) {
                    modelGetBindColonBindEmailGetValue = model.getSeparator(modelBindEmailGetValue);
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> modelBindPhoneGo = null;
                if (model != null) {
                    modelBindPhoneGo = model.phoneButtonRes;
                }
                updateLiveDataRegistration(1, modelBindPhoneGo);
                modelBindPhoneGoGetValueUnboxed = safeUnbox(modelBindPhoneGo != null ? modelBindPhoneGo.getValue() : null);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelBindPhone = null;
                if (model != null) {
                    modelBindPhone = model.boundPhone;
                }
                updateLiveDataRegistration(2, modelBindPhone);
                if (modelBindPhone != null) {
                    modelBindPhoneGetValue = modelBindPhone.getValue();
                }
                if (model != null) {
                    modelGetBindColonBindPhoneGetValue = model.getSeparator(modelBindPhoneGetValue);
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> modelBindEmailGo = null;
                if (model != null) {
                    modelBindEmailGo = model.mailButtonRes;
                }
                updateLiveDataRegistration(3, modelBindEmailGo);
                modelBindEmailGoGetValueUnboxed = safeUnbox(modelBindEmailGo != null ? modelBindEmailGo.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                if (click != null) {
                    if (mClickGoBackAndroidViewViewOnClickListener == null) {
                        mClickGoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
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
            TextViewAdapter.setViewText(this.mboundView2, R.string.set_private_phone, modelGetBindColonBindPhoneGetValue, modelBindPhoneGetValue);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewAdapter.setViewText(this.mboundView3, modelBindPhoneGoGetValueUnboxed, null, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewAdapter.setViewText(this.mboundView4, R.string.set_private_email, modelGetBindColonBindEmailGetValue, modelBindEmailGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewAdapter.setViewText(this.mboundView5, modelBindEmailGoGetValueUnboxed, null, null);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value;
        public OnClickListenerImpl setValue(com.dorratec.accountui.set.privacy.BindSuccessFragment.BindSuccessClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
            value.onBackClick(arg0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
