/*
 * Holds static factories for the two argument-free actions leaving the success screen, one toward
 * the change flow and one toward plain binding. BindSuccessFragment itself navigates by
 * destination ids instead.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class BindSuccessFragmentDirections {
  private BindSuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBindSuccessFragmentToBindChangeFragment() {
    return new ActionOnlyNavDirections(R.id.action_bindSuccessFragment_to_bindChangeFragment);
  }

  @NonNull
  public static NavDirections actionBindSuccessFragmentToBindNormalFragment() {
    return new ActionOnlyNavDirections(R.id.action_bindSuccessFragment_to_bindNormalFragment);
  }
}
