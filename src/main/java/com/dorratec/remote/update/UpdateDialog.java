/*
 * Dialog that shows a new version's details and starts DownloadAPKService with that version's file
 * URL. For an optional update, the dialog closes when the download starts. For a forced update it
 * stays open with the button disabled. On each resume the button is re-enabled if the service is
 * no longer running. The dialog cannot be cancelled, and for a forced update the back key finishes
 * the host activity.
 */
package com.dorratec.remote.update;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.component.dialogfragment.BaseDialogFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.data.api.entity.VersionInfo;

import app.binding.UpdateDialogBinding;

import java.util.Objects;

public class UpdateDialog extends BaseDialogFragment {

    public UpdateDialogBinding binding;

    public VersionInfo versionInfo;

    public class UpdateClickHandler{
        public void onCloseClick(View view) {
            dismissAllowingStateLoss();
        }

        public void onUpdateClick(View view) {
            // A forced update keeps the dialog open with the button disabled, so the user cannot
            // go on without it. Otherwise the dialog closes and the download continues in its
            // notification.
            if(!versionInfo.isForceUpdate()){
                dismissAllowingStateLoss();
            }
            view.setEnabled(false);
            DownloadAPKService.start(getActivity(), versionInfo.getFileURL());
        }
    }

    public static UpdateDialog newInstance(VersionInfo versionInfo){
        UpdateDialog dialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VersionInfo", versionInfo);
        dialog.setArguments(bundle );
        return dialog;
    }

    private void updateWindowSize() {
        int width = DensityUtil.dpToPx(300.0F);

        if(getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.update_dialog, container, false);
        binding.setLifecycleOwner(this);
        binding.setHandler(new UpdateClickHandler());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWindowSize();
        // Re-enables the button once the download service is not running, for example after it
        // stopped itself to install, so the user can try again.
        if (!DownloadAPKService.isServiceRunning(requireContext()) && !binding.btUpdateConfirm.isEnabled()) {
            binding.btUpdateConfirm.setEnabled(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance always sets the arguments, and without them requireNonNull throws.
        // versionInfo is set only here, and both the click handler and the key listener read it.
        versionInfo = Objects.requireNonNull(getArguments()).getParcelable("VersionInfo");
        binding.setVersionInfo(versionInfo);
        if(versionInfo != null){
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(false);
                // Back cannot dismiss the dialog. For a forced update, back finishes the host
                // activity instead. Otherwise the key is passed on and the dialog stays.
                dialog.setCancelable(false);
                dialog.setOnKeyListener((di, keyCode, event) -> {
                    if (versionInfo.isForceUpdate() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        getActivity().finish();
                        return true;
                    }
                    return false;
                });
            }
        }
    }

}
