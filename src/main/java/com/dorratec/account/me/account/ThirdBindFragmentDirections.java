/*
 * Holds the single navigation action from the third-party bind screen on to the set-password
 * screen. It is exposed as a static factory, and the class is never instantiated.
 */
package com.dorratec.account.me.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class ThirdBindFragmentDirections {
  private ThirdBindFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionThirdBindFragmentToSetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_thirdBindFragment_to_setPassFragment);
  }
}
