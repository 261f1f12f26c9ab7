package app.command;

import java.nio.ByteBuffer;

/**
 * 消息协议
 */
public interface MessageContract<H extends MessageHeader, B extends Sendable> {

    /**
     * 接收设备消息并校验
     *
     * @param data 该消息的协议帧
     * @return boolean 校验结果
     */
    boolean verify(byte[] data);

    /**
     * 返回消息协议
     *
     * @return byte[]
     */
    byte[] getBytes();

    /**
     * 是否可以获取消息
     *
     * @return boolean
     */
    boolean isReady();

    /**
     * 清空协议内容
     */
    void clear();

    /**
     * 设置协议帧是否激活
     *
     * @param active 是否激活
     */
    void setActive(boolean active);

    /**
     * 接收设备消息并解析
     *
     * @param data 该消息的协议帧
     * @return boolean 是否接收完毕
     */
    boolean parse(ByteBuffer data);

    /**
     * 重置协议状态
     */
    void reset2();

    /**
     * 判断是该消息的协议帧
     *
     * @param data 该消息的协议帧
     * @return boolean
     */
    boolean matches(byte[] data);

    /**
     * 返回消息体长度
     *
     * @return int
     */
    int getLength();

    /**
     * 返回消息标签
     *
     * @return String
     */
    String getTag();

    /**
     * 导入消息标签
     *
     * @param tag tag
     */
    void setTag(String tag);

    /**
     * 消息体赋值
     *
     * @param frame frame
     */
    void setFrame(B frame);

    /**
     * 消息头赋值
     *
     * @param header header
     */
    void setHeader(H header);

    /**
     * 是否完整且有效
     */
    boolean isValid();

    /**
     * The body is itself Sendable, so it can be verified, cleared and activated on its own.
     */
    B getFrame();

    /**
     * 返回时间戳
     *
     * @return long
     */
    long getTimestamp();

    /**
     * The header is a MessageHeader subtype. The message classes here fix its settings in their
     * constructors.
     */
    H getHeader();

}
