/*
 * Builds the argument-free ActionOnlyNavDirections that moves from forgetPassFragment to
 * setPassFragment, for use with a NavController.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class ForgetPassNavActions {
  @NonNull
  public static NavDirections toSetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgetPassFragment_to_setPassFragment);
  }
}
