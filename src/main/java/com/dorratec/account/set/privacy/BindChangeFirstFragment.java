/*
 * First step of changing a bound phone or email: it reuses the shared code-entry screen with the
 * CHANGE_BIND_FIRST status, and goNext moves on to the second change step by its destination id.
 */
package com.dorratec.account.set.privacy;

import android.view.View;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeFragment;
import com.dorratec.account.set.privacy.getcode.PrivateGetCodeStatus;
import com.dorratec.account.utils.NavUtils;

public class BindChangeFirstFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getCodeStatus() {
        return PrivateGetCodeStatus.CHANGE_BIND_FIRST;
    }

    @Override
    public void goNext(View view) {
        NavUtils.navigation(view, R.id.bindChangeSecondFragment);
    }
}
