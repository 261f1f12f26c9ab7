/*
 * Holds static factories for the two argument-free actions leaving the binding menu, toward the
 * third-party screen and the success screen. PrivateBindFragment itself navigates by destination
 * ids instead.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class PrivateBindFragmentDirections {
  private PrivateBindFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPrivateBindFragmentToBindThirdFragment() {
    return new ActionOnlyNavDirections(R.id.action_privateBindFragment_to_bindThirdFragment);
  }

  @NonNull
  public static NavDirections actionPrivateBindFragmentToBindSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_privateBindFragment_to_bindSuccessFragment);
  }
}
