/*
 * Forwards every dialog event to the AccountMainFragment given at construction by calling its
 * onConfirmDialog; the dialog fragment passed in is not used.
 */
package app.account.ui;

import androidx.fragment.app.DialogFragment;

import com.dorratec.accountui.account.AccountMainFragment;

import app.click.DialogListener;

public final class AccountMainDismissListener implements DialogListener {

    public final AccountMainFragment accountMainFragment;

    public AccountMainDismissListener(AccountMainFragment accountMainFragment) {
        this.accountMainFragment = accountMainFragment;
    }

    @Override
    public final void onDialog(DialogFragment dialogFragment) {
        accountMainFragment.onConfirmDialog();
    }
}
