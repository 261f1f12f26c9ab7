/*
 * Contract for the server or client transport that RemoteHub creates. It covers connection state,
 * raw packet sending, typed request/reply, device discovery and querying, and setters for the
 * listeners. RemoteHub and RemoteController call it only after checking that a transport exists.
 * The annotations allow null for each listener setter.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.proto.ZYEnumDefine;

import frame.FrameWrapper;
import frame.StateInfoFrame;

import remote.message.CameraInfo;
import remote.message.DeviceInfo;
import remote.message.Message2;
import remote.message.StateInfoData;

import callback.ActionCallback;
import callback.QueryCallback;
import callback.ScanCallback;

import app.connect.ConnectListener;
import app.connect.DataListener;
import app.listener2.TaskCallback;
import app.listener2.TaskListener;

import packet.Packet;

import java.util.List;
import java.util.function.Consumer;

public interface RemoteTransport {
    boolean isDeviceConnected(@NonNull String deviceId);

    void connect(@NonNull String deviceId, @NonNull ZYEnumDefine.ConnectAction code, @Nullable String port);

    boolean hasActiveConnection();

    void clear();

    void sendMessage(@NonNull Packet msg);

    /**
     * RemoteController passes false for isArray in both of its calls.
     */
    void writeMessage(@NonNull String id, @NonNull StateInfoData body, boolean isArray,
                      @Nullable TaskListener reply);

    void setCallback(@Nullable ConnectListener l);

    void setEventListener(@Nullable ActionCallback l);

    void setDataListener(@Nullable DataListener l);

    List<DeviceInfo> getDevices();

    void setStateListener(@Nullable TaskCallback callback);

    /**
     * RemoteController.queryDevice passes SERVER_PORT as port and hands its what value through
     * unchanged.
     */
    void sendQuery(int port, int what, boolean isArray, @Nullable QueryCallback callback);

    void stopSearch();

    void sendWithCallback(@NonNull final String deviceId, @NonNull StateInfoData data,
                          boolean isArray, @Nullable DeviceMessage<StateInfoData, StateInfoFrame> reply,
                          @Nullable TaskCallback callback);

    void setReplyListener(@Nullable TaskListener l);

    void startDiscovery();

    void setDataSink(@Nullable DataListener sink);

    boolean isReady();

    void queryDevice(int port, int what, boolean isArray, @Nullable ScanCallback callback);

    /**
     * The consumer receives the outgoing frame to edit before it is encoded; ChannelManager's
     * method with this signature clones the request frame for it and skips sending when no port is
     * known.
     */
    @SuppressWarnings({"rawtypes"})
    <T extends Message2, X extends FrameWrapper<T>> void reply(@NonNull DeviceMessage<T, X> msg
            , @Nullable Consumer<X> consumer);

    void stopDiscovery();

    void sendConnectAction(@NonNull String deviceId, @NonNull ZYEnumDefine.ConnectAction code);

    void resetSession();

    void registerCallback(@Nullable ConnectListener l2);

    void connectTo(int davinciPort, @NonNull String davinciIp);

    void stopServer();

    void sendCommand(@NonNull String deviceId, @NonNull CameraInfo data,
                     @Nullable ActionCallback callback);

    @SuppressWarnings({"rawtypes"})
    <T extends Message2, X extends FrameWrapper<T>> void replyError(@NonNull DeviceMessage<T, X> msg
            , @Nullable Consumer<X> consumer);
}
