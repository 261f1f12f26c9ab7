package receiver;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import listener.PacketListener;
import packet.UdpPacket;

/**
 * The queue of packets that a UdpClient sends. nextPacket waits at most 30 ms, so the send loop
 * checks for disposal at least that often.
 */
public class PackageReceiver implements PacketListener {

    public final BlockingQueue<UdpPacket> queue = new LinkedBlockingQueue<>();

    @Override
    public UdpPacket nextPacket() throws InterruptedException {
        return queue.poll(30, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onPacket(UdpPacket packet) {
        queue.offer(packet);
    }

    @Override
    public void onPackets(List<UdpPacket> packets) {
        queue.addAll(packets);
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
