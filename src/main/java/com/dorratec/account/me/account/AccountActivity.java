/*
 * Hosts the account flow in one activity, whose navigation host fragment shows login, register,
 * third-party binding or quick-login screens from the nav_account graph. Static startActivity
 * helpers build the launching Intent, optionally carrying a start destination id or a rotation
 * flag. onCreate first sets up the status bar and loads the layout. It then stores the rotation
 * flag in an AccountViewModel keyed to this activity, which AccountMainFragment also requests. A
 * country picked through CountryChooseActivity comes back in onActivityResult and is written into
 * that shared view model.
 */
package com.dorratec.account.me.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.account.R;
import com.dorratec.account.me.country.CountryChooseActivity;
import com.dorratec.account.me.country.CountryInfo;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.component.activity.SkinActivity;
import com.dorratec.component.util.SkinResources;
import com.dorratec.zylifecycle.ViewModelProviders;

public class AccountActivity extends SkinActivity {

    /**
     * Extra key for a boolean that onCreate passes to the view model as the rotation setting.
     */
    private static final String ACTION_TOASTS_ROTATION = "ACTION_TOASTS_ROTATION";
    private static final String EXTRA_START_DESTINATION_ID = "id";
    /**
     * Values for the EXTRA_START_DESTINATION_ID extra; setStartDestination maps each one to a
     * fragment in the graph.
     */
    public static final int LOGIN_FRAGMENT_ID = 1;
    public static final int REGISTER_FRAGMENT_ID = 2;
    public static final int BIND_THIRD_FRAGMENT_ID = 3;
    public static final int QUICK_FRAGMENT_ID = 4;
    /**
     * Request code used by startActivityFromPrime, so the launching activity can recognise the
     * result.
     */
    public static final int REQUEST_CODE_PRIME = 50001;
    private NavGraph graph;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        // NEW_TASK is required because a plain Context has no task for the new activity to join.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Activity act) {
        act.startActivity(new Intent(act, AccountActivity.class));
    }

    public static void startActivity(Activity act, int destinationId) {
        Intent intent = new Intent(act, AccountActivity.class);
        intent.putExtra(EXTRA_START_DESTINATION_ID, destinationId);
        act.startActivity(intent);
    }

    public static void startActivityFromCamera(Activity act) {
        Intent intent = new Intent(act, AccountActivity.class);
        intent.putExtra(ACTION_TOASTS_ROTATION, true);
        act.startActivity(intent);
    }

    public static void startActivityFromPrime(Activity act) {
        act.startActivityForResult(new Intent(act, AccountActivity.class), REQUEST_CODE_PRIME);
    }

    private AccountViewModel mViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        setContentView(R.layout.me_account_act);

        // Keyed to this activity; AccountMainFragment requests it with the same owner, so both
        // work on one instance.
        mViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        boolean enableRotation = getIntent().getBooleanExtra(ACTION_TOASTS_ROTATION, false);
        // Must run after the view model is obtained, and the flag defaults to false when the extra
        // is absent.
        mViewModel.setEnableRotation(enableRotation);
        setStartDestination();
    }

    private void initStatusBar() {
        getWindow().getDecorView()
                   .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.setStatusBarColor(getWindow(),
                SkinResources.getColor(this, R.color.com_color_transparent));
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);
    }

    private void setStartDestination() {
        Intent intent = getIntent();
        // Runs after setContentView, because the nav host fragment comes from that layout; if it
        // is absent no graph is set.
        NavHostFragment fragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        if (fragment != null) {
            NavController navController = fragment.getNavController();
            graph = navController.getNavInflater().inflate(R.navigation.nav_account);
            // A missing extra yields -1, which matches no case and keeps the graph's own start
            // destination; for example startActivity(act, 2) opens registerFragment first.
            switch (intent.getIntExtra(EXTRA_START_DESTINATION_ID, -1)) {
                case LOGIN_FRAGMENT_ID:
                    graph.setStartDestination(R.id.loginFragment);
                    break;
                case REGISTER_FRAGMENT_ID:
                    graph.setStartDestination(R.id.registerFragment);
                    break;
                case BIND_THIRD_FRAGMENT_ID:
                    graph.setStartDestination(R.id.thirdBindFragment);
                    break;
                case QUICK_FRAGMENT_ID:
                    // This case has no break and continues into default, which only breaks, so the
                    // outcome matches the other cases.
                    graph.setStartDestination(R.id.loginQuickFragment);
                default:
                    break;
            }
            // The graph is set only after its start destination is changed, because setGraph
            // navigates to the start destination at once.
            navController.setGraph(graph, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CountryInfo countryInfo = CountryChooseActivity
                .onActivityResultToGetCountryInfo(requestCode, resultCode,
                        data);
        // A null result means no country came back, and the view model is then left unchanged.
        if (countryInfo != null) {
            mViewModel.countryCode.setValue(countryInfo.getCountryCode());
        }
    }
}
