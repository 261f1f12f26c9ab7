/*
 * Backs the account settings screens by exposing LiveData for phone and mail binding,
 * verification-code steps, password reset and third-party account binding, and by turning each
 * user action into an AccountService call whose callback posts results back into those LiveData
 * fields. The constructor builds two derived streams: phoneDisplay from bindPhoneFlag, and
 * bindStatus from the repository's user info, which also fills the bound-value and button-text
 * fields. submitCode stores countryCode and account, and in MODIFY_PASS also verifyToken;
 * resetPassword later reads all three, and clearSession nulls them. Callbacks in submitCode,
 * resetPassword and the error path of sendCode act only while a view observes the matching flag
 * and, for code requests, while privateStatus still equals the status of that request.
 */
package account.viewmodel;

import app.livedata.SingleEventLiveData;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.AppContextHolder;
import app.account.AccountRepository;
import app.account.AccountService;
import app.fragment.FragmentResources;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.data.NetworkState;
import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountcore.data.api.entity.BindThirdEntity;
import com.dorratec.accountcore.data.api.entity.GetCodeEntity;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.accountcore.data.me.remote.AccountManager;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import ui.country.CountryLists;

import thirdlogin.AuthCallback;
import thirdlogin.ThirdLoginHandler;

import callback.ApiCallback;

public class AccountSettingsViewModel extends ViewModel {
    /**
     * Passed as the message text of the FAILED networkState when loadThirdBindings fails.
     */
    public static final String SHOW_ERROR_PAGE = "show_error_page";
    /**
     * Set to the AccountRepository singleton in the constructor; every network request in this
     * class goes through it.
     */
    public AccountService accountRepository;
    /**
     * No value is set here; only hasObservers() is used, to drop code-request results when no view
     * observes it.
     */
    public final MutableLiveData<Boolean> codeSentFlag = new MutableLiveData<>();
    /**
     * No value is set here; resetPassword uses hasObservers() to decide whether its result is
     * applied at all.
     */
    public final MutableLiveData<Boolean> resetPassFlag = new MutableLiveData<>();
    public final MutableLiveData<Integer> titleRes = new MutableLiveData<>();
    public final MutableLiveData<Integer> buttonRes = new MutableLiveData<>();
    /**
     * Written by updateButtonTexts; sendCode and submitCode compare it with their request's status
     * so a late reply from an earlier step is ignored.
     */
    public final MutableLiveData<PrivateGetCodeStatus> privateStatus = new MutableLiveData<>();
    /**
     * True selects the phone flow and false the mail flow; a null value is treated as mail by
     * updateButtonTexts, and it is the source of phoneDisplay.
     */
    public final MutableLiveData<Boolean> bindPhoneFlag = new MutableLiveData<>();
    /**
     * Written as a side effect of the phoneDisplay mapping when a country prefix is found in the
     * stored mobile number.
     */
    public final MutableLiveData<String> countryCodeText = new MutableLiveData<>();
    /**
     * Carries RUNNING, SUCCESS and FAILED for third-party binding and unbinding and for loading
     * the bindings list.
     */
    public final SingleEventLiveData<NetworkState> networkState = new SingleEventLiveData<>();
    /**
     * One field per platform; an empty BindThirdEntity marks that platform as unbound, as set by
     * loadThirdBindings(true) and unbindThirdPlatform.
     */
    public final MutableLiveData<BindThirdEntity> wechatBind = new MutableLiveData<>();
    public final MutableLiveData<BindThirdEntity> weiboBind = new MutableLiveData<>();
    public final MutableLiveData<BindThirdEntity> qqBind = new MutableLiveData<>();
    public final MutableLiveData<BindThirdEntity> facebookBind = new MutableLiveData<>();
    // 全局加载状态
    public final SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();

    /**
     * Fires true once submitCode's request succeeds and its result was not dropped.
     */
    public final SingleEventLiveData<Boolean> codeSentSuccess = new SingleEventLiveData<>();

    /**
     * Toasts carry short errors; dialogs carry success notices and unbind results.
     */
    public final SingleEventLiveData<MessageInfo> toastMessages = new SingleEventLiveData<>();
    public final SingleEventLiveData<MessageInfo> dialogMessages = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> unbindSuccess = new SingleEventLiveData<>();
    /**
     * Fires true after resetPassword succeeds while resetPassFlag is observed.
     */
    public final SingleEventLiveData<Boolean> bindSuccessEvent = new SingleEventLiveData<>();
    /**
     * sendCode sets it true before sending, and its error path sets it false when the result is
     * not dropped.
     */
    public final SingleEventLiveData<Boolean> mailCodeLoading = new SingleEventLiveData<>();

    /**
     * boundPhone, phoneButtonRes, boundMail and mailButtonRes are written only inside the
     * bindStatus mapping.
     */
    public final MutableLiveData<String> boundPhone = new MutableLiveData<>();

    public final MutableLiveData<Integer> phoneButtonRes = new MutableLiveData<>();
    public final MutableLiveData<String> boundMail = new MutableLiveData<>();
    public final MutableLiveData<Integer> mailButtonRes = new MutableLiveData<>();
    /**
     * countryCode, account and verifyToken hold the state of the code flow between submitCode and
     * resetPassword.
     */
    public String countryCode;
    public String account;
    public String verifyToken;
    public final LiveData<String> phoneDisplay;
    /**
     * 0 means nothing bound, 1 phone only, 2 mail only, 3 both.
     */
    public final LiveData<Integer> bindStatus;


    /**
     * Both Transformations.map results run their functions only while observed, so the side
     * effects on countryCodeText and the button fields happen only while some view observes
     * phoneDisplay or bindStatus.
     */
    public AccountSettingsViewModel() {
        accountRepository = AccountRepository.getInstance();

        // In the phone case the '+' is stripped and the first country in list order whose code
        // prefixes the number is split off; for example "+8613800000000" becomes "8613800000000",
        // and if "86" is the first matching code, countryCodeText becomes "86" and "13800000000"
        // is returned. In the mail case the account id is shown instead.
        phoneDisplay = Transformations.map(bindPhoneFlag, (Function1<Boolean, String>) required -> {
            if (required) {
                String account = accountRepository.getMobile();
                // 去除 '+'
                account = account.replace("+", "");
                String countryCode = "86";
                // The grouped country list is loaded again from resources each time the mapping
                // runs.
                List<CountryInfo> countryInfos = CountryLists.loadGroupedCountries(AppContextHolder.getInstance().getContext().getResources());
                for (CountryInfo countryInfo : countryInfos) {
                    countryCode = countryInfo.getCountryCode();
                    if (!TextUtils.isEmpty(countryCode) && account.startsWith(countryCode)) {
                        countryCodeText.setValue(countryCode);
                        return account.substring(countryCode.length());
                    }
                }
                // No matching prefix: the whole number without '+' is returned and countryCodeText
                // keeps its previous value.
                return account;
            }
            return accountRepository.getAccountId();
        });

        bindStatus = Transformations.map(accountRepository.getUserInfoLiveData(), (Function1<UserInfo, Integer>) info -> {
            int phoneButtonResValue = R.string.set_un_bind;
            int mailButtonResValue = R.string.set_un_bind;
            String boundPhoneValue = "";
            String boundMailValue = "";
            int status = 0;
            // Null user info falls through to status 0 with empty bound values and set_un_bind on
            // both buttons.
            if (info != null) {
                String phone = info.getMobile();
                String mail = info.getMail();
                if (!TextUtils.isEmpty(mail) && !TextUtils.isEmpty(phone)) {
                    boundPhoneValue = phone;
                    boundMailValue = mail;
                    phoneButtonResValue = R.string.set_manage;
                    mailButtonResValue = R.string.set_manage;
                    status = 3;
                } else if (!TextUtils.isEmpty(mail)) {
                    boundMailValue = mail;
                    phoneButtonResValue = R.string.set_un_bind;
                    mailButtonResValue = R.string.device_replace;
                    status = 2;
                } else if (!TextUtils.isEmpty(phone)) {
                    boundPhoneValue = phone;
                    phoneButtonResValue = R.string.device_replace;
                    mailButtonResValue = R.string.set_un_bind;
                    status = 1;
                }
            }
            // These writes happen on each user-info emission, so the bound values and button texts
            // always follow the latest info.
            phoneButtonRes.setValue(phoneButtonResValue);
            mailButtonRes.setValue(mailButtonResValue);
            boundPhone.setValue(boundPhoneValue);
            boundMail.setValue(boundMailValue);
            return status;
        });
    }

    private void postToast(@StringRes int... res) {
        MessageInfo.setMessage(toastMessages, res);
    }

    private void postDialog(@StringRes int... res) {
        MessageInfo.setMessage(dialogMessages, res);
    }

    /**
     * privateStatus is written first so that replies still arriving for another status are dropped
     * from then on. Example: CHANGE_BIND_SECOND with bindPhoneFlag true gives
     * set_bind_cahnge_phone and set_bind_commit; BIND and any other status take the default
     * branch.
     */
    public void updateButtonTexts(PrivateGetCodeStatus status) {
        this.privateStatus.setValue(status);
        boolean isPhone;
        if (bindPhoneFlag.getValue() != null) {
            Boolean value = bindPhoneFlag.getValue();
            isPhone = value;
            // 重新发送当前值以刷新依赖它的显示
            bindPhoneFlag.setValue(value);
        } else {
            isPhone = false;
        }
        int titleRes;
        int buttonRes;
        switch (status) {
            case MODIFY_PASS:
                titleRes = R.string.set_private_reset_pass;
                buttonRes = R.string.me_next;
                break;
            case CHANGE_BIND_FIRST:
                titleRes = isPhone ? R.string.set_bind_cahnge_phone : R.string.set_bind_change_email;
                buttonRes = R.string.me_next;
                break;
            case CHANGE_BIND_SECOND:
                titleRes = isPhone ? R.string.set_bind_cahnge_phone : R.string.set_bind_change_email;
                buttonRes = R.string.set_bind_commit;
                break;
            default:
                titleRes = isPhone ? R.string.me_bind_phone : R.string.me_bind_email;
                buttonRes = R.string.set_bind;
                break;
        }

        this.titleRes.setValue(titleRes);
        this.buttonRes.setValue(buttonRes);
    }

    /**
     * Sends the new password together with the countryCode, account and verifyToken kept by
     * submitCode, so a successful MODIFY_PASS submitCode has to come first; without it verifyToken
     * is null.
     */
    public void resetPassword(String password) {
        this.loading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity info) {
                // If no view observes resetPassFlag, the reply is ignored, loading included.
                if (resetPassFlag.hasObservers()) {
                    loading.setValue(false);
                    postDialog(R.string.set_private_set_new_pass_success);
                    bindSuccessEvent.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                if (resetPassFlag.hasObservers()) {
                    loading.setValue(false);
                    postError(errno, errmsg);
                }
            }
        };
        accountRepository.changePhone(countryCode, account, password, verifyToken, callback);
    }

    /**
     * Puts the server's error code and message on the toast channel.
     */
    private void postError(int code, String message) {
        MessageInfo.setMessage(toastMessages, code, message);
    }

    public final void setSuccessState() {
        this.networkState.setValue(new NetworkState(NetworkState.Status.SUCCESS));
    }

    /**
     * The message ids are wrapped into one MessageInfo with errno 0.
     */
    public final void setSuccessWithMessage(@StringRes int... messageIds) {
        MessageInfo messageInfo = MessageInfo.getMessageInfo(messageIds);
        this.networkState.setValue(new NetworkState(NetworkState.Status.SUCCESS,
                0, messageInfo));
    }

    /**
     * Binding runs in two stages: third-party authorization through the handler, then a server
     * bind with the returned auth data. A null handler returns without touching networkState.
     */
    public void bindThirdPlatform(final ThirdPlatform platform,ThirdLoginHandler  thirdLoginHandler) {
        if(thirdLoginHandler == null){
            return;
        }
        setRunningState();
        accountRepository.loginWithThird(platform, thirdLoginHandler,new AuthCallback() {

            @Override
            public void onErrors(int messageRes, int extraMessageRes) {
                // An extra message id of -1 means there is none, so only the main message is
                // posted.
                if(-1 != extraMessageRes) {
                    setFailedWithRes(-1, messageRes, extraMessageRes);
                }else{
                    setFailedWithRes(-1, messageRes);
                }
            }

            @Override
            public void onError(int code) {
                setFailedWithRes(-1, R.string.set_bind_failed);
            }

            @Override
            public void onSuccess(final ThirdPlatform platform, AccountManager.AuthData accountInfo) {
                accountRepository.bindThirdPlatform(platform, accountInfo, new ApiCallback<BaseEntity>(0) {
                    @Override
                    public void onSuccess(BaseEntity info) {
                         // loadThirdBindings first sets RUNNING, and the next line replaces it
                         // with SUCCESS and the bind message; the reload's own callback later sets
                         // SUCCESS or FAILED again.
                         loadThirdBindings(false);
                            setSuccessWithMessage(R.string.set_bind_success);
                    }
                    @Override
                    public void onError(Throwable e, int errno, String errmsg) {
                        // Errno 208 gets the already-bound message; other codes get the general
                        // bind failure.
                        if (208 == errno) {
                            setFailedWithRes(errno, R.string.set_bind_already_failed);
                        }else{
                            setFailedWithRes(errno, R.string.set_bind_failed);
                        }
                    }
                });
            }
        });
    }

    /**
     * The account, countryCode and verifyToken parameters shadow the fields of the same names, so
     * this method reads and stores none of those fields. An empty account selects the mail wording
     * in the messages, otherwise the phone wording.
     */
    public void sendCode(PrivateGetCodeStatus status, String account, String countryCode, String verifyToken, String privateCode, String pass) {
        mailCodeLoading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                // The success dialog appears only when AccountConfig.showsDetailedMessages()
                // holds; mailCodeLoading is not reset here.
                if(AccountConfig.showsDetailedMessages()){
                    postDialog(TextUtils.isEmpty(account) ? R.string.account_send_mail_code_success : R.string.account_send_phone_code_success);
                }
            }

            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                if (codeSentFlag.hasObservers() && status == privateStatus.getValue()) {
                    mailCodeLoading.setValue(false);
                    // Errno 202 during BIND or CHANGE_BIND_SECOND is reported as the target
                    // already being bound, with detailed or generic wording depending on the
                    // config, instead of the server message.
                    if (202 == errno &&
                            (PrivateGetCodeStatus.BIND == status || PrivateGetCodeStatus.CHANGE_BIND_SECOND == status)) {
                        int res;
                        if(AccountConfig.showsDetailedMessages()){
                             res = TextUtils.isEmpty(account) ? R.string.me_email_bound : R.string.me_phone_bound;
                        }else {
                             res = R.string.set_account_bound_retry;
                        }
                        postToast(res);
                        return;
                    }
                    postError(errno, errmsg);
                }
            }
        };

        // MODIFY_PASS, CHANGE_BIND_FIRST and all other statuses (BIND and CHANGE_BIND_SECOND
        // included) each go to a different repository call, and only the default call passes true
        // as its flag.
        switch (status) {
            case MODIFY_PASS:
                // 更改密码，取回验证码
                accountRepository.bindEmail(account, countryCode, verifyToken, privateCode, pass, false, callback);
                break;
            case CHANGE_BIND_FIRST:
                //  修改绑定的邮箱或手机，原邮箱或手机的验证码取回
                accountRepository.updateProfile(account, countryCode, verifyToken, privateCode, pass, false, false, callback);
                break;
            default:
                // 修改绑定的邮箱或手机，更新绑定邮箱或手机
                accountRepository.changeEmail(account, countryCode, verifyToken, privateCode, pass, true, callback);
                break;
        }
    }

    // 文本非空时返回全角冒号
    public String getSeparator(String show) {
        // TextUtils.isEmpty treats null as empty, so null also yields "".
        if (TextUtils.isEmpty(show)) {
            return "";
        } else {
            return "\uff1a";
        }
    }

    /**
     * With reset true all four platforms first get the same empty entity, so they show as unbound
     * until the reply arrives; with reset false they keep their old values.
     */
    public void loadThirdBindings(boolean reset) {
        setRunningState();
        if (reset) {
            BindThirdEntity info = new BindThirdEntity();
            wechatBind.setValue(info);
            weiboBind.setValue(info);
            qqBind.setValue(info);
            facebookBind.setValue(info);
        }
        accountRepository.loadBoundThirdAccounts(new ApiCallback<DataListEntity<BindThirdEntity>>(0) {
            @Override
            public void onSuccess(DataListEntity<BindThirdEntity> result) {
                setSuccessState();
                // A null result or list still ends in SUCCESS but leaves every platform value
                // unchanged.
                if (result == null || result.list == null) {
                    return;
                }
                ArrayList<BindThirdEntity> infos = result.list;
                // Entries are matched by platform API name; unknown platforms are skipped, and
                // platforms missing from the list keep their current value.
                for (BindThirdEntity info : infos) {
                    String p = info.platform;
                    if (ThirdPlatform.WE_CHAT.getApiName().equals(p)) {
                        wechatBind.setValue(info);
                    } else if (ThirdPlatform.WEIBO.getApiName().equals(p)) {
                        weiboBind.setValue(info);
                    } else if (ThirdPlatform.QQ.getApiName().equals(p)) {
                        qqBind.setValue(info);
                    } else if (ThirdPlatform.FACEBOOK.getApiName().equals(p)) {
                        facebookBind.setValue(info);
                    }
                }
            }
            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                setFailedWithMessage(errno, SHOW_ERROR_PAGE);
            }
        });
    }

    /**
     * 请求用户信息，不处理返回结果
     */
    public void loadUserInfo() {
        accountRepository.fetchUserInfo(new ApiCallback<UserInfo>(0) {
            @Override
            public void onSuccess(UserInfo result) {
            }

            @Override
            public void onError(Throwable e, int errno, String errmsg) {

            }
        });
    }

    /**
     * Unlike the code flows, both callbacks here always clear loading and post a dialog, with no
     * observer check.
     */
    public void unbindAccount(boolean exists) {
        this.loading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                loading.setValue(false);
                postDialog(R.string.set_remove_bind_success);
            }

            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                loading.setValue(false);
                int showRes;
                if(AccountConfig.showsDetailedMessages()){
                    // Errno -1 maps to the network error text only when AccountConfig.showsDetailedMessages() holds.
                    showRes = -1 == errno ? R.string.account_net_error : R.string.set_remove_bind_failed;
                }else {
                    showRes = R.string.set_remove_bind_failed;
                }
                postDialog(showRes);
            }
        };

        accountRepository.setSubscribed(exists, callback);
    }

    /**
     * accountId identifies the binding on the server; platform only chooses which LiveData is
     * cleared on success.
     */
    public void unbindThirdPlatform(final ThirdPlatform platform, int accountId) {
        setRunningState();
        accountRepository.unbindThirdPlatform(accountId, new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity info) {
                BindThirdEntity bindInfo = new BindThirdEntity();
                // 置空绑定信息
                switch (platform) {
                    case WE_CHAT:
                        wechatBind.setValue(bindInfo);
                        break;
                    case WEIBO:
                        weiboBind.setValue(bindInfo);
                        break;
                    case QQ:
                        qqBind.setValue(bindInfo);
                        break;
                    case FACEBOOK:
                        facebookBind.setValue(bindInfo);
                        break;
                }
                setSuccessWithMessage(R.string.set_remove_bind_success);
            }
            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                // Errno 207 gets its own unbind-disabled message.
                if (207 == errno) {
                    setFailedWithRes(errno, R.string.account_exception_unbind_disable);
                } else {
                    // Errno -1 shows the network error text only when detailed messages are
                    // enabled; any other code shows the general unbind failure.
                    int showError;
                    if(AccountConfig.showsDetailedMessages()){
                        showError = -1 == errno ? R.string.account_net_error : R.string.set_remove_bind_failed;
                    }else {
                        showError = R.string.set_remove_bind_failed;
                    }
                    setFailedWithRes(errno, showError);
                }
            }
        });
    }

    /**
     * errmsg is a raw string, not a resource id; loadThirdBindings passes SHOW_ERROR_PAGE here.
     */
    public final void setFailedWithMessage(int errno, String errmsg) {
        MessageInfo messageInfo = MessageInfo.getMessageInfo(errmsg);
        this.networkState.setValue(new NetworkState(NetworkState.Status.FAILED, errno, messageInfo));
    }

    public final void setFailedWithRes(int errno, @StringRes int... messageIds) {
        MessageInfo messageInfo = MessageInfo.getMessageInfo(messageIds);
        networkState.setValue(new NetworkState(NetworkState.Status.FAILED, errno, messageInfo));
    }

    public final void setRunningState() {
        this.networkState.setValue(new NetworkState(NetworkState.Status.RUNNING));
    }

    /**
     * Uses the bound nickname, or the unbound text when the entity is null or has no nickname.
     */
    public String getThirdNickname(Context context, BindThirdEntity bindInfo) {
        if (hasNickname(bindInfo)) {
            return bindInfo.nickname;
        }
        return FragmentResources.getString(context, R.string.set_un_bind);
    }

    public boolean hasNickname(BindThirdEntity bindInfo) {
        return bindInfo != null && !TextUtils.isEmpty(bindInfo.nickname);
    }

    /**
     * countryCode and account are stored before sending so resetPassword can reuse them; note the
     * parameter order differs from sendCode's.
     */
    public void submitCode(PrivateGetCodeStatus status, String countryCode, String account, String code) {
        this.countryCode = countryCode;
        this.account = account;
        this.loading.setValue(true);
        ApiCallback<GetCodeEntity> codeCallback = new ApiCallback<GetCodeEntity>(0) {
            @Override
            public void onSuccess(GetCodeEntity result) {
                if (codeSentFlag.hasObservers() && status == privateStatus.getValue()) {
                    // 修改密码时保存返回的校验令牌
                    if (result != null && !TextUtils.isEmpty(result.vtoken) && PrivateGetCodeStatus.MODIFY_PASS == status) {
                        verifyToken = result.vtoken;
                    }
                    // CHANGE_BIND_SECOND always shows the change-success dialog; BIND shows its
                    // dialog only with detailed messages.
                    if (status == PrivateGetCodeStatus.CHANGE_BIND_SECOND) {
                        postDialog(R.string.set_bind_change_success);
                    }
                    if (AccountConfig.showsDetailedMessages() && status == PrivateGetCodeStatus.BIND) {
                        postDialog(R.string.set_bind_success);
                    }
                    loading.setValue(false);
                    codeSentSuccess.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                if (codeSentFlag.hasObservers() && status == privateStatus.getValue()) {
                    loading.setValue(false);
                    postError(errno, errmsg);
                }
            }
        };
        // 将普通结果转换为 GetCodeEntity 后交给 codeCallback
        ApiCallback<BaseEntity> baseCallback = new ApiCallback<BaseEntity>(0) {
            @Override
            public void onSuccess(BaseEntity result) {
                // Copies only errcode and errmsg, so vtoken stays unset on this path.
                GetCodeEntity codeEntity = new GetCodeEntity();
                codeEntity.errcode = result.errcode;
                codeEntity.errmsg = result.errmsg;
                codeCallback.onSuccess(codeEntity);
            }

            @Override
            public void onError(Throwable e, int errno, String errmsg) {
                codeCallback.onError(e, errno, errmsg);
            }
        };
        switch (status) {
            case MODIFY_PASS:
                accountRepository.requestVoiceCode(countryCode, account, code, false, false, codeCallback);
                break;
            case CHANGE_BIND_FIRST:
                accountRepository.sendEmailCode(countryCode, account, code, baseCallback);
                break;
            default:
                accountRepository.bindPhone(countryCode, account, code, baseCallback);
                break;
        }
    }

    /**
     * Nulls the code-flow state so a later resetPassword cannot send an old account or token.
     */
    public void clearSession() {
        this.countryCode = null;
        this.account = null;
        verifyToken = null;
    }

}
