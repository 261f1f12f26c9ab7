/*
 * Static helpers for the remote classes. The class fixes the app name at load time and holds the
 * four-part test that decides whether a packet answers a sent frame. It also builds this device's
 * DeviceInfo and local address, and wraps a task in a timeout and retry. ChannelManager and
 * OneShotReplyListener call isReplyMatch for every packet their listeners see.
 */
package app.remote;

import rx.Observable2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.NetworkUtils;
import com.dorratec.zysocket.util.SocketUtil;

import frame.FrameWrapper;

import remote.message.DeviceInfo;
import remote.message.Message2;

import app.codec.ProtocolUtils;

import packet.Packet;

import trace.TraceLog;

import io.reactivex.internal.functions.Functions;

import task.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class RemoteUtils {
    public static final String APP_PLAY = "zyplay";
    public static final String APP_REMOTE = "zyremote";
    public static final String APP_CAMI = "zycami";
    public static final String APP_STACAM = "stacam";
    /**
     * Set by the static block and replaceable by setAppName; getLocalDevice and
     * getLocalDeviceOrDefault stamp it into DeviceInfo.
     */
    public static String appName;

    static {
        // Matching is by substring in this order and the first hit wins, so a name containing both
        // "cami" and "play" maps to APP_CAMI; a name matching none throws, which fails class
        // initialization and every later use of this class.
        String name = AppUtils.getAppName().toLowerCase();
        if (name.contains("cami")) appName = APP_CAMI;
        else if (name.contains("remo")) appName = APP_REMOTE;
        else if (name.contains("play")) appName = APP_PLAY;
        else if (name.contains("stacam")) appName = APP_STACAM;
        else throw new IllegalArgumentException("unknow app name, " +
                    "appName:" + name);
    }

    public static <T extends Message2, X extends FrameWrapper<T>> boolean isReplyMatch(
            @NonNull String deviceId, @NonNull X frame, @NonNull Packet msg) {
        final byte[] data = msg.getData();
        // All four must hold: the sender equals deviceId, the data has the receiver code, the
        // parsed header equals the frame's header meta, and the proto types agree; the address
        // test runs first, so data from other devices is not parsed.
        return deviceId.equals(msg.getAddress()) &&
                ProtocolUtils.isReceiverCode(data) &&
                frame.getHeaderMeta().equals(ProtocolUtils.parseFrameHeader(data)) &&
                frame.getProtoType() == ProtocolUtils.parseProtoType(data);
    }

    @Nullable
    public static DeviceInfo getLocalDevice(Context context) {
        String model = Devices.getModel(context);
        String ip = getLocalIp(context);
        String deviceId = Devices.getDeviceId(context);
        // Any empty field logs all three values and returns null.
        if (TextUtils.isEmpty(model)
                || TextUtils.isEmpty(ip)
                || TextUtils.isEmpty(deviceId)) {
            TraceLog.error("获取设备信息异常,model:%s,ip:%s,deviceId:%s", model, ip, deviceId);
            return null;
        }

        DeviceInfo info = new DeviceInfo();
        info.setModel(model);
        info.setIp(ip);
        info.setDeviceId(deviceId);
        info.setAppName(appName);
        info.setVersion("1.0.2");
        return info;
    }

    /**
     * 开启热点时优先返回与WiFi地址不同的本机地址
     */
    @Nullable
    public static String getLocalIp(Context context) {
        String ip = NetworkUtils.getWifiIp(context);
        boolean isHotspot = NetworkUtils.isHotspotEnabled(context);
        // Without a hotspot the WiFi address is returned as is, even when it is null or empty.
        if (!isHotspot) return ip;

        Collection<String> ips = SocketUtil.getLocalIps();
        if (TextUtils.isEmpty(ip) && ips.isEmpty()) return null;
        if (TextUtils.isEmpty(ip)) return ((ArrayList<String>) ips).get(0);
        // Example: WiFi A with local [A, B] gives B, local [A] gives A, and an empty WiFi address
        // with local [B, C] gives B.
        return ips.stream().filter(s -> !s.equals(ip)).findFirst()
                .orElse(ip);
    }

    @NonNull
    public static DeviceInfo getLocalDeviceOrDefault(Context context) {
        DeviceInfo info = getLocalDevice(context);
        // The fallback carries only the app name and a version, with no model, ip or device id.
        if (info == null) {
            info = new DeviceInfo();
            info.setAppName(appName);
            info.setVersion("1.0.2");
        }
        return info;
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }

    public static Observable2<Object> runWithTimeout(Task action) {

        // The action runs on subscribe, then one Object is emitted and the stream completes; a
        // null action just emits.
        Observable2<Object> observable = Observable2.create(emitter -> {
            if (action != null) action.run();
            emitter.onNext(new Object());
            emitter.onComplete();
        });

        // Each attempt gets RETRY_DELAY_MS (500 ms), and retry is called with MAX_RETRIES (3) and
        // Functions.h; a retried subscription runs the action again.
        observable = observable.timeout(RemoteConstants.RETRY_DELAY_MS, TimeUnit.MILLISECONDS)
                .retry(RemoteConstants.MAX_RETRIES, Functions.h);

        return observable;
    }

    public static void setAppName(String name) {
        appName = name;
    }
}
