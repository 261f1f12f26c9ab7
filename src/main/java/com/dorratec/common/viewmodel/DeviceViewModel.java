/*
 * Exposes device state to the UI as LiveData: orientation buckets, battery charging and level,
 * cellular dBm with airplane mode, airplane mode alone, and Wi-Fi RSSI. Each of these is a
 * Flowable built with Flowable.create. Its subscribe step registers a system listener, receiver or
 * content observer and sets a cancellable that unregisters it, so registration lasts only while
 * the LiveData adapter is subscribed. Network connect and disconnect events come from a
 * NetworkMonitor registered in the constructor and are posted to a single-event LiveData.
 * onCleared unregisters that monitor.
 */
package com.dorratec.common.viewmodel;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.dorratec.common.util.NetworkMonitor;

import io.reactivex.BackpressureStrategy;

import app.livedata.SingleEventLiveData;

public class DeviceViewModel extends AndroidViewModel {

    public final LiveData<Integer> orientationData;
    public final LiveData<Pair<Boolean, Integer>> batteryData;
    public final LiveData<Pair<Integer, Boolean>> signalStrengthData;
    public final LiveData<Boolean> airplaneModeData;
    public final LiveData<Integer> wifiRssiData;

    /**
     * Written only by the NetworkMonitor callbacks below, through postValue.
     */
    public final SingleEventLiveData<NetWorkEvent> networkEventData;

    public enum NetWorkEvent {

        NET_WORK_WIFI_CONNECTED,
        NET_WORK_WIFI_DISCONNECTED,

        NET_WORK_MOBILE_CONNECTED,
        NET_WORK_MOBILE_DISCONNECTED
        ;

        /**
         * Builds a new array on each call, holding the four constants in declaration order.
         */
        public static NetWorkEvent[] getAllEvents() {
            return new NetWorkEvent[] {
                    NET_WORK_WIFI_CONNECTED,
                    NET_WORK_WIFI_DISCONNECTED,
                    NET_WORK_MOBILE_CONNECTED,
                    NET_WORK_MOBILE_DISCONNECTED
            };
        }
    }

    public final NetworkMonitor networkMonitor;

    /**
     * All five streams are built here, but none registers anything with the system until its
     * LiveData is observed.
     */
    public DeviceViewModel(@NonNull Application application) {
        super(application);

        // fromPublisher subscribes to the Flowable while the LiveData has active observers and
        // cancels when it loses them. That is what runs each source's register and unregister
        // steps.
        orientationData = LiveDataReactiveStreams.fromPublisher(
                createOrientationSource(application));

        batteryData = LiveDataReactiveStreams.fromPublisher(
                createBatterySource(application));

        signalStrengthData = LiveDataReactiveStreams.fromPublisher(
                createSignalStrengthSource(application));

        airplaneModeData = LiveDataReactiveStreams.fromPublisher(
                createAirplaneModeSource(application));

        wifiRssiData = LiveDataReactiveStreams.fromPublisher(
                createWifiRssiSource(application));

        networkEventData = new SingleEventLiveData<>();

        networkMonitor = new NetworkMonitor();
        // The isAvailable flags are not looked at: only the kind of callback, Wi-Fi or mobile and
        // connect or disconnect, decides which event is posted.
        networkMonitor.register(application, new NetworkMonitor.NetworkCallback() {

            @Override
            public void onMobileDisconnected() {
                postEvent(NetWorkEvent.NET_WORK_MOBILE_DISCONNECTED);
            }

            @Override
            public void onMobileConnected(boolean isAvailable) {
                postEvent(NetWorkEvent.NET_WORK_MOBILE_CONNECTED);
            }

            @Override
            public void onWifiDisconnected() {
                postEvent(NetWorkEvent.NET_WORK_WIFI_DISCONNECTED);
            }

            @Override
            public void onWifiConnected(boolean isAvailable) {
                postEvent(NetWorkEvent.NET_WORK_WIFI_CONNECTED);
            }

            // postValue lets these callbacks run on any thread. If several posts happen before the
            // main thread runs, LiveData delivers only the last one.
            public final void postEvent(NetWorkEvent event) {
                networkEventData.postValue(event);
            }
        });
    }

    /**
     * Returned as plain LiveData, so callers can observe events but cannot post them.
     */
    public LiveData<NetWorkEvent> getNetWorkEvents() {
        return networkEventData;
    }

    /**
     * Device orientation stream. Each emitted value is the rotation in degrees: 0, 90, 180 or 270.
     */
    public final Flowable<Integer> createOrientationSource(Context context) {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final FlowableEmitter<Integer> emitter) {
                // A new listener is made per subscription and emits only when the snapped bucket
                // changes, so the stream carries 0, 90, 180 or 270.
                final OrientationListener listener = new OrientationListener(context, 0) {
                    @Override
                    public void onRotationBucketChanged(int rotation) {
                        emitter.onNext(rotation);
                    }
                };
                // enable starts sensor readings, and the cancellable pairs it with disable, so
                // cancelling the subscription stops them.
                listener.enable();
                emitter.setCancellable(listener::disable);
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Stream that always delivers the charging state and the current battery level in percentage.
     */
    public final Flowable<Pair<Boolean, Integer>> createBatterySource(Context context) {
        return Flowable.create(new FlowableOnSubscribe<Pair<Boolean, Integer>>() {
            @Override
            public void subscribe(FlowableEmitter<Pair<Boolean, Integer>> emitter) {
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Each extra defaults to -1 when the intent lacks it.
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                        // level * 100 is done in int before the float division, and the cast
                        // truncates toward zero. For example, level 45 with scale 50 gives 4500 /
                        // 50 = 90.0, which becomes 90.
                        int percent = (int) ((float) (level * 100) / scale);
                        // Only BATTERY_STATUS_CHARGING counts as charging; every other status,
                        // including full, gives false.
                        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                        emitter.onNext(Pair.create(charging, percent));
                    }
                };
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering normally delivers
                // the last battery state at once and the stream starts with a value.
                context.registerReceiver(receiver, filter);
                emitter.setCancellable(() -> context.unregisterReceiver(receiver));
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Stream that always delivers the signal strength in dbm together with the airplane mode status.
     */
    public final Flowable<Pair<Integer, Boolean>> createSignalStrengthSource(Context context) {

        // Looked up once when the Flowable is built and shared by every subscription to it.
        final TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        FlowableOnSubscribe<Pair<Integer, Boolean>> source = new FlowableOnSubscribe<Pair<Integer, Boolean>>() {
            @Override
            public void subscribe(FlowableEmitter<Pair<Integer, Boolean>> emitter) {
                final SignalStrengthListener listener = new SignalStrengthListener(DeviceViewModel.this, emitter);
                // Starts onSignalStrengthsChanged callbacks on the listener. The cancellable stops
                // them through unregisterListener.
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                emitter.setCancellable(() -> unregisterListener(telephonyManager, listener));
            }
        };
        // Unlike the other sources, MISSING makes create neither drop nor buffer items; each
        // signal change is passed straight downstream.
        return Flowable.create(source, BackpressureStrategy.MISSING);
    }

    /**
     * Stream that always delivers the wifi rssi in dbm.
     */
    public final Flowable<Integer> createWifiRssiSource(Context context) {
        FlowableOnSubscribe<Integer> source = new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> emitter) {
                // Each RSSI_CHANGED_ACTION broadcast makes this receiver emit the new RSSI value.
                final BroadcastReceiver wifiReceiver = new WifiRssiReceiver(DeviceViewModel.this, emitter);
                IntentFilter wifiFilter = new IntentFilter();
                wifiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
                context.registerReceiver(wifiReceiver, wifiFilter);
                emitter.setCancellable(() -> unregisterReceiver(context, wifiReceiver));
            }
        };
        return Flowable.create(source, BackpressureStrategy.LATEST);
    }

    /**
     * Used by the Wi-Fi source's cancellable; the battery source calls unregisterReceiver on the
     * context directly.
     */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /**
     * Stream that always delivers the airplane mode status.
     */
    public final Flowable<Boolean> createAirplaneModeSource(Context context) {
        FlowableOnSubscribe<Boolean> source = new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) {
                // This same URI instance is registered below and given to the observer, which
                // compares incoming change URIs against it.
                Uri URI = Settings.Global.getUriFor(Settings.Global.AIRPLANE_MODE_ON);
                // The no-argument Handler binds to the looper of the subscribing thread, so
                // onChange runs there. fromPublisher subscribes on the main thread, which has a
                // looper.
                ContentObserver observer = new AirplaneModeObserver(DeviceViewModel.this,
                        new Handler(), URI, emitter);
                ContentResolver resolver = context.getContentResolver();
                // With notifyForDescendants false, only this exact URI triggers onChange. Nothing
                // is emitted at subscribe time, so the stream's first value comes after the
                // setting first changes.
                resolver.registerContentObserver(URI, false, observer);
                emitter.setCancellable(() -> resolver.unregisterContentObserver(observer));
            }
        };
        return Flowable.create(source, BackpressureStrategy.LATEST);
    }

    /**
     * Stops the resolver from sending change notifications to this observer.
     */
    public static void unregisterObserver(ContentResolver resolver, ContentObserver observer) {
        resolver.unregisterContentObserver(observer);
    }

    /**
     * Calling listen again with LISTEN_NONE for the same listener turns off all of its callbacks.
     */
    public static void unregisterListener(TelephonyManager manager, PhoneStateListener listener) {
        manager.listen(listener, PhoneStateListener.LISTEN_NONE);
    }

    /**
     * Delegates to NetworkMonitor and returns its result unchanged.
     */
    public boolean setNetworkEnabled(boolean enabled) {
        return networkMonitor.setNetworkEnabled(enabled);
    }

    /**
     * Read fresh from the global settings on each call. A missing setting defaults to 0, meaning
     * off, and any non-zero value means on. The airplane observer and the signal listener both
     * call this.
     */
    public boolean isAirplaneModeOn() {
        Context context = getApplication().getApplicationContext();
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * Turns raw 0–359 degree readings into 0, 90, 180 or 270 buckets. A new bucket is taken only
     * once the reading is more than 60 degrees from the last reported one, and only a bucket
     * change reaches onRotationBucketChanged.
     */
    public abstract static class OrientationListener extends OrientationEventListener {

        /**
         * Starts at 0, so while the device stays within 60 degrees of that, nothing is reported.
         */
        public int lastRotation;

        public OrientationListener(Context context) {
            super(context);
        }

        // The second argument is ignored.
        public OrientationListener(Context context, int rate) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Readings of ORIENTATION_UNKNOWN, sent for example when the device lies flat, are
            // skipped, and lastRotation stays as it was.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            // This is the shorter way round the circle. For example, reading 350 against last 0
            // gives 350, which is folded to 10.
            int diff = Math.abs(orientation - lastRotation);
            if (diff > 180) {
                diff = 360 - diff;
            }
            // Only react when the device moved by more than 60 degrees.
            if (diff > 60) {
                // Snap to the nearest multiple of 90 degrees.
                int rotation = (orientation + 45) / 90 * 90 % 360;
                // For example, with reading 280 and last 0, diff is 280, folded to 80, which is
                // over 60. The bucket is (325 / 90) * 90 % 360 = 270. With reading 330 and last 0,
                // diff is 30, so nothing changes.
                if (rotation != lastRotation) {
                    lastRotation = rotation;
                    onRotationBucketChanged(lastRotation);
                }
            }
        }

        /**
         * Receives 0, 90, 180 or 270, and only when the bucket has changed.
         */
        public abstract void onRotationBucketChanged(int rotation);
    }

    @Override
    public void onCleared() {
        // Only the monitor needs unregistering here; the Flowable sources unregister through their
        // cancellables when their LiveData stops being observed.
        networkMonitor.unregister();
    }
}
