/*
 * Holds one static factory for the argument-free action from code entry to setting a new password.
 * The private constructor keeps it uninstantiable.
 */
package com.dorratec.account.set.privacy;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.account.R;

public class ModifyPassFragmentDirections {
  private ModifyPassFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionModifyPassFragmentToSetNewPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_modifyPassFragment_to_setNewPassFragment);
  }
}
