/*
 * Static factories for the two argument-free navigation actions out of loginFragment, one to
 * forgetPassFragment and one to registerFragment. Each call returns a new ActionOnlyNavDirections.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class LoginNavActions {
  @NonNull
  public static NavDirections toForgetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPassFragment);
  }

  @NonNull
  public static NavDirections toRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }
}
