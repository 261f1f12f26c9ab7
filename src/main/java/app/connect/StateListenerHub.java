/*
 * Holds StateListener registrations and broadcasts ready, busy, idle, action and status events to
 * all of them. Each dispatch method runs through CallbackUtil.runOnMainThread and streams the list
 * into a Consumer class that casts each entry and calls one callback. The static touch and notify
 * helpers instead call a single listener directly on the caller's thread.
 */
package app.connect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.dorratec.proto.ZYEnumDefine;
import com.dorratec.zysocket.util.CallbackUtil;

import remote.message.ConnectMessage;

import frame.DataFrame;

import app.remote.DeviceMessage;

import java.util.ArrayList;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StateListenerHub {
  /**
   * Duplicates are allowed, so a listener added twice gets every dispatched event twice.
   */
  public final List<StateListener> listeners = new ArrayList<>();

  /**
   * A null listener is skipped silently.
   */
  public void addListener(StateListener listener) {
    if (listener == null)
      return;

    listeners.add(listener);
  }

  /**
   * Removes only the first matching entry; null is ignored.
   */
  public void removeListener(StateListener listener) {
    if (listener == null)
      return;

    listeners.remove(listener);
  }

  public void clearListeners() {
    listeners.clear();
  }


  public void dispatchReady(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new ReadyConsumer(target)));
  }

  public void dispatchAction(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target,
                             final @NonNull ZYEnumDefine.ConnectAction action) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new ActionStateConsumer(target, action)));
  }

  public void dispatchStatus(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
    // Uses UpdateStatusConsumer, which casts to StateListener; StatusConsumer casts to
    // ConnectListener and does not fit this list.
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new UpdateStatusConsumer(target)));
  }

  public void dispatchBusy(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new BusyConsumer(target)));
  }

  public void dispatchIdle(final @NonNull DeviceMessage<ConnectMessage, DataFrame> target) {
    CallbackUtil.runOnMainThread(() -> listeners.stream().forEach(new IdleConsumer(target)));
  }

  /**
   * Invokes the callback on one listener immediately on the current thread, with no main-thread
   * switch.
   */
  public static void touchIdle(DeviceMessage target, StateListener listener) {
    listener.onIdle(target);
  }

  public static void touchReady(DeviceMessage target, StateListener listener) {
    listener.onReady(target);
  }

  public static void notifyAction(DeviceMessage target, ZYEnumDefine.ConnectAction action, StateListener listener) {
    listener.onActionRequested(target, action);
  }

  public static void notifyStatus(DeviceMessage target, StateListener listener) {
    listener.onStatusUpdate(target);
  }

  public static void touchBusy(DeviceMessage target, StateListener listener) {
    listener.onBusy(target);
  }
}
