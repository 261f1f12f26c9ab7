/*
 * Header contract: build and verify header bytes, report payload offset and length, and clear
 * state.
 */
package app.command;

public interface MessageHeader {

	/** 构建消息头 */
	byte[] build();

	/** 校验消息头的完整性 */
	boolean verify(byte[] array);

	/** 偏移 */
	int getPayloadOffset();

	void setPayloadOffset(int len);

	/** 负载长度 */
	int getPayloadLength();

	void setPayloadLength(int len);

	/** 清除内部状态 */
	void clear();
}
