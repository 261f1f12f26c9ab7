/*
 * Gives the navigation action from the feedback list screen to the feedback detail screen as an
 * argument-free NavDirections from a static factory; the class cannot be instantiated.
 */
package com.dorratec.remote.set.help.list;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.remote.R;

public class FeedbackListFragmentDirections {
  private FeedbackListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFeedbackListFragmentToFeedbackDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_feedbackListFragment_to_feedbackDetailFragment);
  }
}
