/*
 * Plain binding of a phone or email: the shared code-entry screen runs with the BIND status, and
 * goNext passes NavUtils the action id that returns to the success screen.
 */
package com.dorratec.account.set.privacy;

import android.view.View;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeStatus;
import com.dorratec.account.utils.NavUtils;

public class BindNormalFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.BIND;
    }

    @Override
    public void goNext(View view) {
        NavUtils.navigation(view, R.id.action_bindNormalFragment_to_bindSuccessFragment);
    }
}
