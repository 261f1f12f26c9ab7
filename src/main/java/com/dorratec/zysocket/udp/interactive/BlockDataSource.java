/*
 * Backs IUdpDataSource with an unbounded LinkedBlockingQueue, so single offers never block or fail
 * for lack of capacity. pollData waits at most 30 ms before returning null, which lets a polling
 * loop recheck its stop condition.
 */
package com.dorratec.zysocket.udp.interactive;

import com.dorratec.zysocket.udp.message.UdpMessageData;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BlockDataSource implements IUdpDataSource {

    private final BlockingQueue<UdpMessageData> mBlockingQueue = new LinkedBlockingQueue<>();

    @Override
    public void offerData(UdpMessageData data) {
        // BlockingQueue rejects null with a NullPointerException.
        mBlockingQueue.offer(data);
    }

    @Override
    public void offerData(List<UdpMessageData> data) {

    }

    /**
     * 异步请求数据源，并做数据的阻塞，当发现队列中无数据可以发送时，最多阻塞等待30毫秒
     *
     * @return 返回生成数据，超时则为null
     */
    @Override
    public UdpMessageData pollData() throws InterruptedException {
        return mBlockingQueue.poll(30, TimeUnit.MILLISECONDS);
    }

    @Override
    public void clear() {
        mBlockingQueue.clear();
    }
}
