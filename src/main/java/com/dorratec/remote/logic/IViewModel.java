package com.dorratec.remote.logic;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

public interface IViewModel {

    /**
     * Interface fields are implicitly static, so every IViewModel shares this one set. Any
     * onCleared() clears use cases added through all of them.
     */
    Set<IUseCase> mUseCaseList = new HashSet<>();

    default void addUseCase(IUseCase iuc) {
        mUseCaseList.add(iuc);
    }

    default void removeUseCase(IUseCase iuc) {
        mUseCaseList.remove(iuc);
    }

    default void onCleared() {
        Timber.e("IViewModel, onCleared");
        for (IUseCase iuc : mUseCaseList) {
            iuc.onCleared();
        }

        mUseCaseList.clear();
    }
}
