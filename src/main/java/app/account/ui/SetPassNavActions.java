/*
 * Builds the argument-free ActionOnlyNavDirections that moves from setPassFragment to
 * loginFragment, for use with a NavController.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class SetPassNavActions {
  @NonNull
  public static NavDirections toLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_setPassFragment_to_loginFragment);
  }
}
