/*
 * Dialog callback that forwards the DialogFragment it receives to SetFragment.logoutUser.
 */
package app.settings;

import androidx.fragment.app.DialogFragment;

import app.click.DialogListener;

import com.dorratec.remote.set.SetFragment;

public final /* synthetic */ class SetDialogListener implements DialogListener {
    public SetDialogListener() {}

    @Override
    public final void onDialog(DialogFragment dialogFragment) {
        SetFragment.logoutUser(dialogFragment);
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public SetDialogListener(int i) {}
}
