/*
 * Immutable value that pairs a Status with optional data and an optional message; each factory
 * fixes the status, and only forError sets a message. equals and hashCode cover all three fields,
 * which lets NetworkBoundResource.setValue skip repeated values.
 */
package app.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.remote.data.resource.Status;

/**
 * a generic class that holds a value with its loading status.
 * 一种通用类，用于保存值及其加载状态。（核心基础类型）
 *
 * @param <T> 数据类型
 */
public class Resource<T> {

    /**
     * Must not be null, because hashCode calls status.hashCode() directly.
     */
    @NonNull public final Status status;

    @Nullable
    public final T data;
    @Nullable
    public final String message;
    public Resource( @NonNull Status status, @Nullable T data, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> forCache(@Nullable T data) {
        return new Resource<>(Status.CACHE, data, null);
    }
    public static <T> Resource<T> forError(String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }
    public static <T> Resource<T> forLoading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> forSuccess(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain Resource.
        if (o == null || getClass() != o.getClass()) return false;

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) return false;
        if (message != null ? !message.equals(resource.message) : resource.message != null)
            return false;
        // Data is compared with its own equals, so duplicate values are suppressed only for data
        // types that implement value equality.
        return data != null ? data.equals(resource.data) : resource.data == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the factor 31, so equal resources always
        // hash alike.
        int result = status.hashCode();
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
