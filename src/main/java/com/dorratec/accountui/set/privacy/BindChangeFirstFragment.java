/*
 * First step of changing a binding: it runs the shared code screen in CHANGE_BIND_FIRST mode, and
 * navigateNext moves on to the second change step.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;

import com.dorratec.accountcore.data.PrivateGetCodeStatus;
import com.dorratec.accountui.R;
import com.dorratec.accountui.set.privacy.getcode.PrivateGetCodeFragment;

import navigation.NavigationHelper;

/**
 * 更换绑定第一步
 *
 */
public class BindChangeFirstFragment extends PrivateGetCodeFragment {

    @Override
    public PrivateGetCodeStatus getStatus() {
        return PrivateGetCodeStatus.CHANGE_BIND_FIRST;
    }

    @Override
    public void navigateNext(View view) {
        NavigationHelper.navigate(view, R.id.bindChangeSecondFragment);
    }
}
