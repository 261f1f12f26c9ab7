/*
 * Callback interface that hands a DialogFragment to its single onDialog method.
 */
package app.click;

import androidx.fragment.app.DialogFragment;

public interface DialogListener {
    public void onDialog(DialogFragment fragment);
}
