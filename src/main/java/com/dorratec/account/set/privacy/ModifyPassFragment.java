/*
 * Code-entry step for changing the password: the shared code screen runs with the MODIFY_PASS
 * status, and goNext hands NavUtils the action id that leads to setting the new password.
 */
package com.dorratec.account.set.privacy;

import android.view.View;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeStatus;
import com.dorratec.account.utils.NavUtils;

public class ModifyPassFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.MODIFY_PASS;
    }

    @Override
    public void goNext(View view) {
        NavUtils.navigation(view, R.id.action_modifyPassFragment_to_setNewPassFragment);
    }
}
