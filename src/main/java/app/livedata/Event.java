package app.livedata;

import androidx.annotation.Nullable;

public class Event<T> {
    public final T content;
    public boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    public static <T> Event<T> of(T content) {
        return new Event<>(content);
    }

    @Nullable
    public T getContentIfNotHandled() {
        // The first call returns content and marks it handled. Every later call returns null, even
        // if content is null.
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }

    public boolean isHandled() {
        return handled;
    }

    @Nullable
    public T peekContent() {
        // Ignores and keeps the handled flag, so peeking never consumes the event.
        return content;
    }
}
