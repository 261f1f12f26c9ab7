/*
 * Base screen for requesting and then entering a verification code. The code goes either to a
 * phone number or to the other kind of name, chosen by a toggle. Subclasses supply the flow's
 * status through getCodeStatus and the next screen through goNext. The get-code button runs a
 * Geetest check, and its tokens, with the country code and name, go to the activity-scoped
 * AccountViewModel's requestCode; commit sends the entered code through getCodeCommit. The view
 * model answers through LiveData observed here (loading, toasts, dialogs, countdown and goNext),
 * and goNext hands control back to the subclass.
 */
package com.dorratec.account.me.account.getcode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MeAccountGetCodeFragBinding;
import com.dorratec.account.me.account.AccountViewModel;
import com.dorratec.account.me.account.widget.GT3GeetestTask;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.LanguageManager;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

public abstract class GetCodeFragment extends BaseBindingFragment implements GetCodeListener {

    private AccountViewModel mViewModel;

    private MeAccountGetCodeFragBinding mBinding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelProviders.of(requireActivity()).get(AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_account_get_code_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);
        mBinding = (MeAccountGetCodeFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
        initObserver();
    }

    @Override
    public void onDestroy() {
        // Stops the code countdown before the fragment goes away, so its timer does not keep
        // running on a destroyed view.
        mBinding.mpvGetCode.stopCountDown();
        super.onDestroy();
    }

    private void initData() {
        // Simplified Chinese defaults to getting the code by phone
        mViewModel.setGetCodeByPhone("zh_CN".toLowerCase().equals(LanguageManager.getLang()));
        // Stores the subclass's status in the shared view model, so its requests know which flow
        // they belong to.
        mViewModel.setGetCodeStatus(getCodeStatus());
        mBinding.setModel(mViewModel);
    }

    private void initView() {
        mBinding.cbAgreeDorratec.setMovementMethod(LinkMovementMethod.getInstance());
        // Passing two nulls gives false, because TextUtils.isEmpty treats null as empty, so commit
        // starts disabled.
        setCommitEnable(null, null);
        // The get-code button is clickable only while the name field holds text.
        mBinding.mpvGetCode.setGetCodeClickable(!TextUtils.isEmpty(mBinding.mnvName.getName()));
        if (mViewModel.getCodeByPhone.getValue() != null) {
            // This runs before initListener attaches the toggle's change listener, so setChecked
            // in firstShow does not trigger the listener that would clear the name and code
            // fields.
            firstShow(mViewModel.getCodeByPhone.getValue());
        }
    }

    private void firstShow(boolean phone) {
        mBinding.cbChange.setChecked(phone);
        mBinding.mnvName.setShowCode(phone);
        mViewModel.clearGetCode();
    }

    private void initListener() {
        // On success the three Geetest tokens are passed to the code request; on failure the
        // callback's msg is ignored and a fixed send-failed message goes to errorDialog.
        mBinding.mpvGetCode.setOnClickGetCodeListener(new GT3GeetestTask.OnGeetestCallback() {
            @Override
            public void onSuccess(String challenge, String validate, String seccode) {
                getCode(challenge, validate, seccode);
            }

            @Override
            public void onFailed(String msg) {
                mViewModel.errorDialog.setValue(getString(R.string.me_code_send_failed));
            }
        });
        // Switching mode empties both the name and the code, since an entry made for one mode does
        // not carry over to the other.
        mBinding.cbChange.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setGetCodeByPhone(isChecked);
            mBinding.mnvName.setShowCode(isChecked);
            mBinding.mnvName.setName("");
            mBinding.mpvGetCode.setCode("");
        });
        // Both the name and the code are re-read here, so commit stays enabled only while both are
        // filled. For example, a typed name with an empty code gives false.
        mBinding.mnvName.setOnTextChangedListener(s -> {
            mBinding.mpvGetCode.setGetCodeClickable(!TextUtils.isEmpty(s));
            setCommitEnable(mBinding.mnvName.getName(), mBinding.mpvGetCode.getCode());
        });
        mBinding.mpvGetCode.setOnTextChangedListener(s -> {
            setCommitEnable(mBinding.mnvName.getName(), mBinding.mpvGetCode.getCode());
        });
    }

    private void getCode(String challenge, String validate, String seccode) {
        String countryCode = mBinding.mnvName.getCountryCode();
        mViewModel.requestCode(getContext(), getCodeStatus(), countryCode, mBinding.mnvName.getName(), challenge, validate, seccode);
    }

    private void initObserver() {

        mViewModel.countryCode.observe(getViewLifecycleOwner(), countryCode -> {
            mBinding.mnvName.setCountryCode(countryCode);
        });
        mViewModel.showLoading.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });

        mViewModel.toast.observe(getViewLifecycleOwner(), Toasts::show);
        // The emitted code value is not used; tvTopRight is passed as the view the subclass
        // navigates from.
        mViewModel.goNext.observe(getViewLifecycleOwner(), code -> {
            goNext(mBinding.tvTopRight);
        });
        // The negative button has an empty action, and only the positive button leads to goLogin.
        mViewModel.goLoginDialog.observe(getViewLifecycleOwner(), message -> new ConfirmDialog.Builder(getContext())
                .setTitle(message)
                .setNegativeButton(fragment -> {
                })
                .setPositiveButton(R.string.me_login_now, fragment -> goLogin(mBinding.tvTopRight))
                .show(getChildFragmentManager()));
        mViewModel.errorDialog.observe(getViewLifecycleOwner(), msg -> new ConfirmDialog.Builder(getContext())
                .setTitle(msg)
                .show(getChildFragmentManager()));
        mViewModel.countDown.observe(getViewLifecycleOwner(), start -> {
            if (start) {
                mBinding.mpvGetCode.startCountDown();
            } else {
                mBinding.mpvGetCode.stopCountDown();
            }
        });
    }

    private void setCommitEnable(String first, String second) {
        // True only when both strings are non-null and non-empty.
        mViewModel.getCodeCommitEnable.setValue(!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second));
    }


    /**
     * No-op by default; both the login dialog's positive button and ClickProxy.goLogin route here,
     * so a subclass that overrides it changes both.
     */
    public void goLogin(View v) {

    }

    public class ClickProxy {

        public void goBack(View v) {
            // When NavUtils.navigationUp returns false, the activity is finished instead.
            if (!NavUtils.navigationUp(v)) {
                requireActivity().finishAfterTransition();
            }
        }

        public void goLogin(View v) {
            GetCodeFragment.this.goLogin(v);
        }

        public void doCommit(View v) {
            // The view model receives the same status and country code used when the code was
            // requested, together with the current name and code.
            mViewModel.getCodeCommit(v.getContext(), getCodeStatus(), mBinding.mnvName.getCountryCode(), mBinding.mnvName.getName(), mBinding.mpvGetCode.getCode());
        }
    }
}
