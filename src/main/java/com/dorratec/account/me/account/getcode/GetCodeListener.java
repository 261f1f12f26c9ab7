/*
 * Supplies a code flow's status and its next navigation step.
 */
package com.dorratec.account.me.account.getcode;

import android.view.View;

public interface GetCodeListener {

    GetCodeStatus getCodeStatus();

    void goNext(View v);
}
