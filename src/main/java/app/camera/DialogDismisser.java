/*
 * DialogListener that dismisses the given dialog with dismissAllowingStateLoss, so dismissal goes
 * ahead even after the host's state has been saved.
 */
package app.camera;

import androidx.fragment.app.DialogFragment;

import app.click.DialogListener;

public final class DialogDismisser implements DialogListener {

    public DialogDismisser() {
    }

    @Override
    public final void onDialog(DialogFragment df) {
        df.dismissAllowingStateLoss();
    }

    public DialogDismisser(int i) {
    }

}
