/*
 * Callback that receives the DialogFragment on which a click happened.
 */
package com.dorratec.component.callback;

import androidx.fragment.app.DialogFragment;

public interface OnDialogClickListener {
    void onClick(DialogFragment dialog);
}
