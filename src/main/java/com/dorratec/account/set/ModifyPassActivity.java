/*
 * Hosts the password-change navigation graph and picks its start screen from the first bindState
 * value of PrivateViewModel. The graph is inflated and given its start destination in code once
 * that value arrives.
 */
package com.dorratec.account.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.account.R;
import com.dorratec.account.set.privacy.PrivateViewModel;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.component.activity.SkinActivity;
import com.dorratec.component.util.SkinResources;
import com.dorratec.zylifecycle.ViewModelProviders;

public class ModifyPassActivity extends SkinActivity {
    private PrivateViewModel mPrivateViewModel;

    public static void startActivity(Activity act) {
        Intent intent = new Intent(act, ModifyPassActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPrivateViewModel = ViewModelProviders.of(this).get(PrivateViewModel.class);
        setContentView(R.layout.set_private_modify_pass_act);
        initStatusBar();
        initData();
    }
    private void initStatusBar(){
        StatusBarUtil.setStatusBarColor(getWindow(), SkinResources.getColor(this,R.color.com_color_white));
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);
    }
    private void initData() {
        // The observer removes itself on its first call, so the graph is set once and later
        // bindState changes do not reset navigation. A null value would throw NullPointerException
        // when the switch unboxes it.
        mPrivateViewModel.bindState.observe(this, (state) -> {
            mPrivateViewModel.bindState.removeObservers(this);
            int destinationId = -1;
            // States 1 and 2 both open modifyPassFragment and tell it through getCodeByPhone
            // whether the code goes by phone. State 3 opens chooseModifyPassFragment. Any other
            // value leaves destinationId at -1, so no graph is set.
            switch (state) {
                case 1:
                    mPrivateViewModel.getCodeByPhone.setValue(true);
                    destinationId = R.id.modifyPassFragment;
                    break;
                case 2:
                    mPrivateViewModel.getCodeByPhone.setValue(false);
                    destinationId = R.id.modifyPassFragment;
                    break;
                case 3:
                    destinationId = R.id.chooseModifyPassFragment;
                    break;
            }
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            if (navHostFragment != null&&-1!=destinationId) {
                NavController navController = navHostFragment.getNavController();
                // setStartDestination must come before setGraph, because setGraph navigates to the
                // graph's start destination.
                NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_set_private_modify);
                navGraph.setStartDestination(destinationId);
                navController.setGraph(navGraph);
            }
        });
    }
}
