/*
 * Forwards its stored device message to StateListener.onStatusUpdate for each listener;
 * StateListenerHub.dispatchStatus uses it, because StatusConsumer expects ConnectListener instead.
 */
package app.connect;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class UpdateStatusConsumer implements Consumer {
  public final DeviceMessage target;

  public UpdateStatusConsumer(DeviceMessage target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    ((StateListener) obj).onStatusUpdate(target);
  }
}
