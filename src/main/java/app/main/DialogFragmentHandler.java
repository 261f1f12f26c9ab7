/*
 * Dialog listener that passes the dialog fragment it receives to HomeFragment.logout. Both
 * constructors do nothing, and the int argument is ignored.
 */
package app.main;

import androidx.fragment.app.DialogFragment;

import app.click.DialogListener;

import com.dorratec.remote.HomeFragment;

public final class DialogFragmentHandler implements DialogListener {
    @Override
    public final void onDialog(DialogFragment f) {
        HomeFragment.logout(f);
    }

    public DialogFragmentHandler() {
    }

    public DialogFragmentHandler(int i1) {
    }
}
