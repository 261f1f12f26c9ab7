/*
 * Forwards its stored device message to StateListener.onIdle for each listener it is applied to;
 * StateListenerHub.dispatchIdle creates it.
 */
package app.connect;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class IdleConsumer implements Consumer {
  public final DeviceMessage target;

  public IdleConsumer(DeviceMessage target) {
    this.target = target;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    ((StateListener) obj).onIdle(target);
  }
}
