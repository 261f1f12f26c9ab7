/*
 * Keeps a list of ConnectListener objects and fans each connection event out to all of them. Each
 * dispatch method wraps the iteration in CallbackUtil.runOnMainThread and applies one of the small
 * Consumer classes, which casts each listener and invokes the matching callback. The static notify
 * helpers instead call one listener directly on the caller's thread, and logError passes straight
 * to CallbackUtil.log.
 */
package app.connect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.zysocket.util.CallbackUtil;

import frame.DataFrame;

import app.remote.DeviceMessage;

import remote.message.ConnectMessage;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConnectListenerHub {
  /**
   * Duplicates are allowed: a listener added twice receives each dispatched event twice.
   */
  public final List<ConnectListener> listeners = new ArrayList<>();

  /**
   * A null listener is skipped silently; there is no duplicate check.
   */
  public void addListener(ConnectListener listener) {
    if (listener == null)
      return;

    listeners.add(listener);
  }

  /**
   * ArrayList.remove drops only the first equal entry, so a listener added twice stays registered
   * once after one removal; null is ignored.
   */
  public void removeListener(ConnectListener listener) {
    if (listener == null)
      return;

    listeners.remove(listener);
  }

  public void clearListeners() {
    listeners.clear();
  }

  /** 连接动作 */
  public void dispatchConnectAction(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target,
                                    final @NonNull ZYEnumDefine.ConnectAction action) {
    // The consumer is built inside the lambda, so target and action are captured here and used
    // when the main-thread task streams the list.
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new ConnectActionConsumer(target, action)));
  }

  public void dispatchStateChange(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target,
                                  final @NonNull ConnectMessage config) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new StateChangeConsumer(target, config)));
  }

  /** 断开连接 */
  public void dispatchDisconnect(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new DisconnectConsumer(target)));
  }

  /** 设备状态更新 */
  public void dispatchStatus(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new StatusConsumer(target)));
  }

  public void dispatchError(final @Nullable String tag, final @Nullable Throwable tr, final int level) {
    // Unlike the other dispatchers, this hands each listener to CallbackUtil.log rather than to a
    // Consumer class.
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(listener -> CallbackUtil.log(tag, tr, level, listener)));
  }


  /**
   * Delivers one event to a single listener synchronously, without the main-thread hop the
   * dispatch methods use.
   */
  public static void notifyConnectAction(DeviceMessage target, ZYEnumDefine.ConnectAction action, ConnectListener listener) {
    listener.onActionRequested(target, action);
  }

  public static void notifyStateChange(DeviceMessage target, ConnectMessage config, ConnectListener listener) {
    listener.onStateChanged(target, config);
  }

  public static void notifyStatus(DeviceMessage target, ConnectListener listener) {
    listener.onStatusUpdate(target);
  }

  public static void notifyDisconnect(DeviceMessage target, ConnectListener listener) {
    listener.onDisconnected(target);
  }

  public static void logError(String tag, Throwable tr, int level, ConnectListener listener) {
    CallbackUtil.log(tag, tr, level, listener);
  }
}
