/*
 * A releasable use case: IViewModel.onCleared calls onCleared on each use case it registered, and
 * the default does nothing.
 */
package com.dorratec.remote.logic;

public interface IUseCase {

    default void onCleared() {}
}
