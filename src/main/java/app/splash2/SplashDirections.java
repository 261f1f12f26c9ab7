/*
 * Gives splash navigation its one action, which goes from the splash fragment to the home
 * fragment.
 */
package app.splash2;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.remote.R;

public class SplashDirections {
    @NonNull
    public static NavDirections actionToHome() {
        // ActionOnlyNavDirections carries no arguments, so the home destination receives an empty
        // bundle.
        return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
    }
}
