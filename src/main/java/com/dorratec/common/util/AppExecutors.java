/*
 * A lazily built singleton. get and globalAppExecutors are other names for getInstance. None of
 * the executors is ever shut down, so their threads live as long as the process.
 */
package com.dorratec.common.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: one thread for the disk, a pool of three for the network, a growing
 * pool for parallel work, and the main thread.
 */
public final class AppExecutors {

    private static volatile AppExecutors sInstance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final ExecutorService multiThread;
    private final Executor mainThread;

    private AppExecutors() {
        // One thread runs disk tasks one at a time in the order they were given, so they never
        // overlap.
        diskIO = Executors.newSingleThreadExecutor();
        // At most three network tasks run at once. Further tasks wait in the pool's queue until a
        // thread is free.
        networkIO = Executors.newFixedThreadPool(3);
        // Creates threads as needed and reuses idle ones, with no upper limit on how many run at
        // once.
        multiThread = Executors.newCachedThreadPool();
        mainThread = new MainThreadExecutor();
    }

    public static AppExecutors getInstance() {
        if (sInstance == null) {
            synchronized (AppExecutors.class) {
                if (sInstance == null) {
                    sInstance = new AppExecutors();
                }
            }
        }
        return sInstance;
    }

    public static AppExecutors get() {
        return getInstance();
    }

    public static AppExecutors globalAppExecutors() {
        return getInstance();
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public ExecutorService multiThread() {
        return multiThread;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Always posts, even from the main thread, so the command runs after the current
            // message rather than inline.
            mainThreadHandler.post(command);
        }
    }
}
