/*
 * Forwards its stored device message to ConnectListener.onStatusUpdate for each listener it is
 * applied to; ConnectListenerHub.dispatchStatus uses it.
 */
package app.connect;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class StatusConsumer implements Consumer {
  public final DeviceMessage target;

  public StatusConsumer(DeviceMessage target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    ((ConnectListener) obj).onStatusUpdate(target);
  }
}
