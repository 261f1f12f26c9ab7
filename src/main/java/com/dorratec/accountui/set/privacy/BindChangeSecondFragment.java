/*
 * Second step of changing a binding: it runs the shared code screen in CHANGE_BIND_SECOND mode,
 * and navigateNext follows the action to the bind success screen.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationHelper;

/**
 * 更换绑定第二步
 *
 */
public class BindChangeSecondFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getStatus() {
        return PrivateGetCodeStatus.CHANGE_BIND_SECOND;
    }

    @Override
    public void navigateNext(View view) {
        NavigationHelper.navigate(view, R.id.action_bindChangeSecondFragment_to_bindSuccessFragment);
    }
}
