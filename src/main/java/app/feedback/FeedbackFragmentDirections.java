/*
 * Builds the navigation actions that leave the feedback screen: one to the feedback list with no
 * arguments, and one to the edit screen that can carry a Feedback. The edit action keeps its
 * argument in argumentMap until the navigation library calls getActionId and getArguments, which
 * turn it into a destination id and a Bundle.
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

public class FeedbackFragmentDirections {

    @NonNull
    public static ActionFeedbackFragmentToFeedbackEditFragment actionFeedbackToEdit() {
        return new ActionFeedbackFragmentToFeedbackEditFragment();
    }

    @NonNull
    public static NavDirections actionFeedbackToList() {
        return new ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackListFragment);
    }

    public static class ActionFeedbackFragmentToFeedbackEditFragment implements NavDirections {
        /**
         * Holds only the "feedback" key. Whether that key is present, and not just its value,
         * matters to equals and getArguments.
         */
        public final HashMap<String, Object> argumentMap;

        public ActionFeedbackFragmentToFeedbackEditFragment() {
            argumentMap = new HashMap<>();
        }

        @NonNull
        public ActionFeedbackFragmentToFeedbackEditFragment setFeedback(@Nullable Feedback feedback) {
            argumentMap.put("feedback", feedback);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if ((object == null) || (getClass() != object.getClass())) {
                return false;
            }
            ActionFeedbackFragmentToFeedbackEditFragment that = (ActionFeedbackFragmentToFeedbackEditFragment) object;
            // An action that never had setFeedback called is not equal to one that was given null,
            // although getFeedback returns null for both.
            if (argumentMap.containsKey("feedback") != that.argumentMap.containsKey("feedback")) {
                return false;
            }
            if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            // Folds in the feedback and the action id but not whether the key is present, so equal
            // actions still hash equally. With no feedback the result is 31 * 31 + the action id.
            result = 31 * result + ((getFeedback() != null) ? getFeedback().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_feedbackFragment_to_feedbackEditFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both branches put a "feedback" entry, so the receiving side always finds the key,
            // holding null when no value was set.
            if (argumentMap.containsKey("feedback")) {
                Feedback feedback = (Feedback) argumentMap.get("feedback");
                // A null value is stored with putParcelable whatever Feedback implements. A
                // non-null value goes in as a Parcelable if Feedback implements that, otherwise as
                // a Serializable; if Feedback is neither, the call throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                    __result.putParcelable("feedback", Parcelable.class.cast(feedback));
                } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                    __result.putSerializable("feedback", Serializable.class.cast(feedback));
                } else {
                    throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("feedback", null);
            }
            return __result;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public Feedback getFeedback() {
            return (Feedback) argumentMap.get("feedback");
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionFeedbackFragmentToFeedbackEditFragment(actionId=" + getActionId() + "){" +
                "feedback=" + getFeedback() +
                "}";
        }
    }
}
