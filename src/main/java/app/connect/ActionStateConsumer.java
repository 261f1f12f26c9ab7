/*
 * Holds a device message and a connect action, and hands both to onActionRequested of each
 * StateListener it is applied to; StateListenerHub.dispatchAction streams its listeners into one.
 */
package app.connect;

import com.dorratec.proto.ZYEnumDefine;

import app.remote.DeviceMessage;

import java.util.function.Consumer;

public final class ActionStateConsumer implements Consumer {
  public final DeviceMessage target;
  public final ZYEnumDefine.ConnectAction action;

  public ActionStateConsumer(DeviceMessage target, ZYEnumDefine.ConnectAction action) {
    this.target = target;
    this.action = action;
  }

  @Override
  public final void accept(Object obj) {
    final DeviceMessage target = this.target;
    final ZYEnumDefine.ConnectAction action = this.action;
    ((StateListener) obj).onActionRequested(target, action);
  }
}
