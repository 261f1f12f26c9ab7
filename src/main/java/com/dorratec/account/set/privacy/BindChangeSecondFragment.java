/*
 * Second step of changing a binding: the shared code-entry screen runs with the CHANGE_BIND_SECOND
 * status, and goNext hands NavUtils the action id that leads to the success screen, rather than a
 * bare destination id.
 */
package com.dorratec.account.set.privacy;

import android.view.View;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeStatus;
import com.dorratec.account.utils.NavUtils;

public class BindChangeSecondFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.CHANGE_BIND_SECOND;
    }

    @Override
    public void goNext(View view) {
        NavUtils.navigation(view, R.id.action_bindChangeSecondFragment_to_bindSuccessFragment);
    }
}
