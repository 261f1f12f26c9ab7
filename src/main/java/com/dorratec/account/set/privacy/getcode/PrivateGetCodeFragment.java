/*
 * Backs a screen for requesting and submitting a verification code, with subclasses supplying the
 * status and the goNext step. The PrivateViewModel comes from the activity in onAttach, so it is
 * shared with other fragments of that activity and outlives this view. onViewCreated runs
 * initData, initView, initListener and initObserver in that order, so the status is in the view
 * model before the model is bound and observed. Text changes recompute the commit flag, a passed
 * Geetest check triggers requestCode, and view-model LiveData drives the loading dialog, toasts,
 * error dialogs, the countdown and navigation.
 */
package com.dorratec.account.set.privacy.getcode;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.SetPrivateGetCodeFragBinding;
import com.dorratec.account.me.account.widget.GT3GeetestTask;
import com.dorratec.account.set.privacy.PrivateViewModel;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

public abstract class PrivateGetCodeFragment extends BaseBindingFragment implements PrivateGetCodeListener {
    private SetPrivateGetCodeFragBinding mBinding;
    private PrivateViewModel mViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Scoped to the activity rather than the fragment, so values such as modifyName and
        // getCodeByPhone set before this screen opened are visible here; everything from
        // onViewCreated on relies on this field being set.
        mViewModel = ViewModelProviders.of(requireActivity()).get(PrivateViewModel.class);
    }

    public int getLayoutId() {
        return R.layout.set_private_get_code_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding viewDataBinding) {
        super.onCreateTask(viewDataBinding);
        // The cast only holds while getLayoutId returns set_private_get_code_frag, whose generated
        // binding is this class; ClickProxy exposes goBack and doCommit for the layout to call.
        mBinding = (SetPrivateGetCodeFragBinding) viewDataBinding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        initListener();
        initObserver();
    }

    private void initData() {
        // getCodeStatus is abstract here, from PrivateGetCodeListener, so each subclass decides
        // which flow the shared view model runs.
        mViewModel.setGetCodeStatus(getCodeStatus());
        mBinding.setModel(mViewModel);
    }

    private void initView() {
        // Passing nulls sets getCodeCommitEnable to false, so commit starts disabled whatever the
        // shared flag held from an earlier screen.
        setCommitEnable(null, null);
        // The get-code control is clickable only once the name field has text; the name listener
        // keeps this in step afterwards.
        mBinding.mpvGetCode.setGetCodeClickable(!TextUtils.isEmpty(mBinding.mnvName.getName()));
        // Skipped when getCodeByPhone holds no value, for example when nothing set it before this
        // screen opened.
        if (mViewModel.getCodeByPhone.getValue() != null) {
            firstShow(mViewModel.getCodeByPhone.getValue());
        }
    }

    /**
     * 第一次显示
     *
     * @param showChangeCode 是否显示转用验证码
     */
    private void firstShow(boolean showChangeCode) {
        mBinding.mnvName.setShowCode(showChangeCode);
        mViewModel.clearGetCode();
    }


    private void initListener() {
        mBinding.mpvGetCode.setOnClickGetCodeListener(new GT3GeetestTask.OnGeetestCallback() {
            @Override
            public void onSuccess(String challenge, String validate, String seccode) {
                getCode(challenge, validate, seccode);
            }

            @Override
            public void onFailed(String warn_text) {
                // Any failed check shows the same fixed send-failed message in the error dialog;
                // warn_text is not shown.
                mViewModel.errorDialog.setValue(getString(R.string.me_code_send_failed));
            }
        });
        mBinding.mnvName.setOnTextChangedListener(s -> {
            // Both text listeners recompute the flag from the current contents of both fields, so
            // a filled name with an empty code still gives false.
            mBinding.mpvGetCode.setGetCodeClickable(!TextUtils.isEmpty(s));
            setCommitEnable(mBinding.mnvName.getName(), mBinding.mpvGetCode.getCode());
        });
        mBinding.mpvGetCode.setOnTextChangedListener(s -> setCommitEnable(mBinding.mnvName.getName(), mBinding.mpvGetCode.getCode()));
    }

    private void getCode(String challenge, String validate, String seccode) {
        // Country code and name are read when the check succeeds, not when the button was first
        // pressed, and sent with the three Geetest results.
        mViewModel.requestCode(getContext(), getCodeStatus(), mBinding.mnvName.getCountryCode(), mBinding.mnvName.getName(), challenge, validate, seccode);
    }

    private void initObserver() {
        //如果是绑定或换绑的第二步
        if (PrivateGetCodeStatus.BIND == getCodeStatus()
                || PrivateGetCodeStatus.CHANGE_BIND_SECOND == getCodeStatus()) {
            // In BIND and CHANGE_BIND_SECOND the user types the name, so modifyName is not
            // observed; in other statuses the field shows modifyName and stays editable only when
            // that value is empty.
            mBinding.mnvName.setEditable(true);
        } else {
            mViewModel.modifyName.observe(getViewLifecycleOwner(), s -> {
                mBinding.mnvName.setName(s);
                mBinding.mnvName.setEditable(TextUtils.isEmpty(s));
            });
        }
        mViewModel.countryCode.observe(getViewLifecycleOwner(), s -> mBinding.mnvName.setCountryCode(s));
        mViewModel.showLoading.observe(getViewLifecycleOwner(), s -> {
            if (s) {
                // Shown uncancelable, so the user cannot dismiss it while a request runs; only a
                // false value from showLoading hides it.
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });
        mViewModel.toast.observe(getViewLifecycleOwner(), Toasts::show);
        // The emitted value is ignored; ivBack serves only as the View handed to the subclass's
        // goNext.
        mViewModel.goNext.observe(getViewLifecycleOwner(), s -> goNext(mBinding.ivBack));
        // Each emitted string opens a new ConfirmDialog titled with it, in the child fragment
        // manager.
        mViewModel.errorDialog.observe(getViewLifecycleOwner(), s -> new ConfirmDialog.Builder(getContext()).setTitle(s).show(getChildFragmentManager()));
        mViewModel.countDown.observe(getViewLifecycleOwner(), s -> {
            if (s) {
                mBinding.mpvGetCode.startCountDown();
            } else {
                mBinding.mpvGetCode.stopCountDown();
            }
        });
    }

    /**
     * 设置确认按钮是否可点击
     *
     * @param name 手机号
     * @param code 验证码
     */
    private void setCommitEnable(String name, String code) {
        // TextUtils.isEmpty treats null and "" alike, so setCommitEnable(null, null) gives false.
        mViewModel.getCodeCommitEnable.setValue(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code));
    }

    public class ClickProxy {
        /**
         * 返回
         */
        public void goBack(View view) {
            // navigateUp returns false when there is nothing to pop, and then the whole activity
            // is finished with its exit transition.
            if (!NavUtils.navigationUp(view)) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }

        /**
         * 确认发送验证码
         *
         * @param view 用于获取NavHostFragment的View
         */
        public void doCommit(View view) {
            // getCodeCommitEnable is not checked here; the status, country code, name and code are
            // passed straight to getCodeCommit.
            mViewModel.getCodeCommit(view, getCodeStatus(), mBinding.mnvName.getCountryCode(), mBinding.mnvName.getName(), mBinding.mpvGetCode.getCode());
        }
    }
}
