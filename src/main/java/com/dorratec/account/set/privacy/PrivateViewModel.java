/*
 * Holds the state behind the account privacy screens: binding, changing or removing a phone or
 * email, resetting the password through a verification code, and linking third-party logins. Views
 * observe its LiveData fields and call its methods, and repository callbacks report back by
 * setting those fields, with SingleLiveEvent carrying one-off signals such as loading, toasts,
 * error dialogs and navigation. The get-code flow runs in order: setGetCodeStatus picks the mode,
 * requestCode sends the code, and getCodeCommit verifies it and stores the country code, name and,
 * for a password reset, the vtoken. setNewPassCommit later sends those stored values, and
 * clearGetCode drops them. Third-party calls report progress on bindThirdNet through running,
 * success and failed.
 */
package com.dorratec.account.set.privacy;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dorratec.account.R;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.account.data.NetworkState;
import com.dorratec.account.data.api.entity.BindThirdEntity;
import com.dorratec.account.data.api.entity.GetCodeEntity;
import com.dorratec.account.data.listener.ApiCallback;
import com.dorratec.account.data.me.AccountRepository;
import com.dorratec.account.data.me.IAccountRepository;
import com.dorratec.account.data.me.ThirdPlatform;
import com.dorratec.account.data.me.remote.AccountManager;
import com.dorratec.account.data.me.remote.ThirdLoginManager;
import com.dorratec.account.me.country.CountryInfo;
import com.dorratec.account.me.country.CountryManager;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeStatus;
import com.dorratec.common.ContextProvider;
import com.dorratec.common.livedata.SingleLiveEvent;
import com.dorratec.component.util.SkinResources;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

public class PrivateViewModel extends ViewModel {

    /**
     * Used as the message of a FAILED bindThirdNet state when the third-party list cannot load, so
     * observers can tell this case apart from a text meant to be shown.
     */
    public static final String SHOW_ERROR_PAGE = "show_error_page";

    /**
     * Also used as a liveness check: get-code callbacks only change state while this has observers
     * and the status they were started for is still current.
     */
    public final MutableLiveData<Boolean> getCodeCommitEnable = new MutableLiveData<>();
    /**
     * Plays the same role for setNewPassCommit, whose callback only acts while this has observers.
     */
    public final MutableLiveData<Boolean> setPassCommitEnable = new MutableLiveData<>();
    public final MutableLiveData<Integer> getCodeTitle = new MutableLiveData<>();
    public final MutableLiveData<Integer> getCodeCommitText = new MutableLiveData<>();
    /**
     * The current mode of the get-code screen; callbacks compare against it to ignore replies that
     * belong to a mode the user has already left.
     */
    public final MutableLiveData<PrivateGetCodeStatus> getCodeStatus = new MutableLiveData<>();
    /**
     * true selects phone and false selects email; it drives modifyName and the titles chosen in
     * setGetCodeStatus.
     */
    public final MutableLiveData<Boolean> getCodeByPhone = new MutableLiveData<>();
    /**
     * Written by modifyName when the bound mobile starts with a known country code.
     */
    public final MutableLiveData<String> countryCode = new MutableLiveData<>();
    //绑定第三方
    public final SingleLiveEvent<NetworkState> bindThirdNet = new SingleLiveEvent<>();
    /**
     * Each of these four holds one platform's current binding; an entity without a nickname counts
     * as unbound (see isThirdBind).
     */
    public final MutableLiveData<BindThirdEntity> bindWechat = new MutableLiveData<>();
    public final MutableLiveData<BindThirdEntity> bindWeibo = new MutableLiveData<>();
    public final MutableLiveData<BindThirdEntity> bindQQ = new MutableLiveData<>();
    public final MutableLiveData<BindThirdEntity> bindFacebook = new MutableLiveData<>();
    public final SingleLiveEvent<Boolean> showLoading = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> goNext = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> errorDialog = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> toast = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> goBack = new SingleLiveEvent<>();
    public final SingleLiveEvent<Boolean> finish = new SingleLiveEvent<>();
    /**
     * true starts the resend countdown as soon as a code is requested; false stops it when the
     * request fails.
     */
    public final SingleLiveEvent<Boolean> countDown = new SingleLiveEvent<>();

    /**
     * bindPhone and bindEmail hold the bound account text, and the two ...Go fields hold the
     * string resource for each row's action label; all four are filled by bindState.
     */
    public final MutableLiveData<String> bindPhone = new MutableLiveData<>();
    public final MutableLiveData<Integer> bindPhoneGo = new MutableLiveData<>();
    public final MutableLiveData<String> bindEmail = new MutableLiveData<>();
    public final MutableLiveData<Integer> bindEmailGo = new MutableLiveData<>();

    /**
     * Kept from getCodeCommit until setNewPassCommit uses them; clearGetCode resets them to null.
     */
    private String mGetCodeCountryCode;
    private String mGetCodeName;
    private String mGetCodeVtoken;

    private IAccountRepository mAccountRepository = AccountRepository.getInstance();


    /**
     * Recomputed only while observed and whenever getCodeByPhone is set. It yields the email for
     * email mode, or the bound mobile with its "+" removed and any country prefix split off into
     * countryCode.
     */
    public final LiveData<String> modifyName = Transformations.map(getCodeByPhone,
            input -> {
                if (input) {
                    String mobile = mAccountRepository.getBindMobile().replace("+", "");
                    String code = "86";
                    // Countries are tried in list order, empty codes are skipped, and the first
                    // code that prefixes the number wins. Example: with mobile "+44123" and a
                    // country "44", countryCode becomes "44" and "123" is returned. If no code
                    // matches, the whole digit string is returned and countryCode is left
                    // unchanged; the initial "86" never reaches the result.
                    for (CountryInfo ci : CountryManager.getAllCountry(ContextProvider.get().getContext().getResources())) {
                        code = ci.getCountryCode();
                        boolean result = !TextUtils.isEmpty(code) && mobile.startsWith(code);
                        if (result) {
                            countryCode.setValue(code);
                            return mobile.substring(code.length());
                        }
                    }
                    return mobile;
                } else {
                    return mAccountRepository.getBindEmail();
                }
            });

    /**
     * Encodes which identities are bound: 3 for both, 2 for email only, 1 for phone only, 0 for
     * neither or for missing user info. As a side effect it fills bindPhone, bindEmail and their
     * action labels, so those fields only update while bindState itself is observed.
     */
    public final LiveData<Integer> bindState = Transformations.map(mAccountRepository.getLoginUserInfo(), userInfo -> {
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            String mail = userInfo.getMail();
            if (!TextUtils.isEmpty(mail) && !TextUtils.isEmpty(mobile)) {
                bindPhone.setValue(mobile);
                bindEmail.setValue(mail);
                bindPhoneGo.setValue(R.string.set_manage);
                bindEmailGo.setValue(R.string.set_manage);
                return 3;
            } else if (!TextUtils.isEmpty(mail)) {
                bindPhone.setValue("");
                bindEmail.setValue(mail);
                bindPhoneGo.setValue(R.string.set_un_bind);
                bindEmailGo.setValue(R.string.device_replace);
                return 2;
            } else if (!TextUtils.isEmpty(mobile)) {
                bindPhone.setValue(mobile);
                bindEmail.setValue("");
                bindPhoneGo.setValue(R.string.device_replace);
                bindEmailGo.setValue(R.string.set_un_bind);
                return 1;
            }
        }
        // Reached when there is no user info or both values are empty.
        bindPhoneGo.setValue(R.string.set_un_bind);
        bindEmailGo.setValue(R.string.set_un_bind);
        bindPhone.setValue("");
        bindEmail.setValue("");
        return 0;
    });

    /**
     * Publishes the status, then derives the title and commit-button text resources from it and
     * the current phone/email choice.
     */
    public void setGetCodeStatus(PrivateGetCodeStatus status) {
        getCodeStatus.setValue(status);

        boolean byPhone = false;
        // Setting the same value again notifies observers, so modifyName recomputes for the new
        // status. An unset choice is treated as email.
        if (getCodeByPhone.getValue() != null) {
            byPhone = getCodeByPhone.getValue();
            getCodeByPhone.setValue(byPhone);
        }
        int title = 0;
        int commitText = 0;
        switch (status) {
            // Although it is written first, default only catches statuses not listed below, such
            // as BIND.
            default:
                title = byPhone ? R.string.me_bind_phone : R.string.me_bind_email;
                commitText = R.string.set_bind;
                break;
            case MODIFY_PASS:
                title = R.string.set_private_reset_pass;
                commitText = R.string.me_next;
                break;
            case CHANGE_BIND_FIRST:
                title = byPhone ? R.string.set_bind_cahnge_phone : R.string.set_bind_change_email;
                commitText = R.string.me_next;
                break;
            case CHANGE_BIND_SECOND:
                title = byPhone ? R.string.set_bind_cahnge_phone : R.string.set_bind_change_email;
                commitText = R.string.set_bind_commit;
                break;
        }
        getCodeTitle.setValue(title);
        getCodeCommitText.setValue(commitText);
    }

    /**
     * Forgets the values getCodeCommit stored, so setNewPassCommit sends nulls until getCodeCommit
     * runs again.
     */
    public void clearGetCode() {
        mGetCodeCountryCode = null;
        mGetCodeName = null;
        mGetCodeVtoken = null;
    }

    /**
     * The geetest arguments are passed to the repository unchanged.
     */
    public void requestCode(Context context, PrivateGetCodeStatus codeStatus, String countryCode,
                            String name, String geetestch, String geetestvalidate, String geetestseccode) {
        // The countdown starts before the request. A successful reply leaves it running; only an
        // error stops it.
        countDown.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
            }

            @Override
            public void onError(Throwable e, int errCode, String message) {
                if (getCodeCommitEnable.hasObservers() && codeStatus == getCodeStatus.getValue()) {
                    countDown.setValue(false);
                    // Error code 202 in BIND or CHANGE_BIND_SECOND mode gets the fixed retry text;
                    // every other error uses the text derived from the server's code and message.
                    if (202 == errCode && (PrivateGetCodeStatus.BIND == codeStatus
                            || PrivateGetCodeStatus.CHANGE_BIND_SECOND == codeStatus)) {
                        setErrorDialog(SkinResources.getString(context, R.string.set_account_bound_retry));
                    } else {
                        setErrorDialog(fromErrCodeToMessage(context, errCode, message));
                    }
                }
            }
        };
        // BIND and CHANGE_BIND_SECOND use the default branch, which passes true to requestCode;
        // CHANGE_BIND_FIRST passes false.
        switch (codeStatus) {
            default:
                mAccountRepository.requestCode(countryCode, name, geetestch, geetestvalidate, geetestseccode, true, callback);
                break;
            case MODIFY_PASS:
                mAccountRepository.requestResetPassCode(countryCode, name, geetestch, geetestvalidate, geetestseccode, callback);
                break;
            case CHANGE_BIND_FIRST:
                mAccountRepository.requestCode(countryCode, name, geetestch, geetestvalidate, geetestseccode, false, callback);
                break;
        }
    }

    /**
     * The country code and name are stored before the request runs, whether or not it later
     * succeeds.
     */
    public void getCodeCommit(View view, PrivateGetCodeStatus codeStatus, String countryCode, String name, String code) {
        mGetCodeCountryCode = countryCode;
        mGetCodeName = name;
        showLoading.setValue(true);
        ApiCallback<GetCodeEntity> apiCallback = new ApiCallback<GetCodeEntity>() {
            @Override
            public void onSuccess(GetCodeEntity result) {
                if (getCodeCommitEnable.hasObservers() && codeStatus == getCodeStatus.getValue()) {
                    // The vtoken is kept only in MODIFY_PASS mode and only if it is non-empty;
                    // setNewPassCommit sends it with the new password.
                    if (result != null && !TextUtils.isEmpty(result.vtoken)
                            && PrivateGetCodeStatus.MODIFY_PASS == codeStatus) {
                        mGetCodeVtoken = result.vtoken;
                    }
                    // Only the second change-bind step shows a success toast; every mode then
                    // advances through goNext.
                    if (codeStatus == PrivateGetCodeStatus.CHANGE_BIND_SECOND) {
                        setToast(SkinResources.getString(view, R.string.set_bind_change_success));
                    }

                    showLoading.setValue(false);
                    goNext.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errCode, String message) {
                if (getCodeCommitEnable.hasObservers() && codeStatus == getCodeStatus.getValue()) {
                    showLoading.setValue(false);
                    setErrorDialog(fromErrCodeToMessage(view.getContext(), errCode, message));
                }
            }
        };
        // Adapts the BaseEntity replies from bindAccount and bindVerify into a GetCodeEntity
        // (errcode and errmsg copied, no vtoken), so all three modes share the same handler.
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                GetCodeEntity entity = new GetCodeEntity();
                entity.errcode = data.errcode;
                entity.errmsg = data.errmsg;
                apiCallback.onSuccess(entity);
            }

            @Override
            public void onError(Throwable e, int errCode, String message) {
                apiCallback.onError(e, errCode, message);
            }
        };
        // MODIFY_PASS uses apiCallback directly because verifyVCode already replies with a
        // GetCodeEntity; BIND and CHANGE_BIND_SECOND fall to bindAccount.
        switch (codeStatus) {
            default:
                mAccountRepository.bindAccount(countryCode, name, code, callback);
                break;
            case MODIFY_PASS:
                mAccountRepository.verifyVCode(countryCode, name, code, false, apiCallback);
                break;
            case CHANGE_BIND_FIRST:
                mAccountRepository.bindVerify(countryCode, name, code, callback);
                break;
        }
    }

    /**
     * Relies on a MODIFY_PASS getCodeCommit having stored the country code and name, and on its
     * successful reply having stored the vtoken.
     */
    public void setNewPassCommit(View view, String newPass) {
        showLoading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                if (setPassCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setToast(SkinResources.getString(view, R.string.set_private_set_new_pass_success));
                    // finish tells the observing screen to close once the new password is
                    // accepted.
                    finish.setValue(true);
                }
            }

            @Override
            public void onError(Throwable e, int errCode, String message) {
                if (setPassCommitEnable.hasObservers()) {
                    showLoading.setValue(false);
                    setErrorDialog(fromErrCodeToMessage(view.getContext(), errCode, message));
                }
            }
        };
        mAccountRepository.resetPassword(mGetCodeCountryCode, mGetCodeName, newPass, mGetCodeVtoken, callback);
    }

    /**
     * Unlike the get-code methods, it has no observer guard. It reports only through a toast and
     * does not update bindState itself.
     */
    public void removeBind(Context context, boolean removePhone) {
        showLoading.setValue(true);
        ApiCallback<BaseEntity> callback = new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                showLoading.setValue(false);
                setToast(SkinResources.getString(context, R.string.set_remove_bind_success));
            }

            @Override
            public void onError(Throwable e, int errCode, String message) {
                showLoading.setValue(false);
                setToast(SkinResources.getString(context, R.string.set_remove_bind_failed));
            }
        };
        mAccountRepository.removeBind(removePhone, callback);
    }

    /**
     * With resetData, all four platforms are first cleared to one shared empty entity, so old
     * bindings do not show while the list loads.
     */
    public void getBindThirdList(boolean resetData) {
        running();
        if (resetData) {
            BindThirdEntity bindThirdEntity = new BindThirdEntity();
            bindWechat.setValue(bindThirdEntity);
            bindWeibo.setValue(bindThirdEntity);
            bindQQ.setValue(bindThirdEntity);
            bindFacebook.setValue(bindThirdEntity);
        }
        mAccountRepository.getBindThirdList(new ApiCallback<DataListEntity<BindThirdEntity>>() {
            @Override
            public void onSuccess(DataListEntity<BindThirdEntity> data) {
                // SUCCESS is emitted with an empty message before the list is applied.
                success("");
                if (data != null && data.list != null) {
                    // Entries are matched by platform API name. Unknown names are ignored, and a
                    // later entry for the same platform overwrites an earlier one.
                    for (BindThirdEntity entity : data.list) {
                        String platform = entity.platform;
                        if (ThirdPlatform.WE_CHAT.getApiName().equals(platform)) {
                            bindWechat.setValue(entity);
                        } else if (ThirdPlatform.WEIBO.getApiName().equals(platform)) {
                            bindWeibo.setValue(entity);
                        } else if (ThirdPlatform.QQ.getApiName().equals(platform)) {
                            bindQQ.setValue(entity);
                        } else if (ThirdPlatform.FACEBOOK.getApiName().equals(platform)) {
                            bindFacebook.setValue(entity);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                failed(code, SHOW_ERROR_PAGE);
            }
        });
    }

    /**
     * Runs in two steps: a third-party login obtains authData, then bindThird sends it to the
     * server.
     */
    public void bindThird(Context context, ThirdPlatform thirdPlatform) {
        running();
        mAccountRepository.thirdLogin(thirdPlatform, new ThirdLoginManager.OnThirdCallback() {
            @Override
            public void onSuccess(ThirdPlatform platform, AccountManager.AuthData authData) {
                mAccountRepository.bindThird(platform, authData, new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // The reload emits RUNNING at once and is followed here by SUCCESS with
                        // the bind message. When the list reply arrives, it emits another SUCCESS
                        // with an empty message and refreshes the four fields without clearing
                        // them first.
                        getBindThirdList(false);
                        success(SkinResources.getString(context, R.string.set_bind_success));
                    }

                    @Override
                    public void onError(Throwable e, int code, String errorMsg) {
                        // Code 208 gets the set_bind_already_failed text; any other code gets the
                        // generic bind-failed text.
                        if (208 == code) {
                            failed(code, SkinResources.getString(context, R.string.set_bind_already_failed));
                        } else {
                            failed(code, SkinResources.getString(context, R.string.set_bind_failed));
                        }
                    }
                });
            }

            @Override
            public void onFailed(int message) {
                // -1 marks failures that carry no server error code.
                failed(-1, SkinResources.getString(context, R.string.set_bind_failed));
            }

            @Override
            public void onCancel(int message, int appMsg) {
                // message is a string resource; when appMsg is not -1, that resource's text is
                // formatted into it as an argument.
                String msg = "";
                if (-1 != appMsg) {
                    msg = SkinResources.getString(context, message, SkinResources.getString(context, appMsg));
                } else {
                    msg = SkinResources.getString(context, message);
                }
                failed(-1, msg);
            }
        });
    }

    /**
     * accountId identifies the binding on the server, while platform only selects which local
     * field to clear on success.
     */
    public void removeThird(Resources resources, ThirdPlatform platform, int accountId) {
        running();
        mAccountRepository.removeThird(accountId, new ApiCallback<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity data) {
                // Only the removed platform's field is reset to an empty entity; the other three
                // keep their values.
                BindThirdEntity bindThirdEntity = new BindThirdEntity();
                switch (platform) {
                    case WE_CHAT:
                        bindWechat.setValue(bindThirdEntity);
                        break;
                    case WEIBO:
                        bindWeibo.setValue(bindThirdEntity);
                        break;
                    case QQ:
                        bindQQ.setValue(bindThirdEntity);
                        break;
                    case FACEBOOK:
                        bindFacebook.setValue(bindThirdEntity);
                        break;
                    default:
                        break;
                }
                success(SkinResources.getString(resources, R.string.set_remove_bind_success));
            }

            @Override
            public void onError(Throwable e, int code, String errorMsg) {
                failed(code, SkinResources.getString(resources, R.string.set_remove_bind_failed));
            }
        });
    }

    /**
     * Returns the bound nickname, or the unbound label when isThirdBind is false.
     */
    public String getThirdName(Context context, BindThirdEntity bindThirdEntity) {
        if (isThirdBind(bindThirdEntity)) {
            return bindThirdEntity.nickname;
        } else {
            return SkinResources.getString(context, R.string.set_un_bind);
        }
    }

    /**
     * A binding counts only when the entity is present and has a non-empty nickname, so the empty
     * entities used for resets read as unbound.
     */
    public boolean isThirdBind(BindThirdEntity bindThirdEntity) {
        return bindThirdEntity != null && !TextUtils.isEmpty(bindThirdEntity.nickname);
    }

    private void running() {
        bindThirdNet.setValue(new NetworkState(NetworkState.Status.RUNNING));
    }

    private void success(String msg) {
        // SUCCESS always carries error code 0.
        bindThirdNet.setValue(new NetworkState(NetworkState.Status.SUCCESS, 0, msg));
    }

    private void failed(int errorCode, String msg) {
        bindThirdNet.setValue(new NetworkState(NetworkState.Status.FAILED, errorCode, msg));
    }

    /**
     * Returns a separator colon only when there is account text to follow it; otherwise it returns
     * an empty string.
     */
    public String getBindColon(String bindAccount) {
        if (TextUtils.isEmpty(bindAccount)) {
            return "";
        } else {
            //noinspection All
            return "：";
        }
    }

    /**
     * Empty or null messages are dropped, so no blank dialog is shown.
     */
    private void setErrorDialog(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            errorDialog.setValue(errorMsg);
        }
    }

    /**
     * The text shown for a failed request: the server's message for its error code.
     */
    private static String fromErrCodeToMessage(Context context, int errCode, String message) {
        return callback.ApiCallback.getMessage(context, new MessageInfo(errCode, message));
    }

    /**
     * Empty or null texts are dropped here too, so no blank toast is shown.
     */
    private void setToast(String toastMsg) {
        if (!TextUtils.isEmpty(toastMsg)) {
            toast.setValue(toastMsg);
        }
    }

}
