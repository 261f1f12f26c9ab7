/*
 * When the app's lifecycle owner starts, asks DownloadAPKService.isServiceRunning with the shared
 * app context and, only when that returns true, calls DownloadAPKService.startService with it.
 */
package com.dorratec.remote.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorratec.remote.update.DownloadAPKService;

import app.AppContextHolder;

public class ApplicationObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (DownloadAPKService.isServiceRunning(AppContextHolder.getInstance().getContext())) {
            DownloadAPKService.startService(AppContextHolder.getInstance().getContext());
        }

    }
}
