/*
 * Holds the state of the account screens (register, password reset, third-party bind, login and
 * account cancellation) in LiveData fields and turns user actions into AccountService calls. The
 * GetCodeStatus in codeStatus decides which string resources the screen shows and which repository
 * call each request method makes. Request methods keep account, phone, password, verifyToken,
 * ticket, thirdPlatform and authData in public fields so that later calls can read them back. Most
 * callbacks act only while a chosen LiveData still has observers and while codeStatus still equals
 * the status the request began with. One-shot results go out through SingleEventLiveData fields.
 */
package account.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.account.AccountRepository;
import app.account.AccountService;
import app.AppContextHolder;
import callback.ApiCallback;
import app.livedata.LiveDataSetter;
import app.livedata.SingleEventLiveData;
import app.parse.BooleanUtils;
import thirdlogin.AuthCallback;
import thirdlogin.ThirdLoginHandler;

import com.dorratec.accountcore.data.GetCodeStatus;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.api.entity.AccountCancellationEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.LocaleUtil;
import com.dorratec.common.util.NetworkUtils;
import com.dorratec.net.BaseEntity;

public class AccountViewModel extends ViewModel {

    /**
     * This class never sets a value here. Only its observer count is read: the third-party login
     * callbacks, handleLoginError and handleLoginErrorResources do nothing unless some observer is
     * attached.
     */
    public final MutableLiveData<Boolean> thirdLoginActive = new MutableLiveData<>();
    /**
     * Starts false. The callbacks in loginWithAccount act only while this field has observers.
     */
    public final MutableLiveData<Boolean> loginActive = new MutableLiveData<>();
    //快速登录第一步可发送验证码
    public final MutableLiveData<Boolean> forgetPassActive = new MutableLiveData<>();
    /**
     * Set to false at construction and again on every setCodeStatus. The callbacks of
     * requestCodeForStatus and sendCodeInternal use its observer count as their gate.
     */
    public final MutableLiveData<Boolean> getCodeEnabled;
    /**
     * Reset to false the same way as getCodeEnabled. The callbacks of loginByCredentials,
     * sendVerifyCode and requestCode act only while it has observers.
     */
    public final MutableLiveData<Boolean> submitEnabled;
    public final MutableLiveData<Boolean> loginByEmail = new MutableLiveData<>();
    public final MutableLiveData<Integer> loginTitleRes = new MutableLiveData<>();
    /**
     * Stays null until setUseEmail first runs. setCodeStatus reapplies it only when it is
     * non-null.
     */
    public final MutableLiveData<Boolean> useEmail;
    public final MutableLiveData<Integer> titleRes;
    public final MutableLiveData<Integer> hintRes;
    public final MutableLiveData<Integer> actionRes;
    public final MutableLiveData<Boolean> codeLoginVisible;
    public final MutableLiveData<Integer> confirmRes;
    public final MutableLiveData<Boolean> passwordVisible;
    public final SingleEventLiveData<Boolean> loading;
    public final SingleEventLiveData<Boolean> codeSent;
    public final SingleEventLiveData<Boolean> loginSuccess;
    public final SingleEventLiveData<Integer> bindsMessageRes;

    //当前状态下是否可以请求验证码
    public final LiveData<Boolean> canRequestCode;
    public final MutableLiveData<String> hintText;
    public final MutableLiveData<Boolean> phoneBindChecked;
    public final MutableLiveData<Boolean> emailBindChecked;

    public final SingleEventLiveData<MessageInfo> errorToast;//失败toast
    public final SingleEventLiveData<MessageInfo> infoToast;//提示toast

    /**
     * True when repository.getLoginType() returns 2. It is recomputed only by updateAccountType.
     */
    public final MutableLiveData<Boolean> phoneAccount;

    /**
     * 当前状态
     */
    public final MutableLiveData<GetCodeStatus> codeStatus;
    //记录当前操作相关信息
    public String account;
    /**
     * Filled by sendVerifyCode. requestCodeForStatus stores its area argument here, and
     * loginByCredentials and requestCode later read whatever was stored last.
     */
    public String phone;
    public String password;
    public ThirdPlatform thirdPlatform;
    public AccountManager.AuthData authData;
    /**
     * Written only when requestCodeForStatus succeeds in a status other than THIRD_BIND. It is
     * read by the FORGET_PASS call in sendVerifyCode and requestCode, and by requestCode's default
     * registerByEmail call.
     */
    public String verifyToken;//获取验证码返回的vtoken
    /**
     * Starts as "86" in the constructor. Nothing else in this class changes it.
     */
    public final MutableLiveData<String> countryCode;
    /**
     * Receives null when no user info is cached, and the server's confirm URL after a successful
     * cancellation request.
     */
    public final SingleEventLiveData<String> confirmUrl;// 账户注销地址
    /**
     * Assigned the AccountRepository singleton in the constructor. It is public and not final, so
     * outside code can replace it before any request is made.
     */
    public AccountService repository;

    /**
     * Read and written only through its accessor pair. clearCredentials does not reset it.
     */
    public boolean toastsRotated;

    public final SingleEventLiveData<MessageInfo> successToast;
    public final SingleEventLiveData<MessageInfo> registerToast;

    public final SingleEventLiveData<MessageInfo> noAccountToast;
    public final MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
    /**
     * Starts false and is set to true only by the success path of bindPhoneOrEmail.
     */
    public final MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>(false);
    public final SingleEventLiveData<Boolean> booleanEvent;
    public final SingleEventLiveData<Boolean> codeLoading;
    public final SingleEventLiveData<Boolean> requesting;
    //用于注销账号标识
    public String ticket;

    /**
     * Creates every LiveData first, then seeds the initial state: login and both buttons off,
     * status REGISTER, country code "86". canRequestCode is built last because its mapping reads
     * repository, which must already be assigned.
     */
    public AccountViewModel() {
        useEmail = new MutableLiveData<>();
        titleRes = new MutableLiveData<>();
        hintRes = new MutableLiveData<>();
        actionRes = new MutableLiveData<>();
        confirmRes = new MutableLiveData<>();
        codeLoginVisible = new MutableLiveData<>();
        passwordVisible = new MutableLiveData<>();
        loading = new SingleEventLiveData<>();
        errorToast = new SingleEventLiveData<>();
        infoToast = new SingleEventLiveData<>();
        noAccountToast = new SingleEventLiveData<>();
        bindsMessageRes = new SingleEventLiveData<>();
        successToast = new SingleEventLiveData<>();
        registerToast = new SingleEventLiveData<>();
        hintText = new MutableLiveData<>();
        codeSent = new SingleEventLiveData<>();
        confirmUrl = new SingleEventLiveData<>();
        getCodeEnabled = new MutableLiveData<>();
        submitEnabled = new MutableLiveData<>();
        codeStatus = new MutableLiveData<>();
        loginSuccess = new SingleEventLiveData<>();
        booleanEvent = new SingleEventLiveData<>();
        this.repository = AccountRepository.getInstance();
        codeLoading = new SingleEventLiveData<>();
        this.countryCode = new MutableLiveData<>();
        requesting = new SingleEventLiveData<>();
        this.phoneBindChecked = new MutableLiveData<>();
        this.emailBindChecked = new MutableLiveData<>();
        phoneAccount = new MutableLiveData<>();
        loginActive.setValue(false);
        getCodeEnabled.setValue(false);
        submitEnabled.setValue(false);
        codeStatus.setValue(GetCodeStatus.REGISTER);
        countryCode.setValue("86");
        // Transformations.map runs this function only while canRequestCode has an active observer,
        // once for each codeStatus value. For REGISTER with an inactive account it yields false
        // and, as a side effect, calls repository.setMessagePush(true). Every other combination
        // yields true.
        canRequestCode = Transformations.map(codeStatus, status -> {
            if (GetCodeStatus.REGISTER == status && !repository.isAccountActive()) {
                repository.setMessagePush(true);
                return false;
            }
            return true;
        });
    }

    public boolean isToastsRotated() {
        return toastsRotated;
    }

    public void setToastsRotated(boolean toastsRotated) {
        this.toastsRotated = toastsRotated;
    }

    /**
     * Stores the flag first, then picks the hint for the current status. Example: in THIRD_BIND
     * with useEmail true, titleRes becomes me_bind_email and hintRes becomes me_bind_by_email.
     * With a null status only useEmail changes and the hint stays as it was.
     */
    public void setUseEmail(boolean useEmail) {
        this.useEmail.setValue(useEmail);
        GetCodeStatus status = codeStatus.getValue();
        if (status == null) {
            return;
        }
        int hintRes;
        switch (status) {
            case FORGET_PASS:
                hintRes = useEmail ?
                        R.string.me_forget_by_email : R.string.me_forget_by_phone;
                break;
            // THIRD_BIND is the only case that rewrites the title. It overrides the generic bind
            // title that setCodeStatus has just written.
            case THIRD_BIND:
                titleRes.setValue(useEmail ? R.string.me_bind_email : R.string.me_bind_phone);
                hintRes = useEmail ? R.string.me_bind_by_email : R.string.me_bind_by_phone;
                break;
            default:
                hintRes = useEmail ?
                        R.string.me_register_by_email : R.string.me_register_by_phone;
                break;

        }
        this.hintRes.setValue(hintRes);
    }

    /**
     * status must not be null. It is stored in codeStatus before the switch, and a switch on a
     * null enum throws NullPointerException. Each case sets the title, action and confirm
     * resources and the visibility of the code-login and password fields.
     */
    public void setCodeStatus(GetCodeStatus status) {
        codeStatus.setValue(status);
        int titleRec;
        int actionRec;
        int confirmRec;
        switch (status) {
            case FORGET_PASS:
                titleRec = R.string.me_reset_pass;
                confirmRec = R.string.me_confirm_reset;
                actionRec = R.string.me_set_new_pass;
                codeLoginVisible.setValue(false);
                passwordVisible.setValue(false);
                break;
            case THIRD_BIND:
                titleRec = R.string.me_bind_phone;
                confirmRec = R.string.me_login;
                actionRec = R.string.me_set_pass;
                codeLoginVisible.setValue(false);
                passwordVisible.setValue(true);
                break;
            default:
                titleRec = R.string.me_register_dorratec;
                confirmRec = R.string.me_register;
                // REGISTER and any status without its own case reuse the register title as the
                // action text.
                actionRec = titleRec;
                codeLoginVisible.setValue(true);
                passwordVisible.setValue(true);
                break;

        }
        this.titleRes.setValue(titleRec);
        this.actionRes.setValue(actionRec);
        this.confirmRes.setValue(confirmRec);
        // Every mode change turns both buttons off, so the screen must enable them again for the
        // new mode.
        this.getCodeEnabled.setValue(false);
        this.submitEnabled.setValue(false);
        // This call has to come after titleRes is set. In THIRD_BIND, setUseEmail replaces the
        // title with its email or phone variant, and doing it earlier would leave the generic
        // title in place.
        if (useEmail.getValue() != null) {
            setUseEmail(this.useEmail.getValue());
        }
    }

    /**
     * Goes through LiveDataSetter instead of setValue, unlike most setters in this class.
     */
    public void setPhoneBindChecked(boolean checked) {
        LiveDataSetter.setValueOnMainOrPost(this.phoneBindChecked, checked);
    }

    public void setEmailBindChecked(boolean checked) {
        LiveDataSetter.setValueOnMainOrPost(this.emailBindChecked, checked);
    }

    public boolean isPhoneBindChecked() {
        return BooleanUtils.unboxBoolean(this.phoneBindChecked.getValue());
    }

    public boolean isEmailBindChecked() {
        return BooleanUtils.unboxBoolean(this.emailBindChecked.getValue());
    }

    /**
     * Keeps the flag and the login title in step: true selects me_login_by_email, false selects
     * me_login_by_phone.
     */
    public void setLoginByEmail(boolean loginByEmail) {
        this.loginByEmail.setValue(loginByEmail);
        loginTitleRes.setValue(
                loginByEmail ? R.string.me_login_by_email : R.string.me_login_by_phone);
    }

    /**
     * Sends a code and a default text to errorToast. postToastText below uses the same LiveData
     * with plain text only.
     */
    public final void postErrorMessage(int code, String defaultMsg) {
        MessageInfo.setMessage(errorToast, code, defaultMsg);
    }

    public final void postToastText(String text) {
        MessageInfo.setMessage(errorToast, text);
    }

    public final void postRegisterMessage(int code, String defaultMsg) {
        MessageInfo.setMessage(registerToast, code, defaultMsg);
    }

    public final void postSuccessMessage(int code, String defaultMsg) {
        MessageInfo.setMessage(successToast, code, defaultMsg);
    }

    /**
     * Called after each successful login, so observers of phoneAccount see the login type of the
     * new session.
     */
    public void updateAccountType() {
        phoneAccount.setValue(repository.getLoginType() == 2);
    }

    /**
     * On success, a user with neither a mobile nor an email gets codeSent set to true and no
     * loginSuccess. Anyone else gets the success toast, a refreshed account type and loginSuccess.
     * An expected error with code 222 saves the ticket, platform and auth data for
     * verifyTicketAndThirdLogin. Other expected codes only clear loading.
     */
    public void loginWithThirdPlatform(ThirdPlatform platform, AccountManager.AuthData data) {
        authenticateThirdParty(platform, data,
                new ApiCallback<UserInfo>(0) {

                    @Override
                    public void onSuccess(UserInfo data) {
                        // If the third-party screen has no observers, loading is left as it is and
                        // nothing is posted.
                        if (!thirdLoginActive.hasObservers()) {
                            return;
                        }
                        loading.setValue(false);
                        UserInfo userInfo = data;
                        // Example: mobile "" and mail null both count as empty under
                        // TextUtils.isEmpty, so this branch is taken.
                        if (TextUtils.isEmpty(userInfo.getMobile()) && TextUtils.isEmpty(userInfo.getMail())) {
                            codeSent.setValue(true);
                            return;
                        }
                        postSuccessResources(R.string.me_login_success);
                        updateAccountType();
                        loginSuccess.setValue(true);
                    }

                    @Override
                    public void onExpectedError(UserInfo info, int code) {
                        if (!thirdLoginActive.hasObservers()) {
                            return;
                        }
                        loading.setValue(false);
                        if (code == 222) {
                            try {
                                if (info != null) {
                                    ticket = info.getTicket();
                                }
                                // Saved so that verifyTicketAndThirdLogin can replay the same
                                // third-party login once the ticket is verified.
                                thirdPlatform = platform;
                                authData = data;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            postInfoResources(R.string.me_cancellation_protect);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, int code, String errorMsg) {
                        // handleLoginError applies its own thirdLoginActive observer check before
                        // it clears loading.
                        handleLoginError(code, errorMsg);
                    }
                });
    }

    public final void authenticateThirdParty(ThirdPlatform platform, AccountManager.AuthData data,
                                             ApiCallback<UserInfo> callback) {
        repository.loginWithThirdAuth(platform, data, callback);
    }

    public final void postRegisterResources(int... msgResId) {
        MessageInfo.setMessage(registerToast, msgResId);
    }

    public final void postSuccessResources(int... msgResId) {
        MessageInfo.setMessage(successToast, msgResId);
    }

    /**
     * Marks requesting as true, then logs in with the account, phone and password fields stored by
     * an earlier call. onSuccess and onError return without clearing requesting when status is
     * null or no longer equals codeStatus. onExpectedError checks only for observers.
     */
    public final void loginByCredentials(final GetCodeStatus status) {
        requesting.setValue(true);
        ApiCallback<UserInfo> callback = new ApiCallback<UserInfo>(0) {
            @Override
            public void onSuccess(UserInfo data) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                if (status == null || status != codeStatus.getValue()) {
                    return;
                }
                requesting.setValue(false);
                postSuccessResources(R.string.me_login_success);
                loginSuccess.setValue(true);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                if (status == null || status != codeStatus.getValue()) {
                    return;
                }
                requesting.setValue(false);
                postRegisterResources(R.string.me_self_login_failed);
            }

            @Override
            public void onExpectedError(UserInfo data, int code) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                requesting.setValue(false);
                if (code == 222) {
                    try {
                        if (data != null) {
                            ticket = data.getTicket();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postInfoResources(R.string.me_cancellation_protect);
                }
            }
        };
        // Input with an empty phone or password never reaches the server. It runs the same onError
        // path with code -1, so the user gets the me_self_login_failed register toast, provided
        // observers and the status still match.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            callback.onError(null, -1, "");
            return;
        }
        repository.loginWithCode(account, phone, password, callback);
    }

    public final void postInfoResources(int... msgResId) {
        MessageInfo.setMessage(infoToast, msgResId);
    }

    /**
     * Example: status FORGET_PASS, account "", code 211 and isRequest false post
     * me_email_not_register to errorToast. The same case with isRequest true goes to
     * noAccountToast. For code 202 outside REGISTER, an empty account selects the email-bound
     * message. Codes other than 202 and 211 show the server message.
     */
    public final void handleSendCodeError(GetCodeStatus status, String account, int code, String errorMsg,
                                          boolean isRequest) {
        if (202 == code) {
            //绑定
            if (GetCodeStatus.REGISTER == status) {
                //注册
                postRegisterMessage(code, errorMsg);
            } else {
                if (TextUtils.isEmpty(account)) {
                    postErrorResources(R.string.me_email_bound);
                } else {
                    postErrorResources(R.string.me_phone_bound);
                }
            }
            return;
        }
        if (211 == code) {
            if (GetCodeStatus.FORGET_PASS == status) {
                //用于重置密码
                int recId = TextUtils.isEmpty(account) ?
                        R.string.me_email_not_register : R.string.me_phone_not_register;
                if (isRequest) {
                    postNoAccountResources(recId);
                } else {
                    postErrorResources(recId);
                }
            } else {
                postErrorMessage(code, errorMsg);
            }
            return;
        }

        postErrorMessage(code, errorMsg);
    }

    public final void postNoAccountResources(int... msgResId) {
        MessageInfo.setMessage(noAccountToast, msgResId);
    }

    public final void postErrorResources(int... msgResId) {
        MessageInfo.setMessage(errorToast, msgResId);
    }

    /**
     * A null handler returns before loading is set. A successful platform authorization goes on to
     * loginWithThirdPlatform. Both error callbacks pass resource ids to handleLoginErrorResources.
     */
    public void loginThirdParty(ThirdPlatform platform, ThirdLoginHandler handler) {
        if (handler == null) {
            return;
        }
        loading.setValue(true);
        repository.loginWithThird(platform, handler, new AuthCallback() {

            @Override
            public void onSuccess(ThirdPlatform platform, AccountManager.AuthData data) {
                loginWithThirdPlatform(platform, data);
            }

            @Override
            public void onError(int errorCode) {
                handleLoginErrorResources(errorCode);
            }

            @Override
            public void onErrors(int firstResId, int secondResId) {
                handleLoginErrorResources(firstResId, secondResId);
            }
        });
    }


    /**
     * Acts only while thirdLoginActive is observed. Codes 205 and 206 show the fixed
     * login-disabled text in place of the server's message.
     */
    public final void handleLoginError(int code, String errorMsg) {
        if (thirdLoginActive.hasObservers()) {
            loading.setValue(false);
            if (code == 205 || code == 206) {
                postErrorResources(R.string.account_exception_login_disable);
            } else {
                postErrorMessage(code, errorMsg);
            }
        }
    }

    /**
     * Sends one or more resource ids to errorToast, under the same observer check as
     * handleLoginError.
     */
    public final void handleLoginErrorResources(int... msgResIds) {
        if (thirdLoginActive.hasObservers()) {
            loading.setValue(false);
            postErrorResources(msgResIds);
        }
    }

    public void clearSession() {
        repository.refreshUserInfo();
    }

    public void requestUserInfo(ApiCallback<UserInfo> callback) {
        repository.logoutRemote(callback);
    }

    /**
     * Its callbacks are gated by registerSuccess observers. Code 222 keeps the returned ticket for
     * the verifyTicket methods and shows the cancellation-protect notice.
     */
    public void registerAccount(String account, String password, String vtoken) {
        loading.setValue(true);
        repository.loginWithPassword(account, password, vtoken, new ApiCallback<UserInfo>(0) {
            @Override
            public void onSuccess(UserInfo data) {
                if (!registerSuccess.hasObservers()) {
                    return;
                }
                loading.setValue(false);
                postSuccessResources(R.string.me_login_success);
                loginSuccess.setValue(true);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!registerSuccess.hasObservers()) {
                    return;
                }
                loading.setValue(false);
                postErrorMessage(code, errorMsg);
            }

            @Override
            public void onExpectedError(UserInfo data, int code) {
                if (!registerSuccess.hasObservers()) {
                    return;
                }
                loading.setValue(false);
                if (code == 222) {
                    try {
                        if (data != null) {
                            ticket = data.getTicket();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postInfoResources(R.string.me_cancellation_protect);
                }
            }
        });
    }

    /**
     * Reads the ticket saved by an earlier 222 response. The follow-up login starts only after
     * sendSmsCode succeeds. These callbacks have no observer or status check.
     */
    public void verifyTicketAndLogin(String account, String password, String vtoken) {
        loading.setValue(true);
        repository.sendSmsCode(ticket, new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                loading.setValue(false);
                loginWithAccount(account, password, vtoken);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                loading.setValue(false);
                postErrorMessage(code, errorMsg);
            }
        });
    }

    /**
     * Replays the third-party login with the thirdPlatform and authData saved when code 222
     * arrived, after the ticket call succeeds.
     */
    public void verifyTicketAndThirdLogin() {
        loading.setValue(true);
        repository.sendSmsCode(ticket, new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                loading.setValue(false);
                loginWithThirdPlatform(thirdPlatform, authData);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                loading.setValue(false);
                postErrorMessage(code, errorMsg);
            }
        });
    }

    /**
     * Like the two methods above, but success only clears loading and starts no login.
     */
    public void verifyTicket() {
        loading.setValue(true);
        repository.sendSmsCode(ticket, new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                loading.setValue(false);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                loading.setValue(false);
                postErrorMessage(code, errorMsg);
            }
        });
    }

    /**
     * Its callbacks are gated by loginActive observers. An empty phoneOrEmail selects the email
     * variants of handleCodeError's messages.
     */
    public void loginWithAccount(final String phoneOrEmail, String code, String password) {
        loading.setValue(true);
        repository.loginWithCode(phoneOrEmail, code, password, new ApiCallback<UserInfo>(0) {
            @Override
            public void onSuccess(UserInfo data) {
                if (!loginActive.hasObservers()) {
                    return;
                }
                loading.setValue(false);
                postSuccessResources(R.string.me_login_success);
                updateAccountType();
                loginSuccess.setValue(true);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!loginActive.hasObservers()) {
                    return;
                }
                loading.setValue(false);
                handleCodeError(code, errorMsg, TextUtils.isEmpty(phoneOrEmail));
            }


            @Override
            public void onExpectedError(UserInfo data, int code) {
                if (!loginActive.hasObservers()) {
                    return;
                }
                loading.setValue(false);
                if (code == 222) {
                    try {
                        if (data != null) {
                            ticket = data.getTicket();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postInfoResources(R.string.me_cancellation_protect);
                }
            }
        });
    }

    /**
     * Example: code 211 with isEmail false posts me_phone_not_register to noAccountToast. Code -1
     * posts the network-error text through successToast. Code 10185 posts nothing. Codes 205 and
     * 206 post the login-disabled text. Any other code shows the server message.
     */
    public void handleCodeError(int code, String errorMsg, boolean isEmail) {
        switch (code) {
            case -1:
                postSuccessResources(R.string.account_security_cancellation_net_error);
                break;
            case 211:
                postNoAccountResources(
                        isEmail ? R.string.me_email_not_register : R.string.me_phone_not_register);
                break;
            case 10185:
                // no message for this code
                break;
            case 205:
            case 206:
                postErrorResources(R.string.account_exception_login_disable);
                break;
            default:
                postErrorMessage(code, errorMsg);
                break;
        }
    }

    /**
     * Callbacks act only while registerSuccess has observers. Success sets bindSuccess to true.
     */
    public void bindPhoneOrEmail(String account, String phone, String code,
                                 String password, String vtoken) {
        loading.setValue(true);
        repository.changeEmail(account, phone, code, password, vtoken,
                false, new ApiCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        if (!registerSuccess.hasObservers()) {
                            return;
                        }
                        loading.setValue(false);
                        bindSuccess.setValue(true);
                    }

                    @Override
                    public void onError(Throwable throwable, int code, String errorMsg) {
                        if (!registerSuccess.hasObservers()) {
                            return;
                        }
                        loading.setValue(false);
                        postSuccessMessage(code, errorMsg);
                    }
                });
    }

    /**
     * ticket, thirdPlatform, authData and toastsRotated are left in place, so a pending ticket
     * verification can still use them.
     */
    public void clearCredentials() {
        account = null;
        phone = null;
        verifyToken = null;
        password = null;
    }

    //********************* 注销账号 *************************

    public void startAccountCancellation() {
        // Uses the language LocaleUtil reports for the current locale.
        startAccountCancellation(LocaleUtil.getLanguage());
    }

    public void startAccountCancellation(String language) {
        // Takes the token from the repository singleton and always checks bindings before asking
        // for cancellation.
        checkAccountCancellation(AccountRepository.getInstance().getToken(),
                language, true);
    }

    /**
     * Each early exit clears loading before it posts its result. Without a network connection it
     * shows the network-error text and makes no server call. With no cached user info it emits
     * null to confirmUrl. Only after these checks does it call cancelAccount.
     */
    public void checkAccountCancellation(String token, String language, boolean checkBinds) {
        LiveDataSetter.setValueOnMainOrExecute(loading, true);
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getInstance().getContext())) {
            LiveDataSetter.setValueOnMainOrExecute(loading, false);
            postSuccessResources(R.string.account_security_cancellation_net_error);
            return;
        }

        UserInfo info = repository.getUserInfo();
        if (info == null) {
            LiveDataSetter.setValueOnMainOrExecute(loading, false);
            LiveDataSetter.setValueOnMainOrExecute(confirmUrl, null);
            return;
        }
        String phone = info.getMobile();
        String mail = info.getMail();
        // Example: mobile "" and mail null stop here with the no-binds message. When checkBinds is
        // false, an account with no bindings still goes on to cancelAccount.
        if (checkBinds && (TextUtils.isEmpty(phone) && TextUtils.isEmpty(mail))) {
            LiveDataSetter.setValueOnMainOrExecute(loading, false);
            LiveDataSetter.setValueOnMainOrExecute(bindsMessageRes, R.string.account_security_cancellation_no_binds);
            return;
        }
        repository.cancelAccount(token, language,
                new ApiCallback<AccountCancellationEntity>(0) {
                    @Override
                    public void onSuccess(AccountCancellationEntity response) {
                        LiveDataSetter.setValueOnMainOrExecute(loading, false);
                        LiveDataSetter.setValueOnMainOrExecute(confirmUrl, response.getConfirmUrl());
                    }

                    @Override
                    public void onError(Throwable throwable, int code, String errorMsg) {
                        LiveDataSetter.setValueOnMainOrExecute(loading, false);
                        postSuccessResources(R.string.account_security_cancellation_net_error);
                    }
                });
    }

    //********************* 获取验证码 *************************

    public void sendVerifyCode(String account, String phone, String vToken, String pass,
                               boolean registerEmail) {
        // The three fields are stored before the status check, so an early return on a null status
        // still leaves them set. loginByCredentials reads them later on the REGISTER path.
        this.phone = phone;
        this.password = pass;
        this.account = account;
        GetCodeStatus status = codeStatus.getValue();
        if (status == null) {
            return;
        }
        loading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                // status is the value captured when the request began. A response that arrives
                // after the mode has changed is dropped without clearing loading.
                if (status != codeStatus.getValue()) {
                    return;
                }
                loading.setValue(false);
                // FORGET_PASS moves on to the code step, REGISTER logs in with the stored
                // credentials, and THIRD_BIND counts as a finished login. Any other status only
                // clears loading.
                switch (status) {
                    case FORGET_PASS:
                        codeSent.setValue(true);
                        break;
                    case REGISTER:
                        loginByCredentials(status);
                        break;
                    case THIRD_BIND:
                        postSuccessResources(R.string.me_login_success);
                        loginSuccess.setValue(true);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                if (status != codeStatus.getValue()) {
                    return;
                }
                loading.setValue(false);
                postErrorMessage(code, errorMsg);
            }
        };
        // FORGET_PASS sends the stored verifyToken. The default branch sends the vToken argument.
        switch (status) {
            case FORGET_PASS:
                repository.changePhone(this.account, this.phone, pass,
                        verifyToken, callback);
                break;
            case THIRD_BIND:
                repository.verifyPassword(pass, callback);
                break;
            default:
                repository.registerByPhone(this.account, this.phone, pass, vToken,
                        registerEmail, callback);
                break;
        }
    }

    /**
     * Updates only the password field. Account, phone and verifyToken come from earlier calls, so
     * requestCodeForStatus normally has to run first. Unlike sendVerifyCode, it maps code -1 to
     * the network-error text.
     */
    public void requestCode(boolean registerEmail, String password) {
        this.password = password;
        GetCodeStatus status = codeStatus.getValue();
        if (status == null) {
            return;
        }
        loading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                if (status != codeStatus.getValue()) {
                    return;
                }
                loading.setValue(false);
                switch (status) {
                    case FORGET_PASS:
                        codeSent.setValue(true);
                        break;
                    case REGISTER:
                        loginByCredentials(status);
                        break;
                    case THIRD_BIND:
                        postSuccessResources(R.string.me_login_success);
                        loginSuccess.setValue(true);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!submitEnabled.hasObservers()) {
                    return;
                }
                if (status != codeStatus.getValue()) {
                    return;
                }
                loading.setValue(false);
                if (code == -1) {
                    postSuccessResources(R.string.account_security_cancellation_net_error);
                } else {
                    postErrorMessage(code, errorMsg);
                }
            }
        };
        switch (status) {
            case FORGET_PASS:
                repository.changePhone(account, phone, password, verifyToken, callback);
                break;
            case THIRD_BIND:
                repository.verifyPassword(password, callback);
                break;
            default:
                repository.registerByEmail(account, phone, password, verifyToken,
                        registerEmail, callback);
                break;
        }
    }

    /**
     * Stores account, and stores area in the phone field, for later steps. FORGET_PASS and the
     * default branch differ only in the boolean passed to requestCode: false for FORGET_PASS, true
     * for the default.
     */
    public void requestCodeForStatus(final GetCodeStatus status, final String account, String area,
                                     String password) {
        this.account = account;
        this.phone = area;
        loading.setValue(true);
        final ApiCallback<GetCodeEntity> callback = new ApiCallback<GetCodeEntity>(0) {
            @Override
            public void onSuccess(GetCodeEntity data) {
                if (!getCodeEnabled.hasObservers()) {
                    return;
                }
                if (status != codeStatus.getValue()) {
                    return;
                }
                // Example: a response with vtoken "abc" in FORGET_PASS replaces verifyToken. In
                // THIRD_BIND, or with an empty vtoken, the previous token is kept.
                if (data != null && !TextUtils.isEmpty(data.vtoken) && GetCodeStatus.THIRD_BIND != status) {
                    verifyToken = data.vtoken;
                }
                loading.setValue(false);
                codeSent.setValue(true);
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!getCodeEnabled.hasObservers()) {
                    return;
                }
                if (status != codeStatus.getValue()) {
                    return;
                }
                loading.setValue(false);
                if (code == -1) {
                    postSuccessResources(R.string.account_security_cancellation_net_error);
                } else {
                    // Passes isRequest as false, so a 211 error in FORGET_PASS goes to errorToast,
                    // not noAccountToast.
                    handleSendCodeError(status, account, code, errorMsg, false);
                }

            }
        };
        switch (status) {
            case FORGET_PASS:
                repository.requestCode(account, area, password, false, callback);
                break;
            case THIRD_BIND:
                // bindPhone answers with a BaseEntity. This adapter copies errcode and errmsg into
                // a new GetCodeEntity, leaving vtoken unset, so the shared callback handles all
                // three branches the same way.
                repository.bindPhone(account, area, password,
                        new ApiCallback<BaseEntity>(0) {
                            @Override
                            public void onSuccess(BaseEntity data) {
                                GetCodeEntity entity = new GetCodeEntity();
                                entity.errcode = data.errcode;
                                entity.errmsg = data.errmsg;
                                callback.onSuccess(entity);
                            }

                            @Override
                            public void onError(Throwable throwable, int code, String errorMsg) {
                                callback.onError(throwable, code, errorMsg);
                            }
                        });
                break;
            default:
                repository.requestCode(account, area, password, true, callback);
                break;
        }
    }

    /**
     * Always passes false as the final flag.
     */
    public void sendCodeForStatus(final GetCodeStatus status, final String account, final String phone,
                                  String vToken, String password, String type) {
        sendCodeInternal(status, account, phone, vToken, password, type, false);
    }

    /**
     * Sets codeLoading to true. The error path clears it only while getCodeEnabled is observed and
     * the status still matches. FORGET_PASS calls bindEmail. REGISTER, THIRD_BIND and any other
     * status fall through to changeEmail.
     */
    public void sendCodeInternal(final GetCodeStatus status, final String target, final String phone,
                                 String vToken, String password, String type, boolean isPhone) {
        codeLoading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity data) {
            }

            @Override
            public void onError(Throwable throwable, int code, String errorMsg) {
                if (!getCodeEnabled.hasObservers()) {
                    return;
                }
                if (status != codeStatus.getValue()) {
                    return;
                }
                codeLoading.setValue(false);
                handleCodeFailure(status, target, code, errorMsg, isPhone);
            }
        };
        switch (status) {
            case FORGET_PASS:
                repository.bindEmail(target, phone, vToken,
                        password, type, true, callback);
                break;
            case REGISTER:
            case THIRD_BIND:
            default:
                repository.changeEmail(target, phone, vToken,
                        password, type, true, callback);
                break;
        }
    }

    public void handleCodeFailure(GetCodeStatus status, String account, int code, String errorMsg,
                                  boolean isPhone) {
        handleSendCodeError(status, account, code, errorMsg, isPhone);
    }

    /**
     * Returns the repository's own LiveData, so observers follow the user info the repository
     * holds.
     */
    public LiveData<UserInfo> getUserInfoLiveData() {
        return repository.getUserInfoLiveData();
    }

    /**
     * Cancels no pending repository calls. Callbacks that arrive after clearing depend on their
     * hasObservers checks to stay quiet.
     */
    @Override
    public void onCleared() {
        super.onCleared();
    }
}
