/*
 * Adds callbacks for the ready, busy and idle device states on top of the action and status
 * callbacks; each has an empty default and is marked for the main thread.
 */
package app.connect;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import remote.message.ConnectMessage;

import frame.DataFrame;

import app.remote.DeviceMessage;

public interface StateListener extends ActionListener {
  /** 就绪状态 */
  @MainThread
  default void onReady(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
  }

  /** 忙碌状态 */
  @MainThread
  default void onBusy(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
  }

  /** 空闲状态 */
  @MainThread
  default void onIdle(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
  }
}
