/*
 * Queue contract between producers that offer UdpMessageData and a consumer that polls it;
 * pollData may return null, which UdpSocket treats as nothing ready.
 */
package com.dorratec.zysocket.udp.interactive;

import com.dorratec.zysocket.udp.message.UdpMessageData;

import java.util.List;

public interface IUdpDataSource {


    /**
     * 异步添加数据源
     */
    void offerData(UdpMessageData data);

    /**
     * 异步添加数据源
     */
    void offerData(List<UdpMessageData> data);

    /**
     * 异步请求数据源
     *
     * @return 返回生成数据
     */
    UdpMessageData pollData() throws Exception;

    /**
     * 清空数据源
     */
    void clear();
}
