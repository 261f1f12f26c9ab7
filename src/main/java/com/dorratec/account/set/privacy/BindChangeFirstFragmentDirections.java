/*
 * Holds one static factory for the argument-free action from the first change-binding step to the
 * second. The private constructor keeps the class from being instantiated.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class BindChangeFirstFragmentDirections {
  private BindChangeFirstFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBindChangeFirstFragmentToBindChangeSecondFragment() {
    return new ActionOnlyNavDirections(R.id.action_bindChangeFirstFragment_to_bindChangeSecondFragment);
  }
}
