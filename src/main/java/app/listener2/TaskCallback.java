/*
 * Main-thread callback for a task starting or stopping on a device; each event carries the device
 * message object together with the state data.
 */
package app.listener2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import remote.message.StateInfoData;

import frame.HeartbeatFrame;

import app.remote.DeviceMessage;

public interface TaskCallback {
    @MainThread
    void onTaskStarted(@NonNull DeviceMessage<StateInfoData, HeartbeatFrame> device,
                       @NonNull StateInfoData data);
    @MainThread
    void onTaskStopped(@NonNull DeviceMessage<StateInfoData, HeartbeatFrame> device,
                       @NonNull StateInfoData data);
}
