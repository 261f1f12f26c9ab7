/*
 * Forwards each dialog event to the SetPassFragment given at construction by calling its
 * onDialogAction. The dialog fragment passed to onDialog is not used at all.
 */
package app.account.ui;

import androidx.fragment.app.DialogFragment;

import com.dorratec.accountui.account.SetPassFragment;

import app.click.DialogListener;

public final class SetPassDismissListener implements DialogListener {

    public final SetPassFragment setPassFragment;

    public SetPassDismissListener(SetPassFragment setPassFragment) {
        this.setPassFragment = setPassFragment;
    }

    @Override
    public final void onDialog(DialogFragment dialogFragment) {
        setPassFragment.onDialogAction();
    }
}
