/*
 * Password change step: it runs the shared code screen in MODIFY_PASS mode, and navigateNext
 * follows the action to setNewPassFragment.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationHelper;

/**
 * 修改密码
 *
 */

public class ModifyPassFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getStatus() {
        return PrivateGetCodeStatus.MODIFY_PASS;
    }

    @Override
    public void navigateNext(View view) {
        NavigationHelper.navigate(view, R.id.action_modifyPassFragment_to_setNewPassFragment);
    }
}
