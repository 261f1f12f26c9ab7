/*
 * Wraps the shared ClientService link with calls to scan, connect, send events and write or read
 * device state. Event sends and state writes build a fresh EventData or StateInfoData, let a
 * caller-supplied Consumer fill it, then pass it to the link. State reads instead take their
 * request object from a Supplier. A state reply goes through an optional mapping Function and then
 * notifyCallback, which hands the mapped value to an optional ResultCallback. readAllStateAndStore
 * also pushes the full state to StateInfoDataObservable before its callback runs.
 */
package camera.remote;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.core.util.Supplier;

import com.dorratec.remote.logic.StateInfoDataObservable;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remotetransmitter.ClientService;
import com.dorratec.remotetransmitter.callback.OnEventCallback;
import com.dorratec.remotetransmitter.callback.OnScanCallback;
import com.dorratec.remotetransmitter.callback.connection.OnClientConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnClientStateInfoCallback;
import logging2.Logger2;

/**
 * All traffic goes through the one shared device link, ClientService, which the connect screen
 * connected. Every send and read returns early when not connected, and then never calls its
 * callback.
 */
public class CameraClient {

    /**
     * Holds the shared client; the JVM creates INSTANCE when this holder class is first
     * initialised, such as by the first getInstance call.
     */
    public static class SingletonHolder {
        public static final CameraClient INSTANCE = new CameraClient();

        public static CameraClient getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every method below delegates to this link, which is fetched once when the client is
     * constructed.
     */
    public final ClientService connection = ClientService.getInstance();

    /**
     * Returns the holder's instance, so callers going through here share one client.
     */
    public static CameraClient getInstance() {
        return SingletonHolder.getInstance();
    }

    public CameraClient() {
        // ClientServiceApi turns the link's connect and disconnect notices into ConnectStateEvent
        // posts and forwards state pushed by the device to StateInfoDataObservable.
        ClientServiceApi.getInstance();
    }

    /**
     * timeout goes straight to the link's scan, and results arrive through scanCallback rather
     * than a return value.
     */
    public void startScan(int timeout, OnScanCallback scanCallback) {
        Logger2.log("scan, \u5f00\u59cb\u626b\u63cf");
        this.connection.scan(timeout, scanCallback);
    }

    public void stopScan() {
        Logger2.log("stopScan, \u4e3b\u52a8\u505c\u6b62\u626b\u63cf");
        this.connection.stopScan();
    }

    /**
     * Each callback is stored on the link; pass the same object to unregisterConnectionCallback to
     * remove it.
     */
    public void registerConnectionCallback(OnClientConnectionCallback callback) {
        this.connection.addConnectCallback(callback);
    }

    public void unregisterConnectionCallback(OnClientConnectionCallback callback) {
        this.connection.removeConnectCallback(callback);
    }

    public void connect(DeviceInfoData device) {
        Logger2.log("connect, \u8fde\u63a5: %s", device);
        this.connection.connect(device);
    }

    public void cancelConnect() {
        Logger2.log("cancelConnect, \u4e3b\u52a8\u53d6\u6d88\u8fde\u63a5");
        this.connection.cancelConnect();
    }

    public void disconnect() {
        Logger2.log("disConnect, \u65ad\u5f00\u8fde\u63a5");
        this.connection.disConnect();
    }

    public boolean isConnected() {
        return this.connection.isConnected();
    }

    /**
     * The callback gets the device's reply to the switch, which names the lens now in use.
     */
    public void switchCamera(@Nullable final OnEventCallback callback) {
        Logger2.log("switchCamera, \u5207\u6362\u6444\u50cf\u5934");
        sendEventWithCallback(new SwitchCameraConsumer(), callback);
    }

    /**
     * Sends the capture event without a reply callback; nothing is sent when disconnected.
     */
    public void capture() {
        Logger2.log("capture, \u70b9\u51fb\u62cd\u6444");
        sendEvent(new CaptureEventConsumer());
    }

    /**
     * Writes one state change: dataSetter fills a fresh StateInfoData, and on the device's reply
     * dataProvider maps it to the value given to resultCallback. With a null dataProvider the
     * callback is still called, with null.
     */
    public <T> void sendStateInfo(@Nullable ResultCallback<T> resultCallback, @NonNull Consumer<StateInfoData> dataSetter, @Nullable Function<StateInfoData, T> dataProvider) {
        if (!isConnected()) {
            Logger2.log("\u72b6\u6001\u672a\u8fde\u63a5,\u5bfc\u81f4sendStateInfo\u5931\u8d25");
            return;
        }
        StateInfoData data = new StateInfoData();
        // The array is passed as the format-argument array, so %s prints the data object.
        Object[] objArr = new Object[1];
        objArr[0] = data;
        // Filled before logging and sending, so both the log line and the link see the caller's
        // fields.
        dataSetter.accept(data);
        Logger2.log("sendStateInfo, data = %s", objArr);
        // Copied into final locals so the anonymous callback can capture them.
        final ResultCallback<T> resultCallback2 = resultCallback;
        final Function<StateInfoData, T> function = dataProvider;
        this.connection.writeStateInfo(data, new OnClientStateInfoCallback() {
            // Unsolicited pushes for this request are ignored; only the reply completes the call.
            @Override
            public void onReceiveNotify(@NonNull StateInfoData data) {
            }

            @Override
            public void onReceiveReply(@NonNull StateInfoData data) {
                notifyCallback(resultCallback2, function == null ? null : function.apply(data));
            }
        });
    }

    /**
     * Reads state: the request comes from dataSetter instead of being built here, so a supplier
     * can return a prepared request or, like EmptyStateSupplier for readAllState, null. The reply
     * is mapped and delivered the same way as in sendStateInfo.
     */
    public <T> void readState(@Nullable ResultCallback<T> resultCallback, @NonNull Supplier<StateInfoData> dataSetter, @Nullable Function<StateInfoData, T> dataProvider) {
        if (!isConnected()) {
            Logger2.log("\u72b6\u6001\u672a\u8fde\u63a5,\u5bfc\u81f4readStateInfo\u5931\u8d25");
            return;
        }
        StateInfoData data = (StateInfoData) dataSetter.get();
        Object[] objArr = new Object[1];
        objArr[0] = data;
        Logger2.log("readStateInfo, data = %s", objArr);

        final ResultCallback<T> callback2 = resultCallback;
        final Function<StateInfoData, T> function = dataProvider;
        this.connection.readStateInfo(data, new OnClientStateInfoCallback() {
            @Override
            public void onReceiveNotify(@NonNull StateInfoData data) {
            }

            @Override
            public void onReceiveReply(@NonNull StateInfoData data) {
                notifyCallback(callback2, function == null ? null : function.apply(data));
            }
        });
    }

    public void sendEvent(@NonNull Consumer<EventData> eventSetter) {
        sendEventWithCallback(eventSetter, null);
    }

    /**
     * Builds a fresh EventData and lets eventSetter fill it. Without an actionCallback the reply
     * is dropped.
     */
    public void sendEventWithCallback(@NonNull Consumer<EventData> eventSetter, @Nullable OnEventCallback actionCallback) {
        if (!isConnected()) {
            Logger2.log("\u72b6\u6001\u672a\u8fde\u63a5,\u5bfc\u81f4sendEvent\u5931\u8d25");
            return;
        }
        EventData data = new EventData();
        Object[] objArr = new Object[1];
        objArr[0] = data;
        eventSetter.accept(data);
        Logger2.log("sendEvent, data = %s", objArr);
        // The link always gets a callback; a no-op lambda is passed when none is given.
        this.connection.sendEvent(data, actionCallback != null ? actionCallback : (receiveData, reply) -> {
        });
    }

    /**
     * Sets the lock point and the plain point to the same normalised coordinates. For example,
     * (0.5, 0.25, true) sets lock point 0.5, 0.25 with "locked" and point 0.5, 0.25 with null. No
     * reply value is read.
     */
    public void setLockPoint(@FloatRange(from = 0.0d, to = 1.0d) final float x, @FloatRange(from = 0.0d, to = 1.0d) final float y, final boolean isLock) {
        sendStateInfo(null, new Consumer<StateInfoData>() {
            @Override
            public void accept(StateInfoData data) {
                data.setLockPoint(x, y, isLock ? "locked" : "unlocked");
                data.setPoint(x, y, null);
            }
        }, null);
    }

    /**
     * Writes the af value alone; the reply is not mapped and no callback is given.
     */
    public void setAf(final float af) {
        Logger2.log("ClientServiceApi setAf, \u8bbe\u7f6e\u53d8\u7126%s", Float.valueOf(af));
        sendStateInfo(null, new Consumer<StateInfoData>() {
            @Override
            public void accept(StateInfoData data) {
                data.setAf(af);
            }
        }, null);
    }

    public void readPhoneBattery(ResultCallback<Pair<Boolean, Integer>> callback) {
        Logger2.log("readStabilizerPhoneBattery, \u8bfb\u53d6\u624b\u673a\u7535\u91cf");
        // Reads with a request whose phone battery field (false, level 0) selects what is read.
        // The callback gets getPhoneBattery from the reply.
        readState(callback, () -> request(new PhoneBatteryConsumer()), new PhoneBatteryFunction());
    }

    /**
     * Same shape as readPhoneBattery: the request sets the stabilizer battery field to (false, 0),
     * and the callback gets getStabilizerBattery from the reply.
     */
    public void readStabilizerBattery(ResultCallback<Pair<Boolean, Integer>> callback) {
        Logger2.log("readStabilizerBattery, \u8bfb\u53d6\u7a33\u5b9a\u5668\u7535\u91cf");
        readState(callback, () -> request(new ResetStateConsumer()), new StabilizerBatteryFunction());
    }

    /**
     * Builds a fresh StateInfoData and lets dataSetter fill it; the battery reads call it inside
     * their suppliers, so each read gets a new object.
     */
    public final StateInfoData request(Consumer<StateInfoData> dataSetter) {
        StateInfoData data = new StateInfoData();
        dataSetter.accept(data);
        return data;
    }

    /**
     * The request is null, from EmptyStateSupplier, and StateIdentityFunction passes the whole
     * reply through unchanged.
     */
    public void readAllState(ResultCallback<StateInfoData> callback) {
        Logger2.log("readAllState, \u8bfb\u53d6\u6240\u6709\u5f53\u524d\u72b6\u6001");
        readState(callback, new EmptyStateSupplier(), new StateIdentityFunction());
    }

    // Reads all state, publishes it to the event notifier and then hands it to the callback
    public void readAllStateAndStore(ResultCallback<StateInfoData> callback) {
        // The observable is updated first, then the caller's callback, which may be null, is
        // notified.
        readAllState(new ResultCallback<StateInfoData>() {
            @Override
            public void onResult(StateInfoData data) {
                StateInfoDataObservable.getInstance().changeStateInfoData(data);
                notifyCallback(callback, data);
            }
        });
    }

    /**
     * Each axis is optional and null axes are left out. For yaw 0.5, pitch null, roll -1 the event
     * carries yaw 0.5 and roll -1. With all three null, an event with no directions is still sent.
     */
    public void setMoveDirection(@FloatRange(from = -1.0d, to = 1.0d) final Float yaw, @FloatRange(from = -1.0d, to = 1.0d) final Float pitch, @FloatRange(from = -1.0d, to = 1.0d) final Float roll) {
        Logger2.log("setMoveDirection, \u79fb\u52a8, yaw: %s, pitch: %s, roll: %s", yaw, pitch, roll);
        sendEvent(new Consumer<EventData>() {
            @Override
            public void accept(EventData data) {
                if (yaw != null) {
                    data.addMoveDirection("yaw", yaw.floatValue());
                }
                if (pitch != null) {
                    data.addMoveDirection("pitch", pitch.floatValue());
                }
                if (roll != null) {
                    data.addMoveDirection("roll", roll.floatValue());
                }
            }
        });
    }

    /**
     * Sends one axis by name; the name goes to addMoveDirection as given, unchecked here.
     */
    public void setMoveDirectionValue(final String moveDirection, @FloatRange(from = -1.0d, to = 1.0d) final float value) {
        Logger2.log("setMoveDirection, \u79fb\u52a8, moveDirection: %s, value: %s", moveDirection, Float.valueOf(value));
        sendEvent(new Consumer<EventData>() {
            @Override
            public void accept(EventData data) {
                data.addMoveDirection(moveDirection, value);
            }
        });
    }

    /**
     * The callback gets the zoom read back from the device's reply through getCameraCurrentZoom,
     * not the value that was sent.
     */
    public void setZoom(final float zoom, ResultCallback<Float> callback) {
        Logger2.log("setZoom, \u8bbe\u7f6e\u53d8\u7126\u53c2\u6570,zoom: %s", Float.valueOf(zoom));
        sendStateInfo(callback, new Consumer<StateInfoData>() {
            @Override
            public void accept(StateInfoData data) {
                data.setCameraCurrentZoom(zoom);
            }
        }, new Function<StateInfoData, Float>() {
            @Override
            public Float apply(StateInfoData data) {
                return data.getCameraCurrentZoom();
            }
        });
    }

    /**
     * Logs every result, including null, and skips the call when no callback was given.
     */
    public final <T> void notifyCallback(ResultCallback<T> resultCallback, T result) {
        Logger2.log("收到回复, %s", result);
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    /**
     * The device the link is connected to, kept even after it disconnects.
     */
    public DeviceInfoData getDevice() {
        return this.connection.getServerDeviceInfo();
    }

    /**
     * This phone's own device info on the link.
     */
    public DeviceInfoData getCurrentDevice() {
        return this.connection.readDeviceInfo();
    }
}
