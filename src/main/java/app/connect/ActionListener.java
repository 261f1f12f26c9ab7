/*
 * Callback contract for device connection events delivered on the main thread; each method has an
 * empty default body, so implementers override only the events they need.
 */
package app.connect;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.dorratec.proto.ZYEnumDefine;

import remote.message.ConnectMessage;

import frame.DataFrame;

import app.remote.DeviceMessage;

public interface ActionListener {
  /** 设备状态更新 */
  @MainThread
  default void onStatusUpdate(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
  }

  /** 连接动作 */
  @MainThread
  default void onActionRequested(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target,
                                 final @NonNull ZYEnumDefine.ConnectAction action) {
  }
}
