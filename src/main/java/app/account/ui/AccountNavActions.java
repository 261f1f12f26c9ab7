/*
 * Static factories for the navigation actions out of accountFragment, leading to loginFragment,
 * registerFragment and thirdBindFragment. Each call returns a new ActionOnlyNavDirections that
 * carries only the action id, for a NavController to navigate with.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.accountui.R;

public class AccountNavActions {
  @NonNull
  public static NavDirections toLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_loginFragment);
  }

  @NonNull
  public static NavDirections toRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_registerFragment);
  }

  @NonNull
  public static NavDirections toThirdBindFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_thirdBindFragment);
  }
}
