/*
 * Static factories for the two argument-free navigation actions out of registerFragment, one to
 * loginFragment and one to setPassFragment. Each call returns a new ActionOnlyNavDirections.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class RegisterNavActions {
  @NonNull
  public static NavDirections toLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections toSetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_setPassFragment);
  }
}
