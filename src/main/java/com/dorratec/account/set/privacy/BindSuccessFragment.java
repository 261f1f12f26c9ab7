/*
 * Shows the current phone and email binding and routes each tap to the right next step. It reads
 * the activity-scoped PrivateViewModel, caches its bindState in a field, and mirrors its loading
 * and toast events as a waiting dialog and toasts. A phone or email tap first records the channel
 * in getCodeByPhone. It then picks plain binding, the change flow or a bottom dialog from the
 * cached state. From that dialog a user can either remove the binding after a confirm dialog or
 * start the change flow.
 */
package com.dorratec.account.set.privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.account.R;
import com.dorratec.account.databinding.SetPrivateBindSuccessFragBinding;
import com.dorratec.account.utils.NavUtils;
import com.dorratec.common.util.Toasts;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.component.util.SkinResources;
import com.dorratec.ui.BottomListDialog;
import com.dorratec.ui.ConfirmDialog;
import com.dorratec.ui.ItemInfo;
import com.dorratec.ui.WaitingDialog;
import com.dorratec.zylifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

public class BindSuccessFragment extends BaseBindingFragment {

    private SetPrivateBindSuccessFragBinding mBinding;
    private PrivateViewModel mViewModel;
    /**
     * Last value seen from bindState. It stays 0 until the first emission arrives, so an early tap
     * is routed as state 0, which means plain binding for both phone and email.
     */
    private int mBindState = 0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The model is scoped to the activity, so this screen shares bindState, getCodeByPhone and
        // the removal calls with the other screens of the privacy flow.
        mViewModel = ViewModelProviders.of(requireActivity()).get(PrivateViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_private_bind_success_frag;
    }

    @Override
    public void onCreateTask(ViewDataBinding binding) {
        super.onCreateTask(binding);

        mBinding = (SetPrivateBindSuccessFragBinding) binding;
        mBinding.setClick(new ClickProxy());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initData();
        initObserver();
    }

    private void initData() {
        mBinding.setModel(mViewModel);

        // Caching the state lets the click handlers switch on it synchronously. The observer is
        // tied to the view lifecycle, so it stops when the view is destroyed.
        mViewModel.bindState.observe(getViewLifecycleOwner(), integer -> {
            this.mBindState = integer;
        });
    }

    private void initObserver() {
        // True shows a waiting dialog the user cannot cancel, and false hides it. The dialog
        // therefore stays up until the model posts false.
        mViewModel.showLoading.observe(getViewLifecycleOwner(), flag -> {
            if (flag) {
                WaitingDialog.showDialogUncancel(getActivity());
            } else {
                WaitingDialog.hideDialog();
            }
        });

        mViewModel.toast.observe(getViewLifecycleOwner(), msg -> Toasts.show(msg));
    }

    /**
     * Builds a two-item bottom list. Index 0 removes the binding and index 1 starts the change
     * flow. Other indices are ignored. getCodeByPhone was already set by the caller, so the change
     * flow inherits the chosen channel.
     */
    private void showManageChooseDialog(View view, boolean isBindPhone) {
        List<ItemInfo> itemList = new ArrayList<>();
        itemList.add(new ItemInfo(SkinResources.getString(view, R.string.set_remove_bind),
                SkinResources.getColor(view, R.color.zyui_text_1)));
        itemList.add(new ItemInfo(SkinResources.getString(view, R.string.device_replace),
                SkinResources.getColor(view, R.color.zyui_text_1)));

        BottomListDialog.getInstance(false)
                .setItemList(itemList)
                .setOnItemClickListener(i -> {
                    if (i == 0) {
                        showRemoveBindDialog(isBindPhone);
                    } else if (1 == i) {
                        NavUtils.navigation(view, R.id.bindChangeFirstFragment);
                    }
                }).show(getChildFragmentManager(), BottomListDialog.class.getName());
    }


    /**
     * Asks for confirmation before removal, with a title that depends on the channel. The negative
     * handler is empty. Only the positive button calls removeBind, passing the same isBindPhone
     * flag.
     */
    private void showRemoveBindDialog(boolean isBindPhone) {
        new ConfirmDialog.Builder(getContext())
                .setTitle(isBindPhone ? R.string.set_remove_bind_phone : R.string.set_remove_bind_email)
                .setNegativeButton(dialog -> {

                })
                .setPositiveButton(fragment -> {
                    mViewModel.removeBind(getContext(), isBindPhone);
                }).show(getChildFragmentManager());
    }


    /**
     * Handlers bound to the layout through setClick. They all rely on mViewModel and mBindState
     * set up in the fragment lifecycle above.
     */
    public class ClickProxy {

        public void goBack(View view) {
            NavUtils.navigationUp(view);
        }

        public void goByPhone(View view) {
            mViewModel.getCodeByPhone.setValue(true);
            // Phone routing by state: 0 or 2 leads to plain binding, 1 to the change flow, and 3
            // to the manage dialog with isBindPhone true. Any other value sets the flag and does
            // nothing more.
            switch (mBindState) {
                case 0:
                case 2:
                    NavUtils.navigation(view, R.id.bindNormalFragment);
                    break;
                case 3:
                    showManageChooseDialog(view, true);
                    break;
                case 1:
                    NavUtils.navigation(view, R.id.bindChangeFirstFragment);
                    break;
            }
        }

        public void goByEmail(View view) {
            mViewModel.getCodeByPhone.setValue(false);
            // Email routing is the mirror of the phone routing: 0 or 1 leads to plain binding, 2
            // to the change flow, and 3 to the manage dialog with isBindPhone false. For example,
            // state 1 sends a phone tap to the change flow but an email tap to plain binding.
            switch (mBindState) {
                case 0:
                case 1:
                    NavUtils.navigation(view, R.id.bindNormalFragment);
                    break;
                case 2:
                    NavUtils.navigation(view, R.id.bindChangeFirstFragment);
                    break;
                case 3:
                    showManageChooseDialog(view, false);
                    break;
            }
        }
    }
}
