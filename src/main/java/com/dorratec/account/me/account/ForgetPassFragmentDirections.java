/*
 * Navigation directions for the forgot-password screen: a single action without arguments, built
 * from the R action ID for the set-password screen.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class ForgetPassFragmentDirections {
  private ForgetPassFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgetPassFragmentToSetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgetPassFragment_to_setPassFragment);
  }
}
