/*
 * Immutable wrapper pairing a status with optional data and an optional message. Four factory
 * methods build one value per status, and only error sets the message. equals and hashCode compare
 * all three fields, which lets NetworkBoundResource.setValue skip repeated values.
 */
package com.dorratec.remote.data.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 异步资源包装类
 * <p>
 *
 * @see NetworkBoundResource
 */
public class Resource<T> {

    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    /**
     * status is marked non-null and hashCode dereferences it, so a null status fails when the
     * value is hashed.
     */
    public Resource(@NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> cache(@Nullable T data) {
        return new Resource<>(Status.CACHE, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) {
            return false;
        }
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        // Data equality falls back to T.equals. For a data type without its own equals, two loads
        // of the same rows count as different, so both are emitted.
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        int result = status.hashCode();
        // Uses the usual 31-multiplier combination, with null fields counting as 0, so equal
        // values hash alike.
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
