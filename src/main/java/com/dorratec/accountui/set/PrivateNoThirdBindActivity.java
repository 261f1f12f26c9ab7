package com.dorratec.accountui.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.accountcoreui.country.CountryChooseActivity;
import com.dorratec.accountcoreui.country.CountryInfo;
import com.dorratec.accountui.R;

import app.base.BaseActivity;

import account.viewmodel.AccountSettingsViewModel;

/**
 * Hosts the private bind layout used when no third-party account is involved, and passes a chosen
 * country back into the settings view model. onCreate creates the activity-scoped view model and
 * observes bindStatus; onActivityResult writes a returned country code to countryCodeText.
 */
public class PrivateNoThirdBindActivity extends BaseActivity {

    public PrivateNoThirdBindActivity() {
        super(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null CountryInfo is applied; any other result leaves countryCodeText as it
        // was.
        CountryInfo countryInfo = CountryChooseActivity.getCountryResult(requestCode, resultCode,
                data);
        if (countryInfo != null) {
            // Same activity owner as onCreate, so the instance created there receives the code.
            new ViewModelProvider(this).get(AccountSettingsViewModel.class).countryCodeText
                    .setValue(countryInfo.getCountryCode());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_private_no_third_bind_act);
        // Scoped to this activity, so fragments that use this activity as owner share the
        // instance.
        AccountSettingsViewModel viewModel = new ViewModelProvider(this)
                .get(AccountSettingsViewModel.class);
        // Keeps the bind status observed; nothing to do on change.
        viewModel.bindStatus.observe(this, integer -> {
        });
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PrivateNoThirdBindActivity.class);
        activity.startActivity(intent);
    }
}
