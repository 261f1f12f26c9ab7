/*
 * Builds argument-free NavDirections for the register screen's two actions, to the set-password
 * fragment and to the login fragment, from their action ids.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToSetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_setPassFragment);
  }

  @NonNull
  public static NavDirections actionRegisterFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment);
  }
}
