/*
 * Base for USB messages. The header's index is the message id, and matches accepts any verified
 * header with the same index and enough bytes. getBytes stores a CRC16 of the body in the header
 * instead of appending check bytes.
 */
package app.command;

import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;
import com.dorratec.protocol.utils.CRC16;
import protocol.BaseFlagHolder;
import protocol.UsbMessage;

/**
 * USB头和对应的消息体
 */
public abstract class UsbBaseMessage<B extends BaseFlagHolder> extends FramedMessage<UsbMessage, B> implements Identifiable<Short> {

	public UsbBaseMessage(B frame) {
		super(new UsbMessage(0), frame);
	}

	@Deprecated
	public void setLegacyValue(int value) {
		getHeader().setIndex(value);
	}

	@Override
	public byte[] wrap(byte[] headerBytes, byte[] bodyBytes) {
		int crc = CRC16.compute(bodyBytes);
		return Bits.toBytes(crc, 2, getFrame().isBigEndian());
	}

	@Override
	public boolean verify(byte[] data) {
		return super.verify(data);
	}

	@Override
	public void setId(Short id) {
		getHeader().setIndex(id.shortValue());
	}

	@Override
	public Short getId() {
		// The index is cast to short, so values above 32767 come back negative; for example, 40000
		// returns -25536.
		return (short) getHeader().getIndex();
	}

	@Deprecated
	public int getIdInt() {
		return getHeader().getIndex();
	}

	@Override
	public boolean matches(byte[] bytes) {
		UsbMessage usbHeader = new UsbMessage(0);
		// Uses a fresh header so that parsing the candidate never overwrites this message's own
		// header.
		if (usbHeader.verify(bytes)) {
			if (usbHeader.index == getHeader().getIndex()) {
				int len = usbHeader.getPayloadOffset() + usbHeader.getPayloadLength();
				if (bytes.length >= len) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void setTag(String tag) {
		// 不实现
	}
	
	@Override
	public byte[] getBytes() {
		byte[] payload = getFrame().getBytes();
		int register = CRC16.compute(payload);
		getHeader().setRegister(register);
		// The payload length is the body alone, unlike FramedMessage.getBytes, which adds two.
		getHeader().setPayloadLength(payload.length);
		return Arrays.concat(getHeader().build(), new byte[][]{payload});
	}
	
	public boolean isFlagSet() {
		return getHeader().isAck();
	}
	
	public void setFlag(boolean flag) {
		getHeader().setAck(flag);
	}

}
