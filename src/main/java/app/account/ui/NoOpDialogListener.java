/*
 * Dialog listener whose onDialog does nothing with the dialog it receives; the int constructor
 * ignores its argument.
 */
package app.account.ui;

import androidx.fragment.app.DialogFragment;

import app.click.DialogListener;

public final class NoOpDialogListener implements DialogListener {
    public NoOpDialogListener() {}

    @Override
    public final void onDialog(DialogFragment dialogFragment) {

    }

    public NoOpDialogListener(int i) {}
}
