/*
 * Builds NavDirections for the three actions that leave the feedback detail screen. Two of them
 * carry only an action id. The edit action also carries an optional Feedback, kept in a map so
 * that getArguments, equals and hashCode can tell an argument that was never set from one that was
 * set to null.
 */
package app.feedback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dorratec.remote.R;
import com.dorratec.remote.data.database.model.Feedback;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions that start from the feedback detail screen. Each returns directions that
 * carry only the action id, plus the optional feedback argument for the edit action.
 */
public class FeedbackDetailFragmentDirections {

    @NonNull
    public static NavDirections toFeedbackEditAdd() {
        // There are no arguments, so these directions hold just this action id.
        return new ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackEditAddFragment);
    }

    @NonNull
    public static FeedbackDetailFragmentDirections.ToFeedbackEditAction toFeedbackEdit() {
        // Starts with an empty map; call setFeedback before navigating to pass a feedback.
        return new FeedbackDetailFragmentDirections.ToFeedbackEditAction();
    }

    @NonNull
    public static NavDirections toFeedbackDetailAdd() {
        return new androidx.navigation.ActionOnlyNavDirections(R.id.action_feedbackDetailFragment_to_feedbackDetailAddFragment);
    }

    /**
     * Directions to the edit screen. The feedback argument is optional and may be null.
     */
    public static class ToFeedbackEditAction implements NavDirections {
        /**
         * Holds only the "feedback" key. Whether the key is present, not whether its value is
         * null, is what equals compares.
         */
        public final HashMap argumentMap;

        public ToFeedbackEditAction() {
            this.argumentMap = new HashMap();
        }

        /**
         * Returns this, so the call can be chained after toFeedbackEdit(). A later call replaces
         * the earlier value.
         */
        @NonNull
        public FeedbackDetailFragmentDirections.ToFeedbackEditAction setFeedback(@Nullable Feedback feedback) {
            this.argumentMap.put("feedback", feedback);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so later changes to the map do not reach a
            // bundle already returned.
            Bundle __outBundle = new Bundle();
            if (this.argumentMap.containsKey("feedback")) {
                // The Parcelable test below depends only on the Feedback type, so every non-null
                // value takes the same branch.
                Feedback feedback = (Feedback) this.argumentMap.get("feedback");
                // A null value also takes this branch, so a feedback set to null is written as a
                // null Parcelable.
                if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                    __outBundle.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
                } else {
                    // Reached only when Feedback is not Parcelable. A type that is neither fails
                    // here, when the bundle is built, not in setFeedback.
                    if (!Serializable.class.isAssignableFrom(Feedback.class)) {
                        throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
                }
            } else {
                // When setFeedback was never called the key is still written, with a null value,
                // so the destination always finds the key.
                __outBundle.putSerializable("feedback", (Serializable) null);
            }

            return __outBundle;
        }

        @Nullable
        public Feedback getFeedback() {
            // Returns null both when setFeedback was never called and when it was called with
            // null.
            return (Feedback) this.argumentMap.get("feedback");
        }

        public int getActionId() {
            // Every instance has the same action id, so equals comes down to the key test and the
            // feedback comparison.
            return R.id.action_feedbackDetailFragment_to_feedbackEditFragment;
        }

        public boolean equals(Object object) {
            // Example: two actions given equal Feedback objects compare equal, while one given a
            // Feedback and one given null do not.
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FeedbackDetailFragmentDirections.ToFeedbackEditAction that = (FeedbackDetailFragmentDirections.ToFeedbackEditAction) object;
                // An action whose feedback was set to null is unequal to one where it was never
                // set.
                if (this.argumentMap.containsKey("feedback") != that.argumentMap.containsKey("feedback")) {
                    return false;
                } else if (this.getFeedback() != null ? this.getFeedback().equals(that.getFeedback()) : that.getFeedback() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        /**
         * Key presence is ignored here, so those two actions hash alike, which equals allows.
         */
        public int hashCode() {
            // With no feedback the result is 31 * (31 * 1 + 0) + actionId, which is 961 +
            // actionId.
            int result = 1;
            result = 31 * result + (this.getFeedback() != null ? this.getFeedback().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Includes the feedback's own toString, or null when no feedback is set.
            return "ActionFeedbackDetailFragmentToFeedbackEditFragment(actionId=" + this.getActionId() + "){feedback=" + this.getFeedback() + "}";
        }
    }
}
