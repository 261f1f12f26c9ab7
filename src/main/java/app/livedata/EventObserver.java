package app.livedata;

import androidx.lifecycle.Observer;

/**
 * An {@link Observer} for {@link Event}s, simplifying the pattern of checking if the {@link Event}'s content has
 * already been handled.
 * <p>
 * {@link #onChanged(Event)} passes the content of an {@link Event} to the callback if it hasn't been handled.
 */
public class EventObserver<T> implements Observer<Event<T>> {

    public interface Callback<T> {
        void onEvent(T t);
    }
    public final Callback<T> callback;

    public EventObserver(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Event<T> event) {

        // Returning here leaves the event unhandled, so a later observer can still take it.
        if (event == null || callback == null)
            return;

        // Only proceed if the event has never been handled
        T t = event.getContentIfNotHandled();

        // Null content still marks the event handled. The callback never receives null.
        if (t != null)
            callback.onEvent(t);
    }
}
