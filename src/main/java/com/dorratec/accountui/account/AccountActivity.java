/*
 * Hosts the account screens in one navigation host and picks the screen the graph starts on from
 * an int extra that the static start helpers put on the intent. onCreate styles the system bars,
 * inflates the layout and gets the AccountViewModel scoped to this activity. It then records the
 * toast-rotation extra on that view model and only afterwards builds the graph, so fragments that
 * look the view model up by this activity already see the flag. A country picked in
 * CountryChooseActivity comes back through onActivityResult and is written to the view model's
 * countryCode.
 */
package com.dorratec.accountui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.common.util.ColorUtil;
import com.dorratec.common.util.StatusBarUtil;

import app.base.BaseActivity;

import account.viewmodel.AccountViewModel;

public class AccountActivity extends BaseActivity {

    /**
     * Assigned in onCreate before the graph is set up; onActivityResult writes the chosen country
     * into it.
     */
    public AccountViewModel vm;
    /**
     * Graph inflated by setupNavGraph; it stays null if the layout has no nav host fragment.
     */
    public NavGraph graph;
    public static final String ID_KEY = "id";
    public static final String TOASTS_ROTATION_KEY = "ACTION_TOASTS_ROTATION";

    /**
     * Request code used by startForResult, so callers can match this screen's result in their own
     * onActivityResult.
     */
    public static final int LOGIN_REQUEST_CODE = 50001;

    /**
     * Values for the ID_KEY extra. setupNavGraph maps each one to a start destination, and any
     * other value, including the -1 default when the extra is missing, keeps the graph's own start
     * destination.
     */
    public static final int START_LOGIN = 1;
    public static final int START_REGISTER = 2;
    public static final int START_THIRD_BIND = 3;
    public static final int START_QUICK_LOGIN = 4;

    public AccountActivity() {
        super(0);
    }

    /**
     * Lays content out under the status bar and makes the status bar transparent. It asks for a
     * light status bar style unless dark mode is on, and paints the navigation bar black.
     */
    private void setupStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.setStatusBarColor(getWindow(), ColorUtil.getColor(getResources(), R.color.com_color_transparent, null));
        StatusBarUtil.setLightStatusBar(getWindow(), !AccountConfig.isDarkMode());
        StatusBarUtil.setNavigationBarColor(getWindow(), ColorUtil.getColor(getResources(), R.color.com_color_black, null));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
    }

    public static void startWithId(Activity activity, int id) {
        Intent i = new Intent(activity, AccountActivity.class);
        i.putExtra(ID_KEY, id);
        activity.startActivity(i);
    }

    /**
     * For callers that only hold a Context: starting an activity from a non-activity context needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startNewTask(Context context) {
        Intent i = new Intent(context, AccountActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    public static void startWithToasts(Activity activity) {
        Intent i = new Intent(activity, AccountActivity.class);
        i.putExtra(TOASTS_ROTATION_KEY, true);
        activity.startActivity(i);
    }

    /**
     * The result comes back to the calling activity under LOGIN_REQUEST_CODE.
     */
    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AccountActivity.class), LOGIN_REQUEST_CODE);
    }

    /**
     * The start destination must be changed before setGraph, because setGraph navigates to the
     * graph's start destination. If the nav host fragment is not found, no graph is set at all.
     */
    public final void setupNavGraph() {
        Intent intent = getIntent();
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(com.dorratec.accountui.R.id.nav_host_fragment);
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            graph = navController.getNavInflater().inflate(com.dorratec.accountui.R.navigation.nav_account);
            // Example: startWithId(activity, START_REGISTER) puts 2 under "id", so the graph
            // starts at registerFragment.
            switch (intent.getIntExtra(ID_KEY, -1)) {
                case START_LOGIN:
                    graph.setStartDestination(com.dorratec.accountui.R.id.loginFragment);
                    break;
                case START_REGISTER:
                    graph.setStartDestination(com.dorratec.accountui.R.id.registerFragment);
                    break;
                case START_THIRD_BIND:
                    graph.setStartDestination(com.dorratec.accountui.R.id.thirdBindFragment);
                    break;
                case START_QUICK_LOGIN:
                    graph.setStartDestination(com.dorratec.accountui.R.id.loginQuickFragment);
                    break;
                default:
            }
            navController.setGraph(graph, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getCountryResult works out from the request and result codes whether this result came
        // from the country picker. A null return leaves countryCode unchanged.
        CountryInfo country = CountryChooseActivity.getCountryResult(requestCode, resultCode, data);
        if (country != null) {
            vm.countryCode.setValue(country.getCountryCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupStatusBar();
        setContentView(com.dorratec.accountui.R.layout.me_account_act);
        // Scoped to this activity, so it survives configuration changes and can be shared with
        // fragments that request it from the activity.
        vm = new ViewModelProvider(this).get(AccountViewModel.class);
        // This extra is stored as the toastsRotated flag, and LoginFragment uses it to enable rotated
        // toasts.
        vm.setToastsRotated(getIntent().getBooleanExtra(TOASTS_ROTATION_KEY, false));
        // Runs after setContentView, since the nav host fragment can only be found once the layout
        // is inflated.
        setupNavGraph();
    }
}
