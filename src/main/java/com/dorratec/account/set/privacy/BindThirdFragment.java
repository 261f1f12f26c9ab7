/*
 * Lists third-party platform bindings and binds or removes them. On view creation it asks the
 * activity-scoped PrivateViewModel to load the list, then observes bindThirdNet. Each RUNNING,
 * SUCCESS or FAILED state becomes a waiting dialog, a toast, a confirm dialog or the status view's
 * error page. A tap on an entry removes it after confirmation when isThirdBind says it is bound,
 * and binds it otherwise. Tapping the error page reloads the list.
 */
package com.dorratec.account.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.data.api.entity.BindThirdEntity;
import com.dorratec.account.data.me.ThirdPlatform;
import com.dorratec.account.databinding.SetPrivateBindThirdFragBinding;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

public class BindThirdFragment extends BaseBindingFragment {

    private SetPrivateBindThirdFragBinding mBinding;
    private PrivateViewModel mViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mViewModel = ViewModelProviders.of(requireActivity()).get(PrivateViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_private_bind_third_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);

        mBinding = (SetPrivateBindThirdFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();

        initListener();
    }

    private void initData() {
        mBinding.setViewModel(mViewModel);

        // Reloads every time the view is created, so returning to this screen refreshes the list.
        mViewModel.getBindThirdList(true);

        mViewModel.bindThirdNet.observe(getViewLifecycleOwner(), state -> {
            // A null state is ignored, so a model that has not posted anything yet leaves the
            // screen untouched.
            if (state == null) {
                return;
            }
            switch (state.status) {
                // Clears any error page and blocks input with a waiting dialog that cannot be
                // cancelled, until SUCCESS or FAILED hides it.
                case RUNNING:
                    mBinding.svStatus.hideAll();
                    WaitingDialog.showDialogUncancel(getActivity());
                    break;
                case SUCCESS:
                    mBinding.svStatus.hideAll();
                    WaitingDialog.hideDialog();
                    // A non-empty message is toasted even on success.
                    if (!TextUtils.isEmpty(state.errorMsg)) {
                        Toasts.show(state.errorMsg);
                    }
                    break;
                case FAILED:
                    mBinding.svStatus.hideAll();
                    WaitingDialog.hideDialog();
                    // Failures split three ways. Error code 208 opens a confirm dialog titled with
                    // the message. The exact message "show_error_page" switches the status view to
                    // its error state. Any other non-empty message becomes a toast, and an empty
                    // message shows nothing.
                    if (208 == state.errorCode) {
                        new ConfirmDialog.Builder(getContext())
                                .setTitle(state.errorMsg)
                                .show(getChildFragmentManager());
                    } else if ("show_error_page".equals(state.errorMsg)) {
                        mBinding.svStatus.showError();
                    } else if (!TextUtils.isEmpty(state.errorMsg)) {
                        Toasts.show(state.errorMsg);
                    }
                    break;
            }
        });
    }

    private void initListener() {
        // The error page's retry calls the same load as initData, so the observer above handles
        // the new states.
        mBinding.svStatus.setOnClickErrorListener(v -> mViewModel.getBindThirdList(true));
    }

    public class ClickProxy {

        public void goBack(View view) {
            NavUtils.navigationUp(view);
        }

        /**
         * Checks the entity's bound state to choose a path. A bound entry asks for confirmation,
         * with the platform's app name put into the prompt, and removes it by the entity id only
         * on the positive button. An unbound entry starts binding for the platform right away.
         */
        public void bindThird(ThirdPlatform thirdPlatform, BindThirdEntity thirdEntity) {
            if (mViewModel.isThirdBind(thirdEntity)) {
                new ConfirmDialog.Builder(getContext())
                        .setTitle(SkinResources.getString(getResources(), R.string.set_remove_bind_confirm, SkinResources.getString(getResources(), thirdPlatform.getAppName())))
                        .setNegativeButton(dialog -> {

                        })
                        .setPositiveButton(fragment -> {
                            mViewModel.removeThird(getResources(), thirdPlatform, thirdEntity.id);
                        }).show(getChildFragmentManager());
            } else {
                mViewModel.bindThird(requireContext(), thirdPlatform);
            }
        }
    }
}
