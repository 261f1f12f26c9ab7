/*
 * Hosts the privacy binding screen and takes in the country picked in CountryChooseActivity. Its
 * onActivityResult turns a matching result into a dial code and stores it in
 * PrivateViewModel.countryCode, so the screen's view model holds the chosen code.
 */
package com.dorratec.account.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorratec.account.R;
import com.dorratec.account.me.country.CountryChooseActivity;
import com.dorratec.account.me.country.CountryInfo;
import com.dorratec.account.set.privacy.PrivateViewModel;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.component.activity.SkinActivity;
import com.dorratec.component.util.SkinResources;
import com.dorratec.zylifecycle.ViewModelProviders;

public class PrivateBindActivity extends SkinActivity {
    public static void startActivity(Activity act) {
        Intent intent = new Intent(act, PrivateBindActivity.class);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_private_bind_act);
        PrivateViewModel privateViewModel = ViewModelProviders.of(this).get(PrivateViewModel.class);
        privateViewModel.bindState.observe(this, integer -> {

        });
        initStatusBar();
    }
    private void initStatusBar(){
        StatusBarUtil.setStatusBarColor(getWindow(), SkinResources.getColor(this,R.color.com_color_white));
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper returns null for other requests, for a cancelled pick or for missing data, so
        // only a real selection reaches the view model.
        CountryInfo info = CountryChooseActivity.onActivityResultToGetCountryInfo(requestCode, resultCode, data);
        if (info != null) {
            PrivateViewModel privateViewModel = ViewModelProviders.of(this).get(PrivateViewModel.class);
            // getCountryCode holds the dial code field of the resource entry, not the country
            // letters stored by setCountry.
            privateViewModel.countryCode.setValue(info.getCountryCode());
        }
    }
}
