/*
 * Keeps the quick-login screen's views in step with an AccountViewModel, a boxed dark-mode flag
 * and a QuickLoginHandler. The three setters and the three LiveData callbacks only OR a bit into
 * mDirtyFlags under the object's lock and then ask for a rebind, so any number of changes made
 * before the next pass are merged into it. executeBindings then copies and clears the bits in one
 * locked step, reads only the inputs those bits name, and writes only the views that depend on
 * them. LiveData observers are attached inside executeBindings, so a new viewModel's fields are
 * watched from its next pass on. Clicks reach the handler through four reusable listener objects.
 */
package account.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import agreement.AgreementDialogText;
import app.textbinding.TextBindingAdapters;
import com.dorratec.accountcoreui.widget.InputCodeView;
import com.dorratec.accountcoreui.widget.MeNameView;
import com.dorratec.accountui.R;
import com.dorratec.accountui.account.LoginQuickFragment.QuickLoginHandler;
import generated.BR;
import account.viewmodel.AccountViewModel;

/**
 * Binds the quick-login layout to an AccountViewModel, a dark-mode flag and a QuickLoginHandler.
 * Each input owns one bit of mDirtyFlags: 0x1 viewModel.forgetPassActive, 0x2 viewModel.hintText,
 * 0x4 viewModel.bindSuccess, 0x8 viewModel, 0x10 darkMode, 0x20 presenter and 0x40 full refresh.
 * executeBindings updates only the views whose bits are set.
 */
public class MeAccountLoginQuickFragBindingImpl extends MeAccountLoginQuickFragBinding {

    /**
     * Null, so mapBindings maps no included layouts and this binding has no child bindings to
     * manage.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its binding-array slot, for views that are found by id rather than by a
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0; only its background is bound, and it follows darkMode.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The plain View in slot 6. Its background color follows darkMode and its visibility follows
     * bindSuccess.
     */
    @NonNull
    public final View mboundView1;
    // listeners
    @Nullable
    public BackClickListener mBackClickListener;
    /**
     * Each listener field stays null until executeBindings first needs it and is then reused.
     * withHandler swaps in the current handler instead of a new object being allocated.
     */
    @Nullable
    public LoginClickListener mLoginClickListener;
    @Nullable
    public ForgetClickListener mForgetClickListener;
    @Nullable
    public CodeHintClickListener mCodeHintClickListener;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_title has no binding expression. It is only looked up by id, into slot 13 of the
        // 14-slot bindings array.
        sViewsWithIds.put(R.id.iv_title, 13);
    }

    /**
     * mapBindings walks the inflated tree and fills a 14-slot array, tagged views by their tag
     * index and iv_title through sViewsWithIds. The three-argument constructor then takes the
     * views out of that array.
     */
    public MeAccountLoginQuickFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the view type the base class expects, so a layout whose slot holds
     * another view type makes the cast throw ClassCastException here.
     */
    public MeAccountLoginQuickFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, ids 0 to 2 in onFieldChange. The base
        // binding sizes its observer table from it, so it must cover every id passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3,
                (Button) bindings[9],
                (CheckBox) bindings[12],
                (TextView) bindings[11],
                (InputCodeView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[13],
                (MeNameView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // mapBindings found these views through their tags. Clearing the tags leaves them free for
        // other use.
        this.loginButton.setTag(null);
        this.agreeBox.setTag(null);
        this.codeHintText.setTag(null);
        this.codeInputView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[6];
        this.mboundView1.setTag(null);
        this.nameView.setTag(null);
        this.sendCodeButton.setTag(null);
        this.phoneText.setTag(null);
        this.titleText.setTag(null);
        this.registerButton.setTag(null);
        this.forgotButton.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil can later return it for that
        // root view.
        setRootTag(root);
        // Schedules the first full pass. Without it, no view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so this recomputes everything.
            mDirtyFlags = 0x40L;
        }
        // The base binding schedules executeBindings instead of running it now. Setter calls made
        // before that pass only add bits, so they all land in one pass.
        requestRebind();
    }

    /**
     * sIncludes is null, so only this binding's own bits decide the result. The read is locked,
     * like every write to mDirtyFlags.
     */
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
        // Each branch casts the object to the variable's type, so a wrong type for a known id
        // throws ClassCastException instead of returning false.
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
        } else if (BR.darkMode == variableId) {
            setDarkMode((Boolean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((QuickLoginHandler) variable);
        } else {
            // An unknown variable id is reported as not set; it does not throw.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        // The field is written before the bit is set. A pass that starts in between reads the new
        // viewModel in that pass and once more in the following one.
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A change that arrives during a pass is therefore kept for the next pass.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers registered on this binding through its
        // Observable interface; it does not update any view itself.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setDarkMode(@Nullable Boolean darkMode) {
        // A null value is stored as is. executeBindings then keeps darkMode false, which picks the
        // non-dark resources.
        this.mDarkMode = darkMode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.darkMode);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable QuickLoginHandler presenter) {
        // A null presenter makes the next pass clear all four click listeners, and sendCodeButton
        // also gets a null listener.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration in executeBindings: 0
        // is forgetPassActive, 1 is hintText and 2 is bindSuccess.
        switch (localFieldId) {
            case 0:
                return onDarkModeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        // Slots with no case here are not observed by this binding, so false reports no change and
        // no rebind follows.
        return false;
    }

    /**
     * Handles slot 0, which executeBindings registers to viewModel.forgetPassActive. Bit 0x1 makes
     * the next pass rewrite the send-code button's alpha, listener and clickable state.
     */
    public final boolean onDarkModeChanged(MutableLiveData<Boolean> DarkMode, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, which is registered to viewModel.hintText. Bit 0x2 makes the next pass
     * rewrite phoneText's text.
     */
    public final boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, which is registered to viewModel.bindSuccess. Bit 0x4 makes the next pass
     * reset the visibility of the nine views that bindSuccess switches.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each viewModel-field block tests its field's own bit plus the viewModel bit 0x8 and full
     * refresh 0x40, so a new viewModel or invalidateAll re-reads everything. For example, with
     * only 0x2 set, only the 0x6f and 0x4a tests pass. hintText is then read, and phoneText's text
     * is the only view write.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter that runs during the
            // pass sets bits in the fresh mDirtyFlags and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three inputs are copied to locals after the lock is released, so the whole pass
        // works from one value of each even if a setter runs meanwhile.
        AccountViewModel viewModel = this.mViewModel;
        int viewModelBindSuccessBooleanGone = 0;
        float uiCodeInputAlphaFloat = 0f;
        String viewModelHintText = null;
        boolean viewModelForgetPassActive = false;
        int viewModelBindSuccessBooleanVisible = 0;
        boolean darkMode = false;
        QuickLoginHandler presenter = this.mPresenter;
        Boolean darkModeBoolean = this.mDarkMode;
        Drawable uiIconIcRegisterDefault = null;
        int uiTitleTextColor = 0;
        int uiBottomLineColor = 0;
        int uiTitleColor = 0;
        int uiPhoneTextColor = 0;
        int uiBackColor = 0;
        LoginClickListener presenterLoginClick = null;
        BackClickListener presenterBackClick = null;
        ForgetClickListener presenterForgetClick = null;
        CodeHintClickListener presenterCodeHintClick = null;

        // 0x6f covers every input bit except darkMode (0x10), which has its own block below.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x69 adds the presenter bit (0x20) to forgetPassActive, viewModel and full refresh.
            // The sendCodeButton click binding below needs this value whenever the presenter
            // changes.
            if ((dirtyFlags & 0x69L) != 0) {
                LiveData<Boolean> forgetPassActive = null;

                    if (viewModel != null) {
                        // read viewModel.forgetPassActive
                        forgetPassActive = viewModel.forgetPassActive;
                    }
                // Registering on every evaluation moves the observer to the current viewModel's
                // LiveData. It drops the observer when viewModel or the field is null.
                updateLiveDataRegistration(0, forgetPassActive);
                // A null viewModel, LiveData or value unboxes to false.
                viewModelForgetPassActive = safeUnbox(forgetPassActive != null ? forgetPassActive.getValue() : null);

                // With only the presenter bit 0x20 set, the value is still read for the
                // sendCodeButton click binding. The alpha stays at its default and is not applied,
                // because setAlpha runs only under 0x49.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModelForgetPassActive) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // When forgetPassActive is false, the send-code button is drawn at 0.4 alpha; when
                // true, it is fully opaque.
                if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModelForgetPassActive) {
                        uiCodeInputAlphaFloat = 1.0f;
                    } else {
                        uiCodeInputAlphaFloat = 0.4f;
                    }
                }

            }
            if ((dirtyFlags & 0x4aL) != 0) {
                LiveData<String> hintText = null;

                    if (viewModel != null) {
                        // read viewModel.hintText
                        hintText = viewModel.hintText;
                    }
                updateLiveDataRegistration(1, hintText);
                // The String is passed on without unboxing. A null value therefore reaches
                // phoneText as null, just as a null viewModel does.
                if (hintText != null) {
                    viewModelHintText = hintText.getValue();
                }

            }
            // Runs for bindSuccess (0x4), a new viewModel (0x8) or a full refresh (0x40).
            if ((dirtyFlags & 0x4cL) != 0) {
                LiveData<Boolean> bindSuccess = null;

                    if (viewModel != null) {
                        // read viewModel.bindSuccess
                        bindSuccess = viewModel.bindSuccess;
                    }
                updateLiveDataRegistration(2, bindSuccess);
                // A null value reads as false. False shows the agreement box, code hint, divider,
                // name view, send-code button and title, and hides the login button, code input
                // and phone text. True swaps the two groups.
                boolean viewModelBindSuccess = safeUnbox(bindSuccess != null ? bindSuccess.getValue() : null);
                if ((dirtyFlags & 0x4cL) != 0) {
                    if (viewModelBindSuccess) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80L;
                    }
                }


                    if (viewModelBindSuccess) {
                        viewModelBindSuccessBooleanGone = View.GONE;
                    } else {
                        viewModelBindSuccessBooleanGone = View.VISIBLE;
                    }
                    if (viewModelBindSuccess) {
                        viewModelBindSuccessBooleanVisible = View.VISIBLE;
                    } else {
                        viewModelBindSuccessBooleanVisible = View.GONE;
                    }
            }
        }
        // 0x50 means darkMode changed or a full refresh. A null darkMode keeps the default of
        // false.
        if ((dirtyFlags & 0x50L) != 0) {

                if (darkModeBoolean != null) {
                    // read darkMode
                    darkMode = darkModeBoolean;
                }
            if ((dirtyFlags & 0x50L) != 0) {
                if (darkMode) {
                    dirtyFlags |= 0x515400L;
                } else {
                    dirtyFlags |= 0x28aa00L;
                }
            }


                // Each color is resolved against the view it is applied to, so that view supplies
                // the resources.
                uiBackColor = darkMode ? getColorFromResource(mboundView0, com.dorratec.accountcoreui.R.color.com_color_black) : getColorFromResource(mboundView0, com.dorratec.accountcoreui.R.color.com_color_white);
                // The divider View, titleText, registerButton and phoneText each take one of two
                // color resources, chosen by darkMode. The colors are looked up again on every
                // dark-mode pass.
                uiBottomLineColor = darkMode ? getColorFromResource(mboundView1, com.dorratec.accountcoreui.R.color.com_color_white_15) : getColorFromResource(mboundView1, com.dorratec.accountcoreui.R.color.com_color_account_divider);
                    uiTitleColor = darkMode ? getColorFromResource(titleText, com.dorratec.accountcoreui.R.color.com_color_account_gray_light) : getColorFromResource(titleText, com.dorratec.accountcoreui.R.color.com_color_account_gray);
                    uiTitleTextColor = darkMode ? getColorFromResource(registerButton, com.dorratec.accountcoreui.R.color.com_color_account_gray_light) : getColorFromResource(registerButton, com.dorratec.accountcoreui.R.color.com_color_account_gray);
            uiPhoneTextColor = darkMode ? getColorFromResource(phoneText, com.dorratec.accountcoreui.R.color.com_color_account_gray_light) : getColorFromResource(phoneText, com.dorratec.accountcoreui.R.color.com_color_account_gray);
                // AppCompatResources.getDrawable also loads vector drawables on older platform
                // versions. darkMode picks which of the two drawables iconView shows.
                uiIconIcRegisterDefault = darkMode ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_zf_zhxt_return_white) : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_zf_zhxt_return_black);
        }

        if ((dirtyFlags & 0x69L) != 0) {
            // The back, forget and code-hint listeners depend only on the presenter. They are
            // rebuilt only when the presenter (0x20) or everything (0x40) changed.
            if ((dirtyFlags & 0x60L) != 0 && presenter != null) {
                if (mBackClickListener == null) {
                    mBackClickListener = new BackClickListener();
                }
                presenterBackClick = mBackClickListener.withHandler(presenter);
                if (mForgetClickListener == null) {
                    mForgetClickListener = new ForgetClickListener();
                }
                presenterForgetClick = mForgetClickListener.withHandler(presenter);
                if (mCodeHintClickListener == null) {
                    mCodeHintClickListener = new CodeHintClickListener();
                }
                presenterCodeHintClick = mCodeHintClickListener.withHandler(presenter);
            }
            // The login listener is also built when only viewModel or forgetPassActive changed,
            // because sendCodeButton's click is rebound then too. With a null presenter it stays
            // null, and the views' click listeners are cleared.
            if (presenter != null) {
                if (mLoginClickListener == null) {
                    mLoginClickListener = new LoginClickListener();
                }
                presenterLoginClick = mLoginClickListener.withHandler(presenter);
            }
        }
        // 0x60 is presenter or full refresh, so a pass caused only by the viewModel leaves these
        // four listeners as they were.
        if ((dirtyFlags & 0x60L) != 0) {
            this.loginButton.setOnClickListener(presenterLoginClick);
            this.codeHintText.setOnClickListener(presenterCodeHintClick);
            this.iconView.setOnClickListener(presenterBackClick);
            this.forgotButton.setOnClickListener(presenterForgetClick);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // Both values come from the same boolean, so exactly one of the two view groups is
            // visible after each write.
            this.loginButton.setVisibility(viewModelBindSuccessBooleanVisible);
            this.agreeBox.setVisibility(viewModelBindSuccessBooleanGone);
            this.codeHintText.setVisibility(viewModelBindSuccessBooleanGone);
            this.codeInputView.setVisibility(viewModelBindSuccessBooleanVisible);
            this.mboundView1.setVisibility(viewModelBindSuccessBooleanGone);
            this.nameView.setVisibility(viewModelBindSuccessBooleanGone);
            this.sendCodeButton.setVisibility(viewModelBindSuccessBooleanGone);
            this.phoneText.setVisibility(viewModelBindSuccessBooleanVisible);
            this.titleText.setVisibility(viewModelBindSuccessBooleanGone);
        }
        // The agreement text is set only on a full refresh, that is, at construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            // AgreementDialogText builds the text from the root view's context, and nothing else
            // in this binding rewrites it.
            this.agreeBox.setText(AgreementDialogText.getText(getRoot().getContext()));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // All dark-mode output is written together. The two color backgrounds go through
            // Converters.convertColorToDrawable, and nameView gets the flag itself instead of a
            // color.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, uiIconIcRegisterDefault);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(uiBackColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(uiBottomLineColor));
            this.nameView.setDarkMode(darkMode);
            this.phoneText.setTextColor(uiPhoneTextColor);
            this.titleText.setTextColor(uiTitleColor);
            this.registerButton.setTextColor(uiTitleTextColor);
        }
        // setAlpha needs API 11, hence the SDK check.
        if ((dirtyFlags & 0x49L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11
            this.sendCodeButton.setAlpha(uiCodeInputAlphaFloat);
        }
        // sendCodeButton reuses the login listener. Its clickable state follows forgetPassActive,
        // so the button is not clickable while that value is false.
        if ((dirtyFlags & 0x69L) != 0) {
            ViewBindingAdapter.setOnClick(this.sendCodeButton, presenterLoginClick, viewModelForgetPassActive);
        }
        // Shows viewModel.hintText in the phone text. The value is null when viewModel or its
        // LiveData is null.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextBindingAdapters.setTextString(this.phoneText, viewModelHintText, true, null);
        }
    }
    // Listener Stub Implementations

    public static class LoginClickListener implements View.OnClickListener {
        /**
         * loginButton and sendCodeButton share this one instance, so a new handler from
         * withHandler reaches both views at once.
         */
        public QuickLoginHandler mHandler;

        /**
         * One instance per binding is reused across passes. A null handler returns null, so
         * setOnClickListener clears the listener instead of attaching an instance with no handler.
         */
        public LoginClickListener withHandler(QuickLoginHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        /**
         * Passes the clicked view along, so the handler receives loginButton or sendCodeButton,
         * whichever was tapped.
         */
        @Override
        public void onClick(View arg0) {
            this.mHandler.onLoginClick(arg0);
        }
    }

    /**
     * Same pattern as LoginClickListener. executeBindings attaches it to forgotButton, and it
     * forwards to onForgetClick.
     */
    public static class ForgetClickListener implements View.OnClickListener {
        public QuickLoginHandler mHandler;

        public ForgetClickListener withHandler(QuickLoginHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mHandler.onForgetClick(arg0);
        }
    }

    /**
     * Same pattern, attached to codeHintText and forwarding to onCodeHintClick.
     */
    public static class CodeHintClickListener implements View.OnClickListener {
        public QuickLoginHandler mHandler;

        public CodeHintClickListener withHandler(QuickLoginHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mHandler.onCodeHintClick(arg0);
        }
    }

    /**
     * Same pattern, attached to iconView and forwarding to onBackClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        public QuickLoginHandler mHandler;

        public BackClickListener withHandler(QuickLoginHandler handler) {
            this.mHandler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mHandler.onBackClick(arg0);
        }
    }
}
