/*
 * Builds argument-free NavDirections for the quick-login screen's two actions, to the password
 * login fragment and to the register fragment, from their action ids.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class LoginQuickFragmentDirections {
  private LoginQuickFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionLoginQuickFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginQuickFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionLoginQuickFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginQuickFragment_to_registerFragment);
  }
}
