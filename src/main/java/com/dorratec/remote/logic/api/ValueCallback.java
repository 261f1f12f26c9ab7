package com.dorratec.remote.logic.api;

import androidx.annotation.Nullable;

/**
 * value callback
 *
 * @param <T> 范型
 */
public interface ValueCallback<T> {
    /**
     * Implementations must accept null, because call() forwards values unchecked.
     */
    void call(@Nullable T t);
}
