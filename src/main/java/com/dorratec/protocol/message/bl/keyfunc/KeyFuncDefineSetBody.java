/*
 * Body that assigns a key function to a key event. The encoded form is tag byte 17, then the event
 * as two bytes in the body's byte order, then one key-function byte, and parseFrom reads the same
 * four-byte layout back.
 */
package com.dorratec.protocol.message.bl.keyfunc;

import com.dorratec.protocol.keys.Event;
import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

/**
 * 按键事件定义接口实体类
 */
public class KeyFuncDefineSetBody extends BlBody {

	private final Event DEFAULT_EVENT = new Event(0);
	private Event event;
	private KeyFunc keyFunc;

	public KeyFuncDefineSetBody() {
		super();
		this.event = new Event(0);
		this.keyFunc = KeyFunc.DEFAULT;
	}

	@Override
	public byte[] toData() {
		return Arrays.concat(
				new byte[]{17},
				Bits.toBytes(event.event, 2, isBigEndian()),
				new byte[]{(byte) keyFunc.value});
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length >= 4 && data[0] == 17) {
			short value = Bits.toShort(data[1], data[2], isBigEndian());
			// Masking with 0xFFFF undoes the short's sign extension, so wire bytes 0xFFFF give
			// event 65535 rather than -1.
			this.event = new Event(value & 0xFFFF);
			this.keyFunc = KeyFunc.from(data[3]);
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.event = DEFAULT_EVENT;
		this.keyFunc = KeyFunc.DEFAULT;
	}

	public Event getEvent() {
		return this.event;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public KeyFunc getKeyFunc() {
		return this.keyFunc;
	}

	public void setKeyFunc(KeyFunc keyFunc) {
		this.keyFunc = keyFunc;
	}
}
