/*
 * Abstract base that joins a header and a body. getBytes serializes the body, sets the header's
 * payload length, builds the header and appends whatever wrap returns. parse and verify go the
 * other way, checking the header first and then the body. parse moves a ByteBuffer's position back
 * on a failed step, while verify takes a whole array. All fields are public, so code outside the
 * accessors may also change them.
 */
package app.command;

import com.dorratec.protocol.utils.Arrays;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class FramedMessage<H extends MessageHeader, B extends Sendable> implements MessageContract<H, B> {

	public long timestamp;
	public H header;
	public B body;
	// 发送与否
	public boolean ready;

	public FramedMessage(H header, B body) {
		this.header = header;
		this.body = body;
	}

	@Override
	public B getFrame() {
		return body;
	}

	@Override
	public H getHeader() {
		return header;
	}

	@Override
	public boolean parse(ByteBuffer readFrom) {
		int start = readFrom.position();
		// The header must match before the body is tried; if the body fails, the position goes
		// back to start so the caller can retry from the same byte.
		if (matchHeader(readFrom)) {
			if (matchBody(readFrom)) {
				/** 跳过冗余0x00 */
				readFrom.getShort();
				return true;
			}
			((Buffer) readFrom).position(start);
		}
		return false;
	}

	@Override
	public void reset2() {
		timestamp = System.currentTimeMillis();
	}

	@Override
	public boolean verify(byte[] datas) {
		try {
			if (header.verify(datas)) {
				int offset = header.getPayloadOffset();
				int len = header.getPayloadLength();
				// The array must hold the whole payload: offset 8 and length 8 need at least 16
				// bytes. A shorter array, or any exception, gives false.
				if (datas != null && datas.length >= offset + len) {
					return body.verify(Arrays.sub(datas, offset, len));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean matches(byte[] bs) {
		return verify(bs);
	}

	@Override
	public int getLength() {
		return header.getPayloadOffset() + header.getPayloadLength() + 2; // 冗余
	}

	@Override
	public boolean isValid() {
		return !(this instanceof BluetoothHeartbeatMessage);
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void setActive(boolean bute) {
		this.ready = bute;
	}

	/** 二次封包 */
	public abstract byte[] wrap(byte[] headerBytes, byte[] bodyBytes);

	@Override
	public byte[] getBytes() {
		byte[] bodyToPayload = body.getBytes();
		// The payload length counts two bytes beyond the body, so a 6-byte body records 8.
		header.setPayloadLength(bodyToPayload.length + 2);
		byte[] headerBytes = header.build();
		byte[] payloadContent = wrap(headerBytes, bodyToPayload);
		return Arrays.concat(headerBytes, new byte[][]{bodyToPayload, payloadContent});
	}

	@Override
	public void setHeader(H header) {
		this.header = header;
	}

	@Override
	public void setFrame(B frame) {
		this.body = frame;
	}

	@Override
	public long getTimestamp() {
		// Returns the milliseconds elapsed since reset2, not a time of day; before any call to
		// reset2 it returns the full current epoch time.
		return System.currentTimeMillis() - timestamp;
	}

	@Override
	public void clear() {
		getFrame().clear();
		getHeader().clear();
	}

	public final void restoreReadPosition(ByteBuffer dst) {
		// Net effect: the position stays just after the bytes read and the mark is kept. reset
		// throws InvalidMarkException if no mark was set, so callers mark first.
		int pos = dst.position();
		((Buffer) dst).reset();
		((Buffer) dst).position(pos);
	}
	
	public final int getBodyLength() {
		return getHeader().getPayloadLength();
	}

	public final int getHeaderLength() {
		return getHeader().getPayloadOffset();
	}

	public final boolean matchBody(ByteBuffer readFrom) {
		boolean matched = false;
		if (readFrom.remaining() >= getBodyLength()) {
			((Buffer) readFrom).mark();
			byte[] readForData = new byte[getBodyLength()];
			readFrom.get(readForData);
			if (body.verify(readForData)) {
				restoreReadPosition(readFrom);
				matched = true;
			} else {
				((Buffer) readFrom).reset();
			}
		}
		return matched;
	}
	
	public final boolean matchHeader(ByteBuffer readFrom) {
		if (readFrom.remaining() >= getHeaderLength()) {
			((Buffer) readFrom).mark();
			byte[] headerData = new byte[getHeaderLength()];
			readFrom.get(headerData);
			if (header.verify(headerData)) {
				restoreReadPosition(readFrom);
				return true;
			} else {
				((Buffer) readFrom).reset();
			}
		}
		return false;
	}

}
