/*
 * Holds the single navigation action from the set-password screen to the login screen. The private
 * constructor below keeps this holder from being instantiated.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class SetPassFragmentDirections {
  private SetPassFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSetPassFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_setPassFragment_to_loginFragment);
  }
}
