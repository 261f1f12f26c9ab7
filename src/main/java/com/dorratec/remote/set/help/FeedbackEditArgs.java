/*
 * Carries the optional Feedback navigation argument for the feedback edit screen under the single
 * key "feedback", held in a raw HashMap. Instances come from a Bundle, a SavedStateHandle, the map
 * constructor or the Builder, and go back out through toBundle or toSavedStateHandle. Both readers
 * always put the key and store null when the source lacks it, while the no-argument constructor
 * leaves the map empty. Feedback must be Parcelable or Serializable, or the conversions throw
 * UnsupportedOperationException.
 */
package com.dorratec.remote.set.help;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dorratec.remote.data.database.model.Feedback;

import java.io.Serializable;
import java.util.HashMap;

public class FeedbackEditArgs implements NavArgs {

    /**
     * Maps "feedback" to a Feedback or null. Whether the key is present matters to equals and to
     * the write-out methods, so removing it is not the same as storing null.
     */
    public final HashMap arguments = new HashMap();

    public FeedbackEditArgs() {
    }

    /**
     * Copies the entries, so later puts into argumentsMap do not reach this instance; the Feedback
     * objects themselves are shared.
     */
    public FeedbackEditArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static FeedbackEditArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FeedbackEditArgs __result = new FeedbackEditArgs();
        // A missing key and a stored null both yield a map holding "feedback" mapped to null.
        if (savedStateHandle.contains("feedback")) {
            Feedback feedback;
            feedback = savedStateHandle.get("feedback");
            __result.arguments.put("feedback", feedback);
        } else {
            __result.arguments.put("feedback", null);
        }
        return __result;
    }

    @NonNull
    public static FeedbackEditArgs fromBundle(@NonNull Bundle bundle) {
        FeedbackEditArgs __result = new FeedbackEditArgs();
        // The Feedback value is unmarshalled with this class's loader so that its class can be
        // found.
        bundle.setClassLoader(FeedbackEditArgs.class.getClassLoader());
        if (bundle.containsKey("feedback")) {
            Feedback feedback;
            // Reads the value with the untyped get and casts it; the check throws instead when
            // Feedback is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(Feedback.class) || Serializable.class.isAssignableFrom(Feedback.class)) {
                feedback = (Feedback) bundle.get("feedback");
            } else {
                throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("feedback", feedback);
        } else {
            __result.arguments.put("feedback", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Feedback getFeedback() {
        return (Feedback) arguments.get("feedback");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("feedback")) {
            Feedback feedback = (Feedback) arguments.get("feedback");
            // A null value is written through putParcelable because casting null never fails; a
            // non-null value uses putParcelable when Feedback is Parcelable, otherwise
            // putSerializable.
            if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                __result.putParcelable("feedback", Parcelable.class.cast(feedback));
            } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                __result.putSerializable("feedback", Serializable.class.cast(feedback));
            } else {
                throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // With no key in the map, the Bundle still gets "feedback" mapped to null, so
            // fromBundle on the result gives the same args as a stored null.
            __result.putSerializable("feedback", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("feedback")) {
            Feedback feedback = (Feedback) arguments.get("feedback");
            if (Parcelable.class.isAssignableFrom(Feedback.class) || feedback == null) {
                __result.set("feedback", Parcelable.class.cast(feedback));
            } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
                __result.set("feedback", Serializable.class.cast(feedback));
            } else {
                throw new UnsupportedOperationException(Feedback.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("feedback", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedbackEditArgs that = (FeedbackEditArgs) object;
        // An empty map and one holding "feedback" mapped to null are unequal here, though hashCode
        // gives both 31 * 1 + 0 = 31.
        if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
            return false;
        }
        if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackEditFragmentArgs{"
                + "feedback=" + getFeedback()
                + "}";
    }

    public static final class Builder {

        public final HashMap arguments = new HashMap();

        public Builder(@NonNull FeedbackEditArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public FeedbackEditArgs build() {
            // The constructor copies this map, so further setFeedback calls on the Builder do not
            // change args already built.
            FeedbackEditArgs result = new FeedbackEditArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setFeedback(@Nullable Feedback feedback) {
            // Storing null still adds the key, so the built args differ under equals from ones
            // built without calling this.
            this.arguments.put("feedback", feedback);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Feedback getFeedback() {
            return (Feedback) arguments.get("feedback");
        }
    }
}
