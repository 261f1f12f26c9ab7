/*
 * Wraps one UdpSocket for both receiving and sending UDP messages. The socket, with a
 * BlockDataSource, is created lazily by whichever of fetchData or connect runs first, and both
 * then share it. connect records the target host and port, which sendData later puts on each
 * packet, so connect has to run before sendData.
 */
package app.stream;

import io.reactivex.Observable;
import com.dorratec.zysocket.udp.interactive.BlockDataSource;
import com.dorratec.zysocket.udp.interactive.UdpSocket;
import com.dorratec.zysocket.udp.message.UdpMessageData;

public class MessageSender {
    public UdpSocket httpClient;
    public String serverAddress;
    public int port;

    public MessageSender() {
    }

    public Observable<UdpMessageData> fetchData(int listenPort) {
        ensureClient();
        // The buffer size and a false flag go straight to prepareReceive; the returned Observable
        // delivers messages arriving on listenPort.
        return httpClient.prepareReceive(listenPort, 524288, false);
    }

    public final void ensureClient() {
        // Only the first call creates the socket; later calls reuse it, so the data source is set
        // once.
        if (httpClient == null) {
            httpClient = new UdpSocket();
            httpClient.setDataSource(new BlockDataSource());
        }
    }

    public boolean isReady() {
        return false;
    }

    public Observable<UdpMessageData> connect(String address, int port) {
        ensureClient();
        httpClient.addSendHost(address);
        this.serverAddress = address;
        this.port = port;
        // Also stores the address and port that sendData uses for every later packet.
        return httpClient.prepareSend();
    }

    public void sendData(byte[] data) {
        // If connect has not run, the socket field is still null and serverAddress is unset at
        // this point.
        UdpMessageData packet = new UdpMessageData();
        packet.setData(data);
        packet.setPort(port);
        packet.setHost(serverAddress);
        httpClient.send(packet);
    }

    public MessageSender(int variant) {
    }
}
