/*
 * Holds a device message and its connection configuration, and passes both to onStateChanged of
 * each ConnectListener it is applied to; ConnectListenerHub.dispatchStateChange builds one per
 * event.
 */
package app.connect;

import remote.message.ConnectMessage;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class StateChangeConsumer implements Consumer {
  public final DeviceMessage target;
  public final ConnectMessage config;

  public StateChangeConsumer(DeviceMessage target, ConnectMessage config) {
    this.target = target;
    this.config = config;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    final ConnectMessage config = this.config;
    ((ConnectListener) obj).onStateChanged(target, config);
  }
}
