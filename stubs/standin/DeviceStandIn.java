// Stand-in for the camera device that the app remote-controls over Wi-Fi; not part of the app.
package standin;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;
import android.util.Size;

import com.dorratec.remoteprotocol.data.ConnectData;
import com.dorratec.remoteprotocol.data.EventData;
import com.dorratec.remoteprotocol.data.StateInfoData;
import com.dorratec.remoteprotocol.message.RemoteConnectMessage;
import com.dorratec.remoteprotocol.message.RemoteStateInfoMessage;
import com.dorratec.remotetransmitter.Constant;
import com.dorratec.remotetransmitter.RemoteReceiveData;
import com.dorratec.remotetransmitter.ServerService;
import com.dorratec.remotetransmitter.callback.OnBroadcastCallback;
import com.dorratec.remotetransmitter.callback.connection.OnServerConnectionCallback;
import com.dorratec.remotetransmitter.callback.stateinfo.OnServerStateInfoCallback;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Stand-in for the device (not part of the app): the camera phone on its gimbal that this app
 * remote-controls over Wi-Fi. It runs the tree's own server side (ServerService with RemoteServer)
 * on this machine: it broadcasts its device info (name NAME, id ID) to the scan address (setting remote.scan.address),
 * answers a connect as the setting remote.device.answer says (agree, the default; reject; or
 * ignore, which never answers), answers heartbeats, state reads and writes and events, pushes its
 * state when it changes, and streams a video clip (ClipChunks) to the phone's video port while a
 * phone is connected.
 */
public final class DeviceStandIn {

    public static final String ANSWER = "remote.device.answer";
    /**
     * The device's own name and id (a real device is another phone than this one).
     */
    public static final String NAME = "Gimbal camera";
    public static final String ID = "d3v1ce0000000001";
    /**
     * The phone's video port (the "udp://host:6020" the camera screen opens; setting remote.port.video).
     */
    public static final String VIDEO_PORT = "remote.port.video";

    private static final StateInfoData STATE = new StateInfoData();
    /**
     * The device id each asking phone sent with its connect, by ip.
     */
    private static final Map<String, String> PHONE_IDS = new ConcurrentHashMap<>();
    private static long sRecordStart;
    private static Map<String, Float> sLastMove;
    private static Disposable sVideo;

    private DeviceStandIn() {
    }

    public static synchronized void start(Application application) {
        initState();
        ServerService server = ServerService.getInstance();
        server.init(application, Constant.RemoteMode.SERVER);
        server.start();
        server.waitConnect();
        server.addConnectCallback(new OnServerConnectionCallback() {
            @Override
            public void onReceive(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData, ConnectData connectData) {
                String ip = receiveData.getHostAddress();
                String answer = System.getProperty(ANSWER, "agree");
                String phoneId = connectData.getDeviceInfoData().getDeviceId();
                PHONE_IDS.put(ip, phoneId == null ? "" : phoneId);
                Timber.i("device stand-in: connect from %s, answer %s", ip, answer);
                if ("agree".equals(answer)) {
                    server.agreeConnect(ip);
                } else if ("reject".equals(answer)) {
                    server.rejectConnect(ip, ConnectData.RejectResponseCode.USER_REJECT);
                }
            }

            @Override
            public void onConnectAgreeReply(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
                // the phone that connected is the one in control
                setController(PHONE_IDS.getOrDefault(receiveData.getHostAddress(), ""));
                startVideo(application, receiveData.getHostAddress());
            }

            @Override
            public void onDisConnect(RemoteReceiveData<ConnectData, RemoteConnectMessage> receiveData) {
                setController("");
                stopVideo();
            }
        });
        server.setOnStateInfoCallback(new OnServerStateInfoCallback() {
            @Override
            public void onReceiveRead(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData, StateInfoData data) {
                server.replyStateInfoRead(receiveData.getHostAddress(), receiveData, state());
            }

            @Override
            public void onReceiveWrite(RemoteReceiveData<StateInfoData, RemoteStateInfoMessage> receiveData, StateInfoData data) {
                write(data);
                server.replyStateInfoWrite(receiveData.getHostAddress(), receiveData, state());
                push();
            }
        });
        server.setOnEventCallback((receiveData, event) -> {
            handle(event);
            server.replyMessage(receiveData);
            push();
        });
        // The broadcast reads this phone's name and id from the Settings, which the device shares
        // with the app here (one process): they are the device's own while it reads them.
        ContentResolver resolver = application.getContentResolver();
        String phoneName = Settings.Global.getString(resolver, Settings.Global.DEVICE_NAME);
        String phoneId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        Settings.Global.putString(resolver, Settings.Global.DEVICE_NAME, NAME);
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, ID);
        server.broadcast(Integer.MAX_VALUE, new OnBroadcastCallback() {
        });
        Settings.Global.putString(resolver, Settings.Global.DEVICE_NAME, phoneName);
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, phoneId);
    }

    public static synchronized void stop() {
        stopVideo();
        ServerService.getInstance().stop();
    }

    private static synchronized void initState() {
        sLastMove = null;
        STATE.clear();
        STATE.setStabilizerBattery(false, 80);
        STATE.setPhoneBattery(true, 65);
        STATE.setCameraCurrentZoom(1.0f);
        STATE.setTotalCameraZoomRange(0.5f, 10.0f);
        STATE.setAvailableCameraZoomRange(1.0f, 10.0f);
        STATE.setPhoneMode("Video");
        STATE.setPhoneCaptureState("Normal");
        STATE.setTimeLapseParams(Collections.singletonMap("compoundDurationRealTime", 0L));
        STATE.setCameraDirection("Back");
        STATE.setVideoTransState("Enable");
        STATE.setVideoTransResolution(new Size(64, 64));
        STATE.setPhoneOrientation("Portrait");
        STATE.setStabilizerState("CanSendData");
        STATE.setControlDeviceId("");
        STATE.setFocusRange(0f, 1f);
        STATE.setAf(0.5f);
    }

    private static void setController(String phoneId) {
        synchronized (DeviceStandIn.class) {
            STATE.setControlDeviceId(phoneId);
        }
        push();
    }

    private static synchronized StateInfoData state() {
        StateInfoData state = STATE.clone();
        if ("Captureing".equals(STATE.getPhoneCaptureState())) {
            state.setCurrentRecordDuration(sRecordStart);
        }
        return state;
    }

    /**
     * Applies the fields a write carries.
     */
    private static synchronized void write(StateInfoData data) {
        if (data.getCameraCurrentZoom() != null) {
            STATE.setCameraCurrentZoom(data.getCameraCurrentZoom());
        }
        if (data.getPhoneMode() != null) {
            STATE.setPhoneMode(data.getPhoneMode());
        }
        if (data.getFocusValue() != null) {
            STATE.setAf(data.getFocusValue());
        }
        if (data.hasFocusState() && data.getFocusCoords() != null) {
            float[] point = data.getFocusCoords();
            STATE.setLockPoint(point[0], point[1], data.isFocusLocked() ? StateInfoData.FOCUS_LOCKED : "unlocked");
        }
    }

    /**
     * Capture starts or stops a recording (takes a photo in photo mode), switchCamera turns the
     * lens between back and front; moves only turn the gimbal. The event is sent back as the reply.
     */
    private static synchronized void handle(EventData event) {
        if (event.isCapture() && "Video".equals(STATE.getPhoneMode())) {
            boolean recording = "Captureing".equals(STATE.getPhoneCaptureState());
            STATE.setPhoneCaptureState(recording ? "Normal" : "Captureing");
            sRecordStart = System.currentTimeMillis();
        }
        if (event.isSwitchCamera()) {
            STATE.setCameraDirection("Front".equals(STATE.getCameraDirection()) ? "Back" : "Front");
            // the reply names the lens now in use
            event.setLens(STATE.getCameraDirection());
        }
        Map<String, Float> move = event.getMoveDirection();
        if (move != null && !move.isEmpty()) {
            Timber.d("device stand-in: gimbal moves %s", move);
            sLastMove = move;
        }
    }

    /**
     * The axes of the last gimbal move (yaw, pitch, roll in -1..1), null before any.
     */
    public static synchronized Map<String, Float> lastMove() {
        return sLastMove;
    }

    private static void push() {
        ServerService server = ServerService.getInstance();
        for (String ip : server.getConnectList().keySet()) {
            server.notifyStateInfo(ip, state());
        }
    }

    /**
     * Sends the clip's frames, about 25 a second, in a loop.
     */
    private static synchronized void startVideo(Application application, String ip) {
        stopVideo();
        int port = Integer.getInteger(VIDEO_PORT, 6020);
        sVideo = Observable.create(emitter -> {
            List<byte[]> frames = ClipChunks.frames();
            try (DatagramSocket socket = new DatagramSocket()) {
                emitter.setCancellable(socket::close);
                InetAddress address = InetAddress.getByName(ip);
                for (int index = 0; !emitter.isDisposed(); index++) {
                    for (byte[] datagram : ClipChunks.datagrams(index, frames.get(index % frames.size()))) {
                        socket.send(new DatagramPacket(datagram, datagram.length, address, port));
                    }
                    Thread.sleep(40);
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).subscribe(o -> {
        }, e -> Timber.i(e, "device stand-in: video stopped"));
    }

    private static synchronized void stopVideo() {
        if (sVideo != null) {
            sVideo.dispose();
            sVideo = null;
        }
    }
}
