/*
 * Shared UDP constants: -1 as the "unset" marker used by the builder and UdpSocket, a datagram
 * payload size, a receive buffer size, two 5000 ms timeouts, and a multicast address read once at
 * class load from a system property.
 */
package com.dorratec.zysocket;

public final class SocketConstant {


  /**
   * 负数通用
   */
  public static final int NEGATIVE = -1;


  /**
   * udp的mtu为1500，那么数据大小不能超过1472大小
   */
  public static final int UDP_MTU = 1472;


  /**
   * udp接收缓存大小
   */
  public static final int UDP_REC_BUFFER = 512 * 1024;


  /**
   * udp扫描xenon的广播地址，设置remote.scan.address可改为其他地址（例如本机127.0.0.1）
   */
  public static final String UDP_MULTICAST_ADDRESS = System.getProperty("remote.scan.address", "224.2.2.0");


  /**
   * SpaceController列表从扫描开始到出现列表的超时时间
   */
  public static final int SCAN_DISAPPEAR_TIME = 5000;


  /**
   * 通用超时时长
   */
  public static final int SOCKET_TIME_OUT = 5000;


}
