/*
 * Binding a phone or email: it runs the shared code screen in BIND mode, and navigateNext follows
 * the action to the bind success screen.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationHelper;

/**
 * 绑定手机或邮箱
 *
 */
public class BindNormalFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getStatus() {
        return PrivateGetCodeStatus.BIND;
    }

    @Override
    public void navigateNext(View view) {
        NavigationHelper.navigate(view, R.id.action_bindNormalFragment_to_bindSuccessFragment);
    }
}
