/*
 * Static factories for the two argument-free navigation actions out of loginQuickFragment, one to
 * loginFragment and one to registerFragment. Each call returns a new ActionOnlyNavDirections.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class LoginQuickNavActions {
  @NonNull
  public static NavDirections toLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginQuickFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections toRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginQuickFragment_to_registerFragment);
  }
}
