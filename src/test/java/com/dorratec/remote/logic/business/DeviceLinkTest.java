package com.dorratec.remote.logic.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.dorratec.common.ContextProvider;
import com.dorratec.remote.logic.api.ClientServiceApi;
import com.dorratec.remote.logic.data.ConnectEvent;
import com.dorratec.remoteprotocol.data.DeviceInfoData;
import com.dorratec.remotetransmitter.ClientService;
import com.dorratec.remotetransmitter.Constant;
import com.dorratec.remotetransmitter.ServerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import standin.DeviceStandIn;

/**
 * The device link against the device stand-in on 127.0.0.1: scan, connect (agree, reject, no
 * answer), heartbeat loss, state and events.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkTest {

    private Application app;
    private final List<ConnectUseCase> connects = new ArrayList<>();

    /**
     * Scan address, video host and ports on this machine, free ports unless a run set them (the
     * link reads them once).
     */
    public static void onThisMachine() {
        System.setProperty("remote.scan.address", "127.0.0.1");
        System.setProperty("remote.video.host", "127.0.0.1");
        for (String port : new String[]{"remote.port.scan", "remote.port.command", "remote.port.receive", "remote.port.video"}) {
            if (System.getProperty(port) == null) {
                try (DatagramSocket socket = new DatagramSocket(0)) {
                    System.setProperty(port, String.valueOf(socket.getLocalPort()));
                } catch (SocketException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Before
    public void setUp() {
        onThisMachine();
        System.setProperty(DeviceStandIn.ANSWER, "agree");
        app = RuntimeEnvironment.getApplication();
        ContextProvider.init(app);
        onWifi(app);
        ClientService.getInstance().stop();
        ClientService.getInstance().init(app, Constant.RemoteMode.CLIENT);
        ClientService.getInstance().start();
        DeviceStandIn.start(app);
    }

    @After
    public void tearDown() {
        connects.forEach(ConnectUseCase::onCleared);
        DeviceStandIn.stop();
        ClientService.getInstance().stop();
        System.clearProperty(DeviceStandIn.ANSWER);
    }

    /**
     * The phone on a Wi-Fi network at 127.0.0.1, with a name and an id.
     */
    public static void onWifi(Application app) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(1);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        LinkProperties properties = new LinkProperties();
        properties.addLinkAddress(new LinkAddress("127.0.0.1/8"));
        shadowOf(manager).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        shadowOf(manager).setLinkProperties(network, properties);
        Settings.Global.putString(app.getContentResolver(), Settings.Global.DEVICE_NAME, "Phone");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a17e0c0ffee0001");
    }

    static void waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static DeviceInfoData device() {
        DeviceInfoData device = new DeviceInfoData();
        device.setDeviceId(DeviceStandIn.ID);
        device.setLocalIp("127.0.0.1");
        device.setLocalRecPort(Constant.CLIENT_MESSAGE_SEND_PORT);
        return device;
    }

    private ConnectUseCase connect(String answer) throws InterruptedException {
        System.setProperty(DeviceStandIn.ANSWER, answer);
        ConnectUseCase connect = new ConnectUseCase();
        connects.add(connect);
        connect.connect(device());
        waitFor(() -> connect.getConnectEventLiveData().getValue() != ConnectEvent.CONNECTING, 12000);
        return connect;
    }

    @Test
    public void scanFindsTheDevice() throws InterruptedException {
        ScanUseCase scan = new ScanUseCase();
        scan.startScan();
        waitFor(scan::hasDevice, 8000);
        DeviceInfoData found = scan.getDeviceInfoDataList().get(0);
        assertEquals(DeviceStandIn.NAME, found.getDeviceName());
        assertEquals("127.0.0.1", found.getIp());
        assertEquals(Constant.CLIENT_MESSAGE_SEND_PORT, found.getLocalRecPort());
        scan.stopScan();
    }

    @Test
    public void deviceAgrees() throws InterruptedException {
        ConnectUseCase connect = connect("agree");
        assertEquals(ConnectEvent.CONNECTED_AGREE, connect.getConnectEventLiveData().getValue());
        assertTrue(connect.isConnected());
        waitFor(() -> ServerService.getInstance().isConnected("127.0.0.1"), 10000);
    }

    @Test
    public void deviceRejects() throws InterruptedException {
        ConnectUseCase connect = connect("reject");
        assertEquals(ConnectEvent.CONNECTED_REJECT, connect.getConnectEventLiveData().getValue());
        assertFalse(connect.isConnected());
    }

    @Test
    public void deviceNeverAnswers() throws InterruptedException {
        ConnectUseCase connect = connect("ignore");
        assertEquals(ConnectEvent.CONNECTED_TIMEOUT, connect.getConnectEventLiveData().getValue());
        assertFalse(connect.isConnected());
    }

    @Test
    public void noDeviceFailsTheConnect() throws InterruptedException {
        DeviceStandIn.stop();
        ConnectUseCase connect = connect("agree");
        assertEquals(ConnectEvent.CONNECT_FAIL, connect.getConnectEventLiveData().getValue());
    }

    @Test
    public void silentDeviceDropsTheLink() throws InterruptedException {
        ConnectUseCase connect = connect("agree");
        assertTrue(connect.isConnected());
        DeviceStandIn.stop();
        waitFor(() -> !connect.isConnected(), Constant.HEARTBEAT_TIMEOUT + 3000);
        assertFalse(ClientServiceApi.getInstance().isConnected());
    }

    @Test
    public void stateAndEventsRoundTrip() throws InterruptedException {
        connect("agree");
        AtomicReference<Float> zoom = new AtomicReference<>();
        ClientServiceApi.getInstance().setZoom(2.5f, zoom::set);
        waitFor(() -> zoom.get() != null, 10000);
        assertEquals(2.5f, zoom.get(), 0f);

        CaptureUseCase capture = new CaptureUseCase(true);
        ClientServiceApi.getInstance().capture();
        waitFor(capture::isRecoding, 10000);
        capture.onCleared();
    }
}
