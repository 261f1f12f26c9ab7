/*
 * Builds navigation directions from the feedback screen. One factory returns a fixed action to the
 * feedback list; the other returns a builder for the edit action, which carries an optional
 * Feedback argument. The builder keeps the argument in a map, and getArguments writes it into a
 * Bundle under the key feedback for the destination to read.
 */
package com.dorratec.remote.set.help;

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

    private FeedbackFragmentDirections() {
    }

    public static NavDirections actionFeedbackFragmentToFeedbackListFragment() {
        return new ActionOnlyNavDirections(R.id.action_feedbackFragment_to_feedbackListFragment);
    }

    public static ActionFeedbackFragmentToFeedbackEditFragment actionFeedbackFragmentToFeedbackEditFragment() {
        return new ActionFeedbackFragmentToFeedbackEditFragment();
    }

    public static class ActionFeedbackFragmentToFeedbackEditFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; getArguments and equals check whether the key is
         * present, not only its value.
         */
        private final HashMap arguments = new HashMap();

        private ActionFeedbackFragmentToFeedbackEditFragment() {
        }

        @NonNull
        public ActionFeedbackFragmentToFeedbackEditFragment setFeedback(@Nullable Feedback feedback) {
            this.arguments.put("feedback", feedback);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The Feedback type is checked at runtime: a Parcelable type or a null value goes in
            // through putParcelable, a Serializable type through putSerializable, and any other
            // type throws. If setFeedback was never called, a null serializable is stored, so the
            // Bundle always holds the key.
            if (this.arguments.containsKey("feedback")) {
                Feedback feedback = (Feedback) this.arguments.get("feedback");
                if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                    __outBundle.putParcelable("feedback", (Parcelable) Parcelable.class.cast(feedback));
                } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                    __outBundle.putSerializable("feedback", (Serializable) Serializable.class.cast(feedback));
                } else {
                    throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putSerializable("feedback", null);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_feedbackFragment_to_feedbackEditFragment;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public Feedback getFeedback() {
            return (Feedback) this.arguments.get("feedback");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionFeedbackFragmentToFeedbackEditFragment that = (ActionFeedbackFragmentToFeedbackEditFragment) object;
            // An instance where setFeedback(null) was called differs from one where it never was,
            // though both return null from getFeedback.
            if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
                return false;
            }
            if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hash with multiplier 31 over the feedback and the action id; key presence is left
            // out, so the two null cases share a hash while equals tells them apart.
            result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFeedbackFragmentToFeedbackEditFragment(actionId=" + getActionId() + "){" +
                    "feedback=" + getFeedback() +
                    "}";
        }
    }
}
