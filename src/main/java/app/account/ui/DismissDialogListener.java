/*
 * Dialog listener that dismisses whichever dialog fragment it is handed; the int-taking
 * constructor ignores its argument.
 */
package app.account.ui;

import androidx.fragment.app.DialogFragment;

import app.click.DialogListener;

public final class DismissDialogListener implements DialogListener {

    public DismissDialogListener() {}

    @Override
    public final void onDialog(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
    }

    public DismissDialogListener(int i) {}
}
