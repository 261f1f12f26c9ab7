/*
 * Builds NavDirections for the two actions leaving the login screen, to register and
 * forget-password, each wrapping only its action id without arguments.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToForgetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPassFragment);
  }
}
