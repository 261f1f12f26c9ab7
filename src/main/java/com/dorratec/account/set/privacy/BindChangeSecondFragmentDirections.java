/*
 * Holds one static factory for the argument-free action from the second change-binding step to the
 * success screen. The private constructor keeps the class from being instantiated.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class BindChangeSecondFragmentDirections {
  private BindChangeSecondFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBindChangeSecondFragmentToBindSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_bindChangeSecondFragment_to_bindSuccessFragment);
  }
}
