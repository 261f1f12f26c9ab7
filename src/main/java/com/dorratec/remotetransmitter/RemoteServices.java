/*
 * Static helpers shared by the transmitter: a retry wrapper around a side-effecting action, a
 * check that a reply matches a sent message, and builders of the local DeviceInfoData, whose IP
 * comes from getCurrentAvailableIp.
 */
package com.dorratec.remotetransmitter;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.common.function.VoidConsumer;
import com.dorratec.common.util.AppInfos;
import com.dorratec.common.util.Devices;
import com.dorratec.common.util.NetUtil;
import com.dorratec.remoteprotocol.ProtocolInfoManager;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remoteprotocol.data.IRemoteData;
import com.dorratec.remoteprotocol.message.RemoteSimpleMessage;
import com.dorratec.remoteprotocol.util.RemoteProtocols;
import com.dorratec.zysocket.udp.message.UdpMessageData;
import com.dorratec.zysocket.util.SocketUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class RemoteServices {
    private static final String APP_NAME = AppInfos.getAppName();

    /**
     * The created source never emits, so each subscription runs action, times out after 500 ms and
     * is subscribed again. With retry(3) the action runs at most four times before the
     * TimeoutException reaches the subscriber. An exception thrown by action is retried the same
     * way.
     */
    public static Observable<Object> createRetryObservable(VoidConsumer action) {
        return Observable.create(e -> {
            if (action != null) {
                action.accept();
            }
        }).timeout(500, TimeUnit.MILLISECONDS).retry(3);
    }

    public static <T extends IRemoteData, X extends RemoteSimpleMessage<T>> boolean
    replySameToSend(X sendMessage, UdpMessageData messageData) {
        byte[] message = messageData.getData();
        // All three must hold: the bytes carry the reply flag, and both the number id and the
        // proto type equal those of the sent message.
        return RemoteProtocols.isReplayMessage(message)
                && sendMessage.getNumberId().equals(RemoteProtocols.getNumberId(message))
                && sendMessage.getProtoType() == RemoteProtocols.generateProtoType(message);
    }

    public static DeviceInfoData readDeviceInfo(Context context) {
        String model = Devices.getDeviceNameNoBle(context);
        String ip = getCurrentAvailableIp(context);
        String id = Devices.getDeviceId(context);
        // If any one field is empty, the whole result is null rather than partly filled.
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(ip) || TextUtils.isEmpty(id)) {
            Timber.i("获取设备信息异常,model:%s,ip:%s,deviceId:%s", model, ip, id);
            return null;
        }
        DeviceInfoData data = new DeviceInfoData();
        data.setDeviceName(model);
        data.setLocalIp(ip);
        data.setDeviceId(id);
        data.setAppName(APP_NAME);
        data.setProtocolVer(ProtocolInfoManager.getProtocolVersion());
        return data;
    }


    public static DeviceInfoData readDeviceInfoOrEmpty(Context context) {
        DeviceInfoData data = readDeviceInfo(context);
        if (data == null) {
            // The fallback carries only the app name and protocol version; name, IP and id stay
            // unset.
            data = new DeviceInfoData();
            data.setAppName(APP_NAME);
            data.setProtocolVer(ProtocolInfoManager.getProtocolVersion());
        }
        return data;
    }

    public static String getCurrentAvailableIp(Context context) {
        String ip = NetUtil.getlocalIP(context);
        // Without an active hotspot, the local IP is returned as it is, even if empty.
        if (!NetUtil.isHotspotEnable(context)) {
            return ip;
        }

        List<String> ips = SocketUtil.getAllNetIp();
        if (TextUtils.isEmpty(ip) && ips.isEmpty()) {
            return null;
        } else if (TextUtils.isEmpty(ip)) {
            return ips.get(0);
        }

        //不为空判断是否和热点模式是同一个ip
        Optional<String> opt = ips.stream().filter(currIp -> !currIp.equals(ip)).findFirst();
        return opt.orElse(ip);
    }

    public static boolean shouldInterceptWifiChange(Context context) {
        return NetUtil.isHotspotEnable(context);
    }
}
