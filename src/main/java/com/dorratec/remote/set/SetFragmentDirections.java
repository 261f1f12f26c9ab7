/*
 * Static factories for the navigation actions that leave the settings fragment. Each wraps one
 * action id in an ActionOnlyNavDirections that carries no arguments.
 */
package com.dorratec.remote.set;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.remote.R;

public class SetFragmentDirections {
    /**
     * The constructor is private because the class offers only static methods.
     */
    private SetFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSetFragmentToEditProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_setFragment_to_editProfileFragment);
    }

    @NonNull
    public static NavDirections actionSetFragmentToSetAboutFragment() {
        return new ActionOnlyNavDirections(R.id.action_setFragment_to_setAboutFragment);
    }

    @NonNull
    public static NavDirections actionSetFragmentToFeedbackFragment() {
        return new ActionOnlyNavDirections(R.id.action_setFragment_to_feedbackFragment);
    }
}
