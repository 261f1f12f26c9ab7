/*
 * Supplies an argument-free NavDirections for action_homeFragment_to_setFragment; the private
 * constructor leaves only the static factory.
 */
package com.dorratec.remote;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  public static NavDirections actionHomeFragmentToSetFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_setFragment);
  }
}
