/*
 * Forwards its stored device message to StateListener.onBusy for each listener it is applied to;
 * StateListenerHub.dispatchBusy creates it.
 */
package app.connect;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class BusyConsumer implements Consumer {
  public final DeviceMessage target;

  public BusyConsumer(DeviceMessage target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    ((StateListener) obj).onBusy(target);
  }
}
