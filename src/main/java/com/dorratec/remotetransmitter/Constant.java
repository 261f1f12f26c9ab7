/*
 * Port numbers, read from system properties once when the class loads, plus fixed timing values
 * for message retries and heartbeats. Integer.getInteger falls back to the given default when a
 * property is unset or is not a valid integer.
 */
package com.dorratec.remotetransmitter;

public final class Constant {
    //客户端发送命令端口号（设置remote.port.command可改）
    public final static int CLIENT_MESSAGE_SEND_PORT = Integer.getInteger("remote.port.command", 6061);
    //客户端接收服务的数据端口号（设置remote.port.receive可改）
    public final static int CLIENT_MESSAGE_RECEIVE_PORT = Integer.getInteger("remote.port.receive", 7061);

    //广播， 扫描命令端口号（设置remote.port.scan可改）
    public final static int BROADCAST_SCAN_PORT = Integer.getInteger("remote.port.scan", 6060);
    //消息超时的时间（ms）
    public static final int MESSAGE_TIMEOUT = 500;
    public static final int MESSAGE_RETRY_COUNT = 3;

    //客户端心跳包间隔(ms)
    public static final int HEARTBEAT_INTERVAL = 1000;
    //心跳包超时(ms)
    public static final int HEARTBEAT_TIMEOUT = 5000;


    public enum RemoteMode {
        SERVER,
        CLIENT
    }
}
