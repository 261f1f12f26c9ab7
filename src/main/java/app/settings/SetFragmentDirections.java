/*
 * Static factories for four navigation actions; each returns a new ActionOnlyNavDirections
 * carrying only an action id, so destinations receive no arguments.
 */
package app.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.remote.R;

public class SetFragmentDirections {
    @NonNull
    public static NavDirections toEditProfile(){
        // The action id must be defined in the navigation graph and reachable from the current
        // destination, or NavController.navigate throws IllegalArgumentException.
        return  new ActionOnlyNavDirections(R.id.action_setFragment_to_editProfileFragment);
    }

    @NonNull
    public static NavDirections toFeedback(){
        return  new ActionOnlyNavDirections(R.id.action_setFragment_to_feedbackFragment);
    }

    @NonNull
    public static NavDirections toSetAbout(){
        return  new ActionOnlyNavDirections(R.id.action_setFragment_to_setAboutFragment);
    }

    @NonNull
    public static NavDirections toAccountSecurity() {
        return new ActionOnlyNavDirections(R.id.action_setFragment_to_setAccountSecurityFragment);
    }
}
