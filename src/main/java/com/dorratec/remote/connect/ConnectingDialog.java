/*
 * Shows a full-screen connecting dialog with a spinning loader, and closes it once the connect
 * attempt leaves the connecting state. bindViews sets up the binding and its click presenter;
 * setupViews uses that binding, starts the loader and observes the connect event on the activity's
 * ConnectViewModel.
 */
package com.dorratec.remote.connect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.Window;

import com.dorratec.remote.R;
import com.dorratec.remote.widge.FocusDialogFragment;

import app.binding.ConnectingDialogBinding;

import app.account.ui.ViewModelUtils;

import app.ui.AnimatorUtils;

import logging2.Logger2;

/**
 * 该类为连接中对话框
 */
public class ConnectingDialog extends FocusDialogFragment {

    public ConnectingDialogBinding binding;
    public ConnectViewModel viewModel;
    public ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.connecting_dialog;
    }

    @Override
    public void applyWindowSize(Window window) {
        // -1 is MATCH_PARENT, so the dialog window fills both width and height.
        window.setLayout(-1, -1);
    }

    @Override
    public int getCancelMode() {
        return 2;
    }

    @Override
    public void setupViews() {
        //获取加载动画
        animator = AnimatorUtils.createRotationAnimator(binding.loadingImage, 1000L);
        animator.start();
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), ConnectViewModel.class);

        // Any event other than CONNECTING cancels the loader and dismisses the dialog, allowing
        // state loss so the dismissal does not throw if the activity state is already saved.
        viewModel.getConnectUseCase().getConnectEventLiveData().observe(this, connectEvent -> {
            switch (connectEvent) {
                case CONNECTING:
                    break;
                default:
                    Logger2.debug("连接中弹框消失");
                    AnimatorUtils.cancelAnimator(animator);
                    dismissAllowingStateLoss();
                    break;
            }
        });
    }

    @Override
    public void bindViews(View view) {
        // 绑定布局
        binding = ConnectingDialogBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setClickProxy(new DialogActions());
    }


    public class DialogActions {
        public void onDisconnect() {
            // Only cancels the pending connect; the dialog itself closes through the observer
            // above, when the connect event leaves CONNECTING.
            viewModel.getConnectUseCase().cancelConnect();
        }
    }
}
