package com.dorratec.remote.logic;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public interface IViewModel {

    /**
     * Interface fields are implicitly static, so every IViewModel shares this one set. An
     * onCleared() clears only the use cases added through that view model.
     */
    Set<IUseCase> mUseCaseList = new HashSet<>();

    Map<IViewModel, Set<IUseCase>> mUseCasesByOwner = new IdentityHashMap<>();

    default void addUseCase(IUseCase iuc) {
        mUseCaseList.add(iuc);
        Set<IUseCase> own = mUseCasesByOwner.get(this);
        if (own == null) {
            own = new HashSet<>();
            mUseCasesByOwner.put(this, own);
        }
        own.add(iuc);
    }

    default void removeUseCase(IUseCase iuc) {
        mUseCaseList.remove(iuc);
        Set<IUseCase> own = mUseCasesByOwner.get(this);
        if (own != null) {
            own.remove(iuc);
        }
    }

    default void onCleared() {
        Timber.e("IViewModel, onCleared");
        Set<IUseCase> own = mUseCasesByOwner.remove(this);
        if (own == null) {
            return;
        }
        for (IUseCase iuc : own) {
            iuc.onCleared();
        }

        mUseCaseList.removeAll(own);
    }
}
