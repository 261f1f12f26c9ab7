/*
 * Holds the state and one-shot events behind the account screens: password login, quick code
 * login, third-party login, and a shared get-code then set-password flow used for registering,
 * resetting a password and binding a phone or email. Screens read the MutableLiveData fields for
 * titles, labels and button states, and the SingleLiveEvent fields for loading, dialogs, toasts
 * and navigation. Requests go to the repository from AccountRepository.getInstance(), and
 * callbacks post results only while a screen still observes the related enable field; get-code
 * callbacks also need getCodeStatus to still match the status the request started with.
 * getCodeCommit stores the country code and name, a verified code stores the vtoken, and
 * setPassCommit reads them all, so these calls must run in that order; clearGetCode resets them.
 */
package com.dorratec.account.me.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.account.R;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.account.data.api.entity.GetCodeEntity;
import com.dorratec.account.data.database.model.UserInfo;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.account.data.me.AccountRepository;
import com.dorratec.account.data.me.IAccountRepository;
import com.dorratec.account.data.me.ThirdPlatform;
import com.dorratec.account.data.me.remote.AccountManager;
import com.dorratec.account.data.me.remote.ThirdLoginManager;
import com.dorratec.account.me.account.getcode.GetCodeStatus;
import com.dorratec.common.livedata.SingleLiveEvent;
import com.dorratec.component.util.SkinResources;
import com.dorratec.net.BaseEntity;

public class AccountViewModel extends ViewModel {

    /**
     * Besides its value, this field's observer count gates the thirdLogin callbacks. In the same
     * way, loginCommitEnable gates login, quickLoginCommitEnable gates both quick-login calls,
     * getCodeCommitEnable gates requestCode and getCodeCommit, and setPassCommitEnable gates
     * setPassCommit and the automatic login after registering.
     */
    public final MutableLiveData<Boolean> accountMainEnable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginCommitEnable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loginByPhone = new MutableLiveData<>();
    /**
     * A string resource ID for the toggle label, which names the method not in use: phone login
     * shows the by-email text.
     */
    public final MutableLiveData<Integer> loginByString = new MutableLiveData<>();

    public final MutableLiveData<Boolean> quickLoginCommitEnable = new MutableLiveData<>();
    /**
     * Becomes true only after quickLoginFirstCommit's code request succeeds.
     */
    public final MutableLiveData<Boolean> showQuickLoginSecond = new MutableLiveData<>(false);
    public final MutableLiveData<String> quickLoginName = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getCodeCommitEnable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> setPassCommitEnable = new MutableLiveData<>();

    public final MutableLiveData<String> countryCode = new MutableLiveData<>();
    public final MutableLiveData<GetCodeStatus> getCodeStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getCodeByPhone = new MutableLiveData<>();
    public final MutableLiveData<Integer> getCodeTitleContent = new MutableLiveData<>();
    public final MutableLiveData<Integer> setPassTitleContent = new MutableLiveData<>();
    public final MutableLiveData<Integer> getCodeByString = new MutableLiveData<>();
    public final MutableLiveData<Integer> setPassCommitText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> receiveVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> agreeVisible = new MutableLiveData<>();
    /**
     * Derived from getCodeStatus in the constructor, so it has no setter of its own.
     */
    public final LiveData<Boolean> getCodeChangeVisible;
    /**
     * Only stored and returned here. Nothing in this class acts on it.
     */
    private boolean enableRotation;

    /**
     * SingleLiveEvent fields carry one-shot signals such as dialogs and navigation, while the
     * MutableLiveData fields above hold lasting screen state.
     */
    public final SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> goNext = new SingleLiveEvent<>();

    public final SingleLiveEvent<String> errorDialog = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> goLoginDialog = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> goRegisterDialog = new SingleLiveEvent<>();

    public final SingleLiveEvent<String> toast = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> goBack = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> finish = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> countDown = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> selfLoginDialog = new SingleLiveEvent<>();
    /**
     * Values carried from getCodeCommit to setPassCommit, and on to the login after registering.
     * They stay set until clearGetCode.
     */
    private String mGetCodeCountryCode;
    private String mGetCodeName;
    private String mGetCodeVtoken;
    private String mGetCodePass;

    private IAccountRepository mAccountRepository;

    /**
     * Buttons start disabled, the flow starts as REGISTER and the country code starts as 86, so
     * observers get values at once.
     */
    public AccountViewModel() {
        mAccountRepository = AccountRepository.getInstance();
        loginCommitEnable.setValue(false);
        getCodeCommitEnable.setValue(false);
        setPassCommitEnable.setValue(false);
        getCodeStatus.setValue(GetCodeStatus.REGISTER);
        countryCode.setValue("86");
        // Hidden only the first time the register page is entered
        getCodeChangeVisible = Transformations.map(getCodeStatus, (getCodeStatus) -> {
            // Transformations.map runs this only while the result is observed, so the repository
            // flag is set when a screen first observes a REGISTER value. From then on every
            // status, REGISTER included, maps to true.
            if (GetCodeStatus.REGISTER == getCodeStatus && !mAccountRepository.isEnteredRegister()) {
                mAccountRepository.setEnteredRegister(true);
                return false;
            }
            return true;
        });
    }

    public LiveData<UserInfo> getLoginUserInfo() {
        return mAccountRepository.getLoginUserInfo();
    }

    public void setGetCodeStatus(final GetCodeStatus status) {
        // Set first because setGetCodeByPhone reads the status back from this field.
        getCodeStatus.setValue(status);

        int title, resetTitle, setPassText;

        switch (status) {
            case FORGET_PASS:
                title = R.string.me_reset_pass;
                resetTitle = R.string.me_set_new_pass;
                setPassText = R.string.me_confirm_reset;
                receiveVisible.setValue(false);
                agreeVisible.setValue(false);
                break;
            case THIRD_BIND:
                title = R.string.me_bind_phone;
                resetTitle = R.string.me_set_pass;
                setPassText = R.string.me_login;
                receiveVisible.setValue(false);
                agreeVisible.setValue(true);
                break;
            case REGISTER:
            default:
                title = R.string.me_register_dorratec;
                resetTitle = R.string.me_register_dorratec;
                setPassText = R.string.me_register;
                receiveVisible.setValue(true);
                agreeVisible.setValue(true);
                break;
        }

        getCodeTitleContent.setValue(title);
        setPassTitleContent.setValue(resetTitle);
        setPassCommitText.setValue(setPassText);

        getCodeCommitEnable.setValue(false);
        setPassCommitEnable.setValue(false);

        // Reapplies the phone or email label only once a method has been chosen, so the label
        // matches the new flow.
        if (getCodeByPhone.getValue() != null) {
            setGetCodeByPhone(getCodeByPhone.getValue());
        }
    }

    /**
     * The label always names the other method, as in the FORGET_PASS case: phone gives
     * me_forget_by_email.
     */
    public void setGetCodeByPhone(final boolean phone) {
        getCodeByPhone.setValue(phone);

        GetCodeStatus status = getCodeStatus.getValue();
        // With no status there is no flow to label, so only the phone flag is stored.
        if (status == null) return;

        int textContent;

        switch (status) {
            case FORGET_PASS:
                if (phone) {
                    textContent = R.string.me_forget_by_email;
                } else {
                    textContent = R.string.me_forget_by_phone;
                }
                break;
            case THIRD_BIND:
                // Binding also retitles the page, because the bound target switches between phone
                // and email.
                if (phone) {
                    getCodeTitleContent.setValue(R.string.me_bind_phone);
                    textContent = R.string.me_bind_by_email;
                } else {
                    getCodeTitleContent.setValue(R.string.me_bind_email);
                    textContent = R.string.me_bind_by_phone;
                }
                break;
            case REGISTER:
            default:
                if (phone) {
                    textContent = R.string.me_register_by_email;
                } else {
                    textContent = R.string.me_register_by_phone;
                }
                break;
        }

        getCodeByString.setValue(textContent);
    }

    /**
     * The label names the other method, so a phone login shows the by-email option.
     */
    public void setLoginByPhone(final boolean isByPhone) {
        loginByPhone.setValue(isByPhone);

        int textContent;
        if (isByPhone) {
            textContent = R.string.me_login_by_email;
        } else {
            textContent = R.string.me_login_by_phone;
        }
        loginByString.setValue(textContent);
    }

    /**
     * Logs in with the stored country code, name and password once registration succeeds. The
     * self-login dialog shows meanwhile, and a failure opens the go-to-login dialog rather than an
     * error dialog.
     */
    private void login(@NonNull View view, final GetCodeStatus status) {
        selfLoginDialog.setValue(true);
        final ApiCallback<BaseEntity> apiCallback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // Acts only if the set-password screen is still observed and the flow has not
                // changed since registering began.
                if (setPassCommitEnable.hasObservers() && status != null && status == getCodeStatus.getValue()) {
                    selfLoginDialog.setValue(false);
                    setToast(SkinResources.getString(view, R.string.me_login_success));
                    finish.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (setPassCommitEnable.hasObservers() && status != null && status == getCodeStatus.getValue()) {
                    selfLoginDialog.setValue(false);
                    goLoginDialog.setValue(SkinResources.getString(view, R.string.me_self_login_failed));
                }
            }
        };

        // With no stored name or password, no request is sent and the failure path runs at once.
        if (TextUtils.isEmpty(mGetCodeName) || TextUtils.isEmpty(mGetCodePass)) {
            apiCallback.onError(null, -1, "");
        } else {
            mAccountRepository.login(mGetCodeCountryCode, mGetCodeName, mGetCodePass, apiCallback);
        }
    }

    /**
     * Shows loading, sends the login, and on success shows a toast and finishes. Error code 211
     * opens the register dialog and any other error opens the error dialog.
     */
    public void login(@NonNull View view, final String countryCode, final String name, final String pass) {
        showLoading.setValue(true);
        mAccountRepository.login(countryCode, name, pass, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (loginCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setToast(SkinResources.getString(view, R.string.me_login_success));
                    finish.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (loginCommitEnable.hasObservers()) {
                    showLoading.setValue(false);

                    if (211 == errorCode) {
                        // An empty country code marks an email login, so the email text is picked;
                        // any code picks the phone text.
                        int content = TextUtils.isEmpty(countryCode) ?
                                R.string.me_email_not_register : R.string.me_phone_not_register;
                        goRegisterDialog.setValue(SkinResources.getString(view, content));
                    } else {
                        setErrorDialog(fromErrCodeToMessage(view.getContext(), errorCode, errorMessage));
                    }
                }
            }
        });
    }

    /**
     * Quick login with a received code. Success toasts and finishes, and failure shows the mapped
     * error dialog.
     */
    public void quickLogin(@NonNull View view, final String countryCode, final String name, String authCode) {
        showLoading.setValue(true);
        mAccountRepository.quickLogin(countryCode, name, authCode, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (quickLoginCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setToast(SkinResources.getString(view, R.string.me_login_success));
                    finish.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (quickLoginCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setErrorDialog(fromErrCodeToMessage(view.getContext(),errorCode, errorMessage));
                }
            }
        });
    }

    /**
     * First step of quick login: requests a code with the given check values and false as the
     * flag, where requestCode passes true. On success it reveals the second step, and on failure
     * it shows a toast rather than a dialog.
     */
    public void quickLoginFirstCommit(final Context context, final String countryCode, final String name,
                                      String challenge, String validate, String seccode) {
        showLoading.setValue(true);
        mAccountRepository.requestCode(countryCode, name, challenge, validate, seccode,
                false, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (quickLoginCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    showQuickLoginSecond.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (quickLoginCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setToast(fromErrCodeToMessage(context, errorCode, errorMessage));
                }
            }
        });
    }

    public void requestCode(final Context context, final GetCodeStatus codeStatus, final String countryCode, final String name,
                            String challenge, String validate, String seccode) {
        // The countdown starts before the request, so the button waits at once. Only an error
        // stops it, because success does nothing.
        countDown.setValue(true);

        ApiCallback apiCallback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {}

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (getCodeCommitEnable.hasObservers() && codeStatus == getCodeStatus.getValue()) {
                    countDown.setValue(false);
                    String errorContent = fromErrCodeToMessage(context, errorCode, errorMessage);
                    showGetCodeError(context, codeStatus, countryCode, errorCode, errorContent);
                }
            }
        };

        // FORGET_PASS requests a reset code, and every other status uses the general code request
        // with true.
        switch (codeStatus) {
            case FORGET_PASS:
                mAccountRepository.requestResetPassCode(countryCode, name, challenge, validate, seccode, apiCallback);
                break;
            case REGISTER:
            case THIRD_BIND:
            default:
                mAccountRepository.requestCode(countryCode, name, challenge, validate, seccode, true, apiCallback);
                break;
        }
    }

    /**
     * Checks the code, or binds the account for THIRD_BIND, and on success moves to the
     * set-password step. The country code and name are stored before the request so that
     * setPassCommit can use them.
     */
    public void getCodeCommit(final Context context, final GetCodeStatus codeStatus, final String countryCode,
                              final String name, String authCode) {
        mGetCodeCountryCode = countryCode;
        mGetCodeName = name;

        showLoading.setValue(true);

        ApiCallback apiCallback = new ApiCallback<GetCodeEntity>() {

            @Override
            public void onSuccess(GetCodeEntity entity) {
                if (getCodeCommitEnable.hasObservers() && codeStatus == getCodeStatus.getValue()) {
                    // A vtoken is kept only when non-empty and outside THIRD_BIND, whose wrapped
                    // result never carries one. A blank vtoken leaves an earlier one in place.
                    if (entity != null && !TextUtils.isEmpty(entity.vtoken)
                            && GetCodeStatus.THIRD_BIND != codeStatus) {
                        mGetCodeVtoken = entity.vtoken;
                    }
                    showLoading.setValue(false);
                    goNext.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (getCodeCommitEnable.hasObservers() && codeStatus == getCodeStatus.getValue()) {
                    showLoading.setValue(false);
                    String errorContent = fromErrCodeToMessage(context, errorCode, errorMessage);
                    showGetCodeError(context, codeStatus, countryCode, errorCode, errorContent);
                }
            }
        };

        switch (codeStatus){
            case FORGET_PASS:
                mAccountRepository.verifyVCode(countryCode, name, authCode, false, apiCallback);
                break;
            case THIRD_BIND:
                // The bind reply is copied into a GetCodeEntity with only errcode and errmsg, so
                // that the shared callback can handle it like a verification reply.
                mAccountRepository.bindAccount(countryCode, name, authCode, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        GetCodeEntity getCodeEntity = new GetCodeEntity();
                        getCodeEntity.errcode = entity.errcode;
                        getCodeEntity.errmsg = entity.errmsg;
                        apiCallback.onSuccess(getCodeEntity);
                    }

                    @Override
                    public void onError(Throwable e, int errorCode, String errorMessage) {
                        apiCallback.onError(e, errorCode, errorMessage);
                    }
                });
                break;
            case REGISTER:
            default:
                mAccountRepository.verifyVCode(countryCode, name, authCode, true, apiCallback);
                break;
        }
    }

    /**
     * Picks the dialog for a failed code step. Example: FORGET_PASS with an empty country code and
     * error 211 shows me_email_not_register. Error 202 in REGISTER opens the go-to-login dialog
     * with the mapped text, while 202 elsewhere shows the email or phone bound text.
     */
    private void showGetCodeError(Context context, GetCodeStatus codeStatus, String countryCode, int errorCode, String errorContent) {
        if (202 == errorCode) {
            if (GetCodeStatus.REGISTER == codeStatus) {
                goLoginDialog.setValue(errorContent);
            } else {
                if (TextUtils.isEmpty(countryCode)) {
                    setErrorDialog(SkinResources.getString(context, R.string.me_email_bound));
                } else {
                    setErrorDialog(SkinResources.getString(context, R.string.me_phone_bound));
                }
            }
        } else if (211 == errorCode) {
            if (GetCodeStatus.FORGET_PASS == codeStatus) {
                if (TextUtils.isEmpty(countryCode)) {
                    setErrorDialog(SkinResources.getString(context, R.string.me_email_not_register));
                } else {
                    setErrorDialog(SkinResources.getString(context, R.string.me_phone_not_register));
                }
            } else {
                setErrorDialog(errorContent);
            }
        } else {
            setErrorDialog(errorContent);
        }
    }

    /**
     * Clears every value that the get-code and set-password steps carry over.
     */
    public void clearGetCode() {
        mGetCodeCountryCode = null;
        mGetCodeName = null;
        mGetCodeVtoken = null;
        mGetCodePass = null;
    }

    /**
     * The password is stored first, even if the method returns early, because the login after
     * registering reads it from the field.
     */
    public void setPassCommit(final View view, final boolean isNewsSubscribe, final String pass) {
        mGetCodePass = pass;

        final GetCodeStatus status = getCodeStatus.getValue();
        if (status == null) return;

        showLoading.setValue(true);
        ApiCallback apiCallback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                if (setPassCommitEnable.hasObservers() && status == getCodeStatus.getValue()) {
                    showLoading.setValue(false);

                    // After a reset the flow moves on, after registering it logs in with the
                    // stored details, and after a bind it finishes at once.
                    switch (status) {
                        case FORGET_PASS:
                            goNext.setValue(true);
                            break;
                        case REGISTER:
                            login(view, status);
                            break;
                        case THIRD_BIND:
                            setToast(SkinResources.getString(view, R.string.me_login_success));
                            finish.setValue(true);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (setPassCommitEnable.hasObservers() && status == getCodeStatus.getValue()) {
                    showLoading.setValue(false);
                    setErrorDialog(fromErrCodeToMessage(view.getContext(), errorCode, errorMessage));
                }
            }
        };

        // The default label sends any other status to register, while THIRD_BIND still matches its
        // own case below. Binding only sets a password, since the account was bound in
        // getCodeCommit.
        switch (status) {
            case FORGET_PASS:
                mAccountRepository.resetPassword(mGetCodeCountryCode, mGetCodeName, pass, mGetCodeVtoken, apiCallback);
                break;
            case REGISTER:
            default:
                mAccountRepository.register(mGetCodeCountryCode, mGetCodeName, pass, mGetCodeVtoken,
                        isNewsSubscribe, apiCallback);
                break;
            case THIRD_BIND:
                mAccountRepository.initPassword(pass, apiCallback);
                break;
        }
    }

    /**
     * Runs the platform's sign-in and then binds its auth data through the repository. Failure or
     * cancel from the platform goes to the same error path as a failed bind.
     */
    public void thirdLogin(final View view, final ThirdPlatform platform) {
        showLoading.setValue(true);
        final ApiCallback<UserInfo> apiCallback = new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo entity) {
                if (accountMainEnable.hasObservers()) {
                    showLoading.setValue(false);

                    // A user with neither a mobile number nor an email goes on to the next step,
                    // and any other user is logged in and the screen finishes.
                    if (TextUtils.isEmpty(entity.getMobile()) && TextUtils.isEmpty(entity.getMail())) {
                        goNext.setValue(true);
                    } else {
                        setToast(SkinResources.getString(view, R.string.me_login_success));
                        finish.setValue(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e, int errorCode, String errorMessage) {
                if (accountMainEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setErrorDialog(errorMessage);
                }
            }
        };

        mAccountRepository.thirdLogin(platform, new ThirdLoginManager.OnThirdCallback() {
            @Override
            public void onSuccess(ThirdPlatform platform, AccountManager.AuthData authData) {
                bindThirdAccount(platform, authData, apiCallback);
            }

            @Override
            public void onFailed(int errorMessage) {
                if (apiCallback != null) {
                    String failed = SkinResources.getString(view, errorMessage);
                    apiCallback.onError(null, -1, failed);
                }
            }

            @Override
            public void onCancel(int notInstallMessage, int platformName) {
                if (apiCallback != null) {
                    // A platform name of -1 uses the message alone; otherwise the platform name is
                    // formatted into it.
                    String notInstall = platformName != -1 ?
                            SkinResources.getString(view, notInstallMessage, SkinResources.getString(view, platformName))
                            : SkinResources.getString(view, notInstallMessage);
                    apiCallback.onError(null, -1, notInstall);
                }
            }
        });

    }

    private void bindThirdAccount(ThirdPlatform platform, AccountManager.AuthData token, ApiCallback<UserInfo> apiCallback) {
        mAccountRepository.bindThirdPartyAccount(platform, token, apiCallback);
    }

    /**
     * Null or empty text shows no dialog, so a failure with no message produces nothing visible.
     */
    private void setErrorDialog(String content) {
        if (!TextUtils.isEmpty(content)) {
            errorDialog.setValue(content);
        }
    }

    /**
     * The text shown for a failed request: the server's message for its error code.
     */
    private static String fromErrCodeToMessage(Context context, int errCode, String message) {
        return callback.ApiCallback.getMessage(context, new MessageInfo(errCode, message));
    }

    /**
     * Like setErrorDialog, empty text posts no toast.
     */
    private void setToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            toast.setValue(content);
        }
    }

    public boolean isEnableRotation() {
        return enableRotation;
    }

    public void setEnableRotation(boolean enableRotation) {
        this.enableRotation = enableRotation;
    }

}
