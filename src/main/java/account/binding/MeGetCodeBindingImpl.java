/*
 * Implements the get-code binding: it maps the inflated view tree into fields, records what
 * changed in the bit mask mDirtyFlags, and in executeBindings pushes view-model LiveData values,
 * the dark-mode flag and the click handler into the views. Setters and LiveData callbacks only OR
 * one bit into mDirtyFlags under this object's lock and ask for a rebind; executeBindings takes
 * and clears the mask, then recomputes only the values whose bits are set. Bits 0x1 to 0x40 belong
 * to the seven observed LiveData slots, 0x80, 0x100 and 0x200 to the three variables, and 0x400 to
 * a full refresh. Clicks go through three small listener classes that forward to
 * GetCodeClickHandler.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcoreui.widget.MeGetCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.getcode.GetCodeFragment;
import account.viewmodel.AccountViewModel;
import account.databinding.BindingVariables;
import agreement.AgreementDialogText;
import app.textbinding.TextBindingAdapters;

public class MeGetCodeBindingImpl extends MeGetCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression; mapBindings stores each at the given
     * index of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts iv_title at index 12, which the second constructor passes on as ivLogo.
        sViewsWithIds.put(R.id.iv_title, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * mboundView5 and mboundView7 are reached only by their index in the bindings array; their
     * backgrounds follow dark mode.
     */
    @NonNull
    public final View mboundView5;
    @NonNull
    public final View mboundView7;
    // listeners
    public SendCodeClickListener mSendCodeListener;
    public LoginClickListener mLoginListener;
    public BackClickListener mBackListener;
    // runtime
    public long mDirtyFlags = -1L;

    public MeGetCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-slot array; indices 0 to 12 must match the casts
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public MeGetCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData slots, 0 to 6, that executeBindings registers and
        // onFieldChange dispatches.
        super(bindingComponent, root, 7
                , (CheckBox) bindings[11]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[10]
                , (ImageView) bindings[1]
                , (ImageView) bindings[12]
                , (MeNameView) bindings[4]
                , (MeGetCodeView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find each bound view.
        this.cbAgreement.setTag(null);
        this.cbShowPassword.setTag(null);
        this.cbAutoLogin.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.nameView.setTag(null);
        this.getCodeView.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvHint.setTag(null);
        this.tvLogin.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Queues the first pass with bit 0x400, which every mask in executeBindings includes, so
        // every view receives an initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: earlier pending bits can be dropped because 0x400 already
            // selects every update block.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit is a change that executeBindings has not consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id from BindingVariables to its setter; an unknown id returns false so
        // the caller knows the variable is not part of this layout, and a value of the wrong type
        // raises a ClassCastException in the cast.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
            return true;
        }
        if (BindingVariables.darkMode == variableId) {
            setDarkMode((Boolean) variable);
            return true;
        }
        if (BindingVariables.callback == variableId) {
            setCallback((GetCodeFragment.GetCodeClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        // Bit 0x80 is part of every view-model mask (0x481, 0x482, 0x484, 0x488, 0x490, 0x4c0,
        // 0x6a0), so a new view model causes all seven LiveData to be read again and their
        // observers moved to the new objects.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDarkMode(@Nullable Boolean darkMode) {
        this.mDarkMode = darkMode;
        synchronized (this) {
            // Bit 0x100 matches only the 0x500 mask, so a dark-mode change recolours views without
            // reading any LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.darkMode);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable GetCodeFragment.GetCodeClickHandler callback) {
        this.mCallback = callback;
        synchronized (this) {
            // Bit 0x200 matches 0x6a0 and 0x600, so a new handler rebuilds the click listeners and
            // also re-reads getCodeEnabled, which sets tvSubmit's clickable state.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.callback);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // the cases here must keep that order, 0 for codeStatus through 6 for codeLoginVisible.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((MutableLiveData<GetCodeStatus>) object, fieldId);
            case 1:
                return onCountdownChanged((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onSecondsChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onDarkModeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onStatusChanged(MutableLiveData<GetCodeStatus> viewModelStatus, int fieldId) {
        // Reacts only to the _all field id, which covers a new value from the LiveData; returning
        // true tells the superclass to request a rebind, and false leaves the change unhandled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountdownChanged(MutableLiveData<Integer> viewModelCountdown, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondsChanged(MutableLiveData<Integer> viewModelSeconds, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDarkModeChanged(MutableLiveData<Boolean> viewModelAgreementVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onEnabledChanged(LiveData<Boolean> viewModelCanRequestCode, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibleChanged(MutableLiveData<Boolean> viewModelGetCodeEnabled, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> viewModelCodeLoginVisible, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the mask and clears it under the lock, so a change that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals so the whole pass works from one consistent set even
        // if a setter runs meanwhile.
        AccountViewModel viewModel = mViewModel;
        Boolean darkMode = mDarkMode;
        GetCodeFragment.GetCodeClickHandler callback = mCallback;
        MutableLiveData<GetCodeStatus> viewModelStatus = null;
        GetCodeStatus viewModelStatusGetValue = null;
        boolean viewModelStatusREGISTER = false;
        int viewModelStatusREGISTERViewVISIBLEViewGONE = 0;
        MutableLiveData<Integer> viewModelCountdown = null;
        int viewModelCountdownSafeUnbox = 0;
        MutableLiveData<Integer> viewModelSeconds = null;
        int viewModelSecondsSafeUnbox = 0;
        MutableLiveData<Boolean> viewModelAgreementVisible = null;
        boolean viewModelAgreementVisibleSafeUnbox = false;
        int viewModelAgreementVisibleViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelCanRequestCode = null;
        boolean viewModelCanRequestCodeSafeUnbox = false;
        int viewModelCanRequestCodeViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelGetCodeEnabled = null;
        boolean viewModelGetCodeEnabledSafeUnbox = false;
        float viewModelGetCodeEnabledFloat1fFloat04f = 0f;
        MutableLiveData<Boolean> viewModelCodeLoginVisible = null;
        boolean viewModelCodeLoginVisibleSafeUnbox = false;
        int viewModelCodeLoginVisibleViewVISIBLEViewGONE = 0;
        boolean darkModeSafeUnbox = false;
        int darkModeCbShowPasswordColorGrayLightCbShowPasswordColorGray = 0;
        int darkModeMboundView5ColorWhite15MboundView5ColorAccountDivider = 0;
        int darkModeTvHintColorGrayLightTvHintColorGray = 0;
        int darkModeMboundView7ColorWhite15MboundView7ColorAccountDivider = 0;
        int darkModeMboundView0ColorBlackMboundView0ColorWhite = 0;
        Drawable darkModeIvBackIcBackWhiteIcReturnBlack = null;
        SendCodeClickListener callbackOnSendCodeListener = null;
        LoginClickListener callbackOnLoginListener = null;
        BackClickListener callbackOnBackListener = null;

        // 0x6ff covers bits 0x1 to 0x80, 0x200 and 0x400; a change to dark mode alone (0x100)
        // skips every LiveData read.
        if ((dirtyFlags & (0x6ffL)) != 0) {

            if ((dirtyFlags & (0x481L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.codeStatus;
                }
                // Moves the slot 0 observer onto the current LiveData, or removes it when the view
                // model or field is null, so later updates from it arrive in onStatusChanged.
                updateLiveDataRegistration(0, viewModelStatus);
                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
                // read viewModel.status.getValue() == GetCodeStatus.REGISTER
                viewModelStatusREGISTER = GetCodeStatus.REGISTER == viewModelStatusGetValue;
                if ((dirtyFlags & 0x481L) != 0) {
                    if (viewModelStatusREGISTER) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.status.getValue() == GetCodeStatus.REGISTER ? View.VISIBLE : View.GONE
                viewModelStatusREGISTERViewVISIBLEViewGONE = viewModelStatusREGISTER ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & (0x482L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.countdown
                    viewModelCountdown = viewModel.hintRes;
                }
                updateLiveDataRegistration(1, viewModelCountdown);
                // read safeUnbox(viewModel.countdown.getValue())
                viewModelCountdownSafeUnbox = ViewDataBinding.safeUnbox(viewModelCountdown != null ? viewModelCountdown.getValue() : null);
            }
            if ((dirtyFlags & (0x484L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.seconds
                    viewModelSeconds = viewModel.titleRes;
                }
                updateLiveDataRegistration(2, viewModelSeconds);
                // read safeUnbox(viewModel.seconds.getValue())
                viewModelSecondsSafeUnbox = ViewDataBinding.safeUnbox(viewModelSeconds != null ? viewModelSeconds.getValue() : null);
            }
            if ((dirtyFlags & (0x488L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementVisible
                    viewModelAgreementVisible = viewModel.passwordVisible;
                }
                updateLiveDataRegistration(3, viewModelAgreementVisible);
                // read safeUnbox(viewModel.agreementVisible.getValue())
                viewModelAgreementVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelAgreementVisible != null ? viewModelAgreementVisible.getValue() : null);
                if ((dirtyFlags & 0x488L) != 0) {
                    if (viewModelAgreementVisibleSafeUnbox) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                viewModelAgreementVisibleViewVISIBLEViewGONE = viewModelAgreementVisibleSafeUnbox ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & (0x490L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.canRequestCode
                    viewModelCanRequestCode = viewModel.canRequestCode;
                }
                updateLiveDataRegistration(4, viewModelCanRequestCode);
                // read safeUnbox(viewModel.canRequestCode.getValue())
                viewModelCanRequestCodeSafeUnbox = ViewDataBinding.safeUnbox(viewModelCanRequestCode != null ? viewModelCanRequestCode.getValue() : null);
                if ((dirtyFlags & 0x490L) != 0) {
                    if (viewModelCanRequestCodeSafeUnbox) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                viewModelCanRequestCodeViewVISIBLEViewGONE = viewModelCanRequestCodeSafeUnbox ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & (0x6a0L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCodeEnabled
                    viewModelGetCodeEnabled = viewModel.getCodeEnabled;
                }
                updateLiveDataRegistration(5, viewModelGetCodeEnabled);
                // read safeUnbox(viewModel.getCodeEnabled.getValue())
                viewModelGetCodeEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelGetCodeEnabled != null ? viewModelGetCodeEnabled.getValue() : null);
                // The clickable value is read under 0x6a0, but the alpha is worked out only under
                // 0x4a0, the same mask that guards setAlpha below.
                if ((dirtyFlags & 0x4a0L) != 0) {
                    if (viewModelGetCodeEnabledSafeUnbox) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x4a0L) != 0) {
                    // read safeUnbox(viewModel.getCodeEnabled.getValue()) ? 1.0f : 0.4f
                    viewModelGetCodeEnabledFloat1fFloat04f = viewModelGetCodeEnabledSafeUnbox ? 1.0f : 0.4f;
                }
            }
            if ((dirtyFlags & (0x4c0L)) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeLoginVisible
                    viewModelCodeLoginVisible = viewModel.codeLoginVisible;
                }
                updateLiveDataRegistration(6, viewModelCodeLoginVisible);
                // read safeUnbox(viewModel.codeLoginVisible.getValue())
                viewModelCodeLoginVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelCodeLoginVisible != null ? viewModelCodeLoginVisible.getValue() : null);
                if ((dirtyFlags & 0x4c0L) != 0) {
                    if (viewModelCodeLoginVisibleSafeUnbox) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                viewModelCodeLoginVisibleViewVISIBLEViewGONE = viewModelCodeLoginVisibleSafeUnbox ? View.VISIBLE : View.GONE;
            }
        }
        // 0x500 is 0x400 plus 0x100; a null darkMode unboxes to false, so the light colours and
        // the black return icon are used.
        if ((dirtyFlags & (0x500L)) != 0) {
            // read safeUnbox(darkMode)
            darkModeSafeUnbox = ViewDataBinding.safeUnbox(darkMode);
            if ((dirtyFlags & 0x500L) != 0) {
                if (darkModeSafeUnbox) {
                    dirtyFlags |= 5390745600L;
                } else {
                    dirtyFlags |= 2695372800L;
                }
            }
            darkModeCbShowPasswordColorGrayLightCbShowPasswordColorGray = darkModeSafeUnbox
                    ? getColorFromResource(cbShowPassword, com.dorratec.accountcoreui.R.color.com_color_account_gray_light)
                    : getColorFromResource(cbShowPassword, com.dorratec.accountcoreui.R.color.com_color_account_gray);
            darkModeMboundView5ColorWhite15MboundView5ColorAccountDivider = darkModeSafeUnbox
                    ? getColorFromResource(mboundView5, com.dorratec.accountcoreui.R.color.com_color_white_15)
                    : getColorFromResource(mboundView5, com.dorratec.accountcoreui.R.color.com_color_account_divider);
            darkModeTvHintColorGrayLightTvHintColorGray = darkModeSafeUnbox
                    ? getColorFromResource(tvHint, com.dorratec.accountcoreui.R.color.com_color_account_gray_light)
                    : getColorFromResource(tvHint, com.dorratec.accountcoreui.R.color.com_color_account_gray);
            // Makes the same light or dark choice as the lines around it, but picks the resource
            // id first and then looks up the colour once.
            darkModeMboundView7ColorWhite15MboundView7ColorAccountDivider = getColorFromResource(mboundView7,
                    darkModeSafeUnbox ? com.dorratec.accountcoreui.R.color.com_color_white_15
                            : com.dorratec.accountcoreui.R.color.com_color_account_divider);
            darkModeMboundView0ColorBlackMboundView0ColorWhite = darkModeSafeUnbox
                    ? getColorFromResource(mboundView0, com.dorratec.accountcoreui.R.color.com_color_black)
                    : getColorFromResource(mboundView0, com.dorratec.accountcoreui.R.color.com_color_white);
            darkModeIvBackIcBackWhiteIcReturnBlack = darkModeSafeUnbox
                    ? AppCompatResources.getDrawable(ivBack.getContext(), R.drawable.ic_zf_xj_back_white)
                    : AppCompatResources.getDrawable(ivBack.getContext(), R.drawable.ic_zf_zhxt_return_black);
        }
        if ((dirtyFlags & (0x6a0L)) != 0) {
            // With a null handler all three listener locals stay null, so the views below end up
            // with no click listener.
            if (callback != null) {
                // read callback::onSendCode
                if (mSendCodeListener == null) {
                    mSendCodeListener = new SendCodeClickListener(0);
                }
                // setValue returns null when the handler is null, so a listener is never attached
                // without a handler to forward to.
                callbackOnSendCodeListener = mSendCodeListener.setValue(callback);
            }
            // Login and back listeners are rebuilt only for a full refresh or a new handler
            // (0x600); a new view model alone (0x80) rebuilds only the send-code listener.
            if ((dirtyFlags & (0x600L)) != 0 && callback != null) {
                // read callback::onLogin
                if (mLoginListener == null) {
                    mLoginListener = new LoginClickListener(0);
                }
                callbackOnLoginListener = mLoginListener.setValue(callback);
                // read callback::onBack
                if (mBackListener == null) {
                    mBackListener = new BackClickListener(0);
                }
                callbackOnBackListener = mBackListener.setValue(callback);
            }
        }
        // batch finished
        if ((dirtyFlags & (0x488L)) != 0) {
            this.cbAgreement.setVisibility(viewModelAgreementVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & (0x400L)) != 0) {
            // The agreement text is set only on a full refresh (0x400) and is not refreshed by any
            // other change.
            this.cbAgreement.setText(AgreementDialogText.getText(getRoot().getContext()));
        }
        if ((dirtyFlags & (0x500L)) != 0) {
            this.cbShowPassword.setTextColor(darkModeCbShowPasswordColorGrayLightCbShowPasswordColorGray);
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, darkModeIvBackIcBackWhiteIcReturnBlack);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(darkModeMboundView0ColorBlackMboundView0ColorWhite));
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(darkModeMboundView5ColorWhite15MboundView5ColorAccountDivider));
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(darkModeMboundView7ColorWhite15MboundView7ColorAccountDivider));
            this.nameView.setDarkMode(darkModeSafeUnbox);
            this.getCodeView.setDarkMode(darkModeSafeUnbox);
            this.tvHint.setTextColor(darkModeTvHintColorGrayLightTvHintColorGray);
        }
        if ((dirtyFlags & (0x490L)) != 0) {
            this.cbShowPassword.setVisibility(viewModelCanRequestCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & (0x482L)) != 0) {
            // cbShowPassword's text comes from the resource id held in hintRes; for example, a
            // null value passes 0.
            TextBindingAdapters.setTextRes(this.cbShowPassword, viewModelCountdownSafeUnbox, true, null);
        }
        if ((dirtyFlags & (0x4c0L)) != 0) {
            this.cbAutoLogin.setVisibility(viewModelCodeLoginVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & (0x600L)) != 0) {
            this.ivBack.setOnClickListener(callbackOnBackListener);
            this.tvLogin.setOnClickListener(callbackOnLoginListener);
        }
        if ((dirtyFlags & (0x4a0L)) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.tvSubmit.setAlpha(viewModelGetCodeEnabledFloat1fFloat04f);
            }
        }
        if ((dirtyFlags & (0x6a0L)) != 0) {
            // Sets the send-code listener and makes tvSubmit clickable only while getCodeEnabled
            // is true; a null or false value leaves the button unclickable.
            ViewBindingAdapter.setOnClick(this.tvSubmit, callbackOnSendCodeListener, viewModelGetCodeEnabledSafeUnbox);
        }
        if ((dirtyFlags & (0x484L)) != 0) {
            TextBindingAdapters.setTextRes(this.tvHint, viewModelSecondsSafeUnbox, true, null);
        }
        if ((dirtyFlags & (0x481L)) != 0) {
            this.tvLogin.setVisibility(viewModelStatusREGISTERViewVISIBLEViewGONE);
        }
    }

    /**
     * Wraps a GetCodeClickHandler so it can be used as a click listener; executeBindings keeps one
     * instance and swaps the handler through setValue on each pass.
     */
    public static class SendCodeClickListener implements View.OnClickListener {
        public GetCodeFragment.GetCodeClickHandler value;

        public SendCodeClickListener() {}

        public SendCodeClickListener setValue(GetCodeFragment.GetCodeClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is attached, because setValue hands back
            // null instead of this for a null handler.
            this.value.onGetCodeClick(view);
        }

        /**
         * The int argument is ignored; this constructor leaves value null until setValue is
         * called.
         */
        public SendCodeClickListener(int i) {}
    }

    public static class LoginClickListener implements View.OnClickListener {
        public GetCodeFragment.GetCodeClickHandler value;

        public LoginClickListener() {}

        public LoginClickListener setValue(GetCodeFragment.GetCodeClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tvLogin click to the handler's onLoginClick.
            this.value.onLoginClick(view);
        }

        public LoginClickListener(int i) {}
    }

    public static class BackClickListener implements View.OnClickListener {
        public GetCodeFragment.GetCodeClickHandler value;

        public BackClickListener() {}

        public BackClickListener setValue(GetCodeFragment.GetCodeClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the ivBack click to the handler's onBackClick.
            this.value.onBackClick(view);
        }

        public BackClickListener(int i) {}
    }
}
