/*
 * Main-thread listener for task start and stop events; each event carries only the state data.
 */
package app.listener2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import remote.message.StateInfoData;

/**
 * 任务状态监听
 *
 */
public interface TaskListener {
    @MainThread
    void onTaskStarted(@NonNull StateInfoData data);
    @MainThread
    void onTaskStopped(@NonNull StateInfoData data);
}
