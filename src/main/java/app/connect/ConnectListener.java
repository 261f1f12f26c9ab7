/*
 * Adds connection-state and disconnect events plus a logging hook to the action callbacks, all
 * with empty defaults and marked for the main thread.
 */
package app.connect;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger2;

import remote.message.ConnectMessage;

import frame.DataFrame;

import app.remote.DeviceMessage;

/**
 * 监听设备连接状态
 */
public interface ConnectListener extends ActionListener, Logger2 {

  /**
   * Receives the device message together with the connection configuration that now applies to it.
   */
  @MainThread
  default void onStateChanged(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target,
                              final @NonNull ConnectMessage config) {
  }

  /** 断开连接 */
  @MainThread
  default void onDisconnected(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
  }

  /**
   * Overrides the Logger2 hook with a no-op, so log calls do nothing unless a listener overrides
   * it.
   */
  @MainThread
  @Override
  default void log(final @Nullable String tag,
                   final @Nullable Throwable tr, final int level) {
  }
}
