/*
 * Carries a device message and a connect action, and when applied to a ConnectListener calls its
 * onActionRequested with both; ConnectListenerHub.dispatchConnectAction feeds it each registered
 * listener.
 */
package app.connect;

import com.dorratec.proto.ZYEnumDefine;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class ConnectActionConsumer implements Consumer {
  public final DeviceMessage target;
  public final ZYEnumDefine.ConnectAction action;

  public ConnectActionConsumer(DeviceMessage target, ZYEnumDefine.ConnectAction action) {
    this.target = target;
    this.action = action;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    final ZYEnumDefine.ConnectAction action = this.action;
    ((ConnectListener) obj).onActionRequested(target, action);
  }
}
