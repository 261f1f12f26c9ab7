/*
 * Supplies the navigation actions that leave the account main screen: login, register and
 * third-party binding. Each is an argument-free NavDirections wrapping an action id from the nav
 * graph, and the private constructor leaves the class as a holder of static factories only.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class AccountMainFragmentDirections {
  private AccountMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToThirdBindFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_thirdBindFragment);
  }
}
