/*
 * Builds the argument-free ActionOnlyNavDirections that moves from thirdBindFragment to
 * setPassFragment, for use with a NavController.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class ThirdBindNavActions {
  @NonNull
  public static NavDirections toSetPassFragment() {
    return new ActionOnlyNavDirections(R.id.action_thirdBindFragment_to_setPassFragment);
  }
}
