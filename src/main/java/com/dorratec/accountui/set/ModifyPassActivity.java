/*
 * Password change screen whose navigation graph start depends on the account's bind status.
 * onCreate gets an activity-scoped settings view model, sets the layout and observes bindStatus.
 * The first status picks a start destination, may set bindPhoneFlag, and inflates the graph with
 * that start into the nav host.
 */
package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountui.R;

import app.base.BaseActivity;

import account.viewmodel.AccountSettingsViewModel;

public class ModifyPassActivity extends BaseActivity {

    public AccountSettingsViewModel viewModel;

    public ModifyPassActivity() {
        super(0);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ModifyPassActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AccountSettingsViewModel.class);
        setContentView(R.layout.set_private_modify_pass_act);
        observeNavigation();
    }

    private void observeNavigation() {
        viewModel.bindStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer thirdStatus) {
                // Observers are removed on the first value, so the graph is set up once per
                // activity instance.
                viewModel.bindStatus.removeObservers(ModifyPassActivity.this);
                @IdRes int startNavId = -1;
                // Status 3 opens the choice screen; 2 and 1 open the modify screen with
                // bindPhoneFlag false and true. Any other value keeps -1, and no graph is set.
                switch (thirdStatus) {
                    case 3:
                        startNavId = R.id.chooseModifyPassFragment;
                        break;
                    case 2:
                        viewModel.bindPhoneFlag.setValue(false);
                        startNavId = R.id.modifyPassFragment;
                        break;
                    case 1:
                        viewModel.bindPhoneFlag.setValue(true);
                        startNavId = R.id.modifyPassFragment;
                        break;
                }
                NavHostFragment navHostFragment = (NavHostFragment)
                        getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null && -1 != startNavId) {
                    NavController navController = navHostFragment.getNavController();
                    NavGraph graph = navController.getNavInflater().inflate(
                            R.navigation.nav_set_private_modify);
                    // The start is set on the inflated graph before setGraph, so navigation begins
                    // at the chosen screen.
                    graph.setStartDestination(startNavId);
                    navController.setGraph(graph);
                }
            }
        });
    }
}
