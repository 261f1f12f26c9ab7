/*
 * Confirmation dialog that turns to follow the host's orientation. Each value from modeModel's
 * extra-info LiveData is converted to degrees by CameraResources.getOrientationDegrees and passed
 * first to setPendingRotation, then to applyRotation, both inherited from ConfirmDialog. The
 * nested Builder plugs this class into ConfirmDialog's generic builder by returning itself from
 * self() and a new instance from create().
 */
package com.dorratec.remote.camera.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.ui.ViewModelUtils;
import app.camera.CameraViewModel;

import com.dorratec.remote.camera.CameraResources;
import com.dorratec.ui.ConfirmDialog;

public class RotationFollowHostDialog extends
        ConfirmDialog {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CameraViewModel viewModel = ViewModelUtils.obtainViewModel(requireActivity(), CameraViewModel.class);
        // Observation starts only once the view exists, so the first rotation value is applied to
        // a created view.
        viewModel.modeModel.getExtraInfo().observe(this, rotation -> {
            int rotationDegrees = CameraResources.getOrientationDegrees(rotation);
            setPendingRotation(rotationDegrees);
            applyRotation(rotationDegrees);
        });
    }

    public static class Builder extends ConfirmDialog.BaseDialogBuilder<Builder, RotationFollowHostDialog> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public RotationFollowHostDialog.Builder self() {
            return this;
        }

        @Override
        public RotationFollowHostDialog create() {
            return new RotationFollowHostDialog();
        }
    }
}
