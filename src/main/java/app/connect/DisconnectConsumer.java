/*
 * Calls ConnectListener.onDisconnected with its stored device message for each listener it is
 * applied to, as ConnectListenerHub.dispatchDisconnect does.
 */
package app.connect;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class DisconnectConsumer implements Consumer {
  public final DeviceMessage target;

  public DisconnectConsumer(DeviceMessage target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    ((ConnectListener) obj).onDisconnected(target);
  }
}
