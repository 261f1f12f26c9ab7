/*
 * Holds one static factory for the argument-free action from the channel choice to the
 * modify-password screen. The private constructor keeps it uninstantiable.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class ChooseModifyPassFragmentDirections {
  private ChooseModifyPassFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChooseModifyPassFragmentToModifyPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseModifyPassFragment_to_modifyPassFragment);
  }
}
