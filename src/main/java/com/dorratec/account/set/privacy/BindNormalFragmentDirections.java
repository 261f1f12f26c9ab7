/*
 * Holds one static factory for the argument-free action from the plain binding screen to the
 * success screen. The private constructor keeps it uninstantiable.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class BindNormalFragmentDirections {
  private BindNormalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBindNormalFragmentToBindSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_bindNormalFragment_to_bindSuccessFragment);
  }
}
