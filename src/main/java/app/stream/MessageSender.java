package app.stream;

import io.reactivex.Observable;
import net.altevel.UdpClient;
import packet.UdpPacket;
import receiver.PackageReceiver;

public class MessageSender {
    public UdpClient httpClient;
    public String serverAddress;
    public int port;

    public MessageSender() {
    }

    public Observable<UdpPacket> fetchData(int listenPort) {
        ensureClient();
        return httpClient.receiveStream(listenPort, 524288, 5000, false);
    }

    /**
     * Creates the client once, with its receive listener, and reuses it on later calls.
     */
    public final void ensureClient() {
        if (httpClient == null) {
            httpClient = new UdpClient();
            httpClient.listener = new PackageReceiver();
        }
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Address and port are kept because sendData sends to them.
     */
    public Observable<UdpPacket> connect(String address, int port) {
        ensureClient();
        httpClient.cacheHost(address);
        this.serverAddress = address;
        this.port = port;
        return httpClient.sendStream();
    }

    /**
     * Does not create the client, so connect or fetchData must run first.
     */
    public void sendData(byte[] data) {
        UdpPacket packet = new UdpPacket();
        packet.data = data;
        packet.port = port;
        packet.host = serverAddress;
        httpClient.dispatch(packet);
    }

    public MessageSender(int variant) {
    }
}
