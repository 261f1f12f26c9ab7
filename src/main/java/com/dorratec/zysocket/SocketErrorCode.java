/*
 * Error codes are grouped in hundreds by area: 1xx broadcast, 2xx scan, 3xx unicast send, 4xx
 * unicast receive, 5xx heartbeat send, 6xx heartbeat receive and 7xx device info. In each group,
 * x00 is the general error, and every x01 marks a socket creation failure. Most x02 codes cover
 * other failures. NO_ERROR is -1, the same value as SocketConstant.NEGATIVE, so it cannot clash
 * with any positive code.
 */
package com.dorratec.zysocket;

/**
 * 错误码规范，每个错误码工程代表如下：
 * Socket相关Socket，
 * UDP：UDP相关错误
 * 广播：服务通过广播方式找到设备
 * 单播：必须已知设备具体的ip地址，服务通过该ip地址直接联系设备
 */
public interface SocketErrorCode {

    /**
     * 无错误
     */
    int NO_ERROR = -1;

    /**
     * udp广播出现错误
     */
    int BROADCAST_ERROR = 100;
    /**
     * udp广播套接字创建失败
     */
    int BROADCAST_CREATE_ERROR = 101;
    /**
     * udp广播发送失败
     */
    int BROADCASTING_ERROR = 102;


    /**
     * This is the only 7xx code, and it has no creation or other-failure variant.
     */
    int DEVICE_INFO_ERROR = 700;


    /*---------------扫描错误-----------------*/

    /**
     * udp扫描出现错误
     */
    int SCAN_ERROR = 200;

    /*---------------udp发送错误-----------------*/

    /**
     * udp单点发送出现错误
     */
    int UDP_SEND_ERROR = 300;
    /**
     * udp单点发送套接字创建失败
     */
    int UDP_SEND_CREATE_ERROR = 301;
    /**
     * udp单点发送其他错误
     */
    int UDP_SEND_OTHER_ERROR = 302;

    /*---------------udp接收错误-----------------*/

    /**
     * udp单点接收错误
     */
    int UDP_RECEIVE_ERROR = 400;
    /**
     * udp单点接收套接字创建错误
     */
    int UDP_RECEIVE_CREATE_ERROR = 401;
    /**
     * udp单点接收其他错误
     */
    int UDP_RECEIVE_OTHER_ERROR = 402;

    /*---------------udp心跳包发送错误-----------------*/

    /**
     * udp心跳包发送错误
     */
    int UDP_HEARTBEAT_SEND_ERROR = 500;
    /**
     * udp心跳包发送创建错误
     */
    int UDP_HEARTBEAT_CREATE_ERROR = 501;
    /**
     * udp心跳包发送其他错误
     */
    int UDP_HEARTBEAT_SEND_OTHER_ERROR = 502;

    /*---------------udp心跳包接收错误-----------------*/

    /**
     * udp心跳包接收错误
     */
    int UDP_HEARTBEAT_RECEIVE_ERROR = 600;
    /**
     * udp心跳包接收错误创建错误
     */
    int UDP_HEARTBEAT_RECEIVE_CREATE_ERROR = 601;
    /**
     * udp心跳包接收错误其他错误
     */
    int UDP_HEARTBEAT_RECEIVE_OTHER_ERROR = 602;

}
