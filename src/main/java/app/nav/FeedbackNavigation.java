/*
 * Builds the navigation action from the feedback list screen to the feedback detail screen, with
 * no arguments.
 */
package app.nav;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.remote.R;

public class FeedbackNavigation {
    @NonNull
    public static NavDirections toFeedbackDetail() {
        return new ActionOnlyNavDirections(R.id.action_feedbackListFragment_to_feedbackDetailFragment);
    }
}
