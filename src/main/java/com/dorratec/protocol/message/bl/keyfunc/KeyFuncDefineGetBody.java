/*
 * Asks the device which function a key event has and which functions it supports. setEvent picks
 * the event before toData sends it. parseFrom replaces the event and the current and supported
 * functions from a reply. clear puts back the event-0 default, so the body can be reused for the
 * next key.
 */
package com.dorratec.protocol.message.bl.keyfunc;

import com.dorratec.protocol.keys.Event;
import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

/**
 * 查询按键功能：请求 [0x12][事件 u16]，回复 [0x12][事件 u16][当前功能][支持的功能...]
 */
public class KeyFuncDefineGetBody extends BlBody {

	private Event event = new Event(0);
	private KeyFunc keyFunc = KeyFunc.DEFAULT;
	private KeyFunc[] supportedKeyFunc = new KeyFunc[0];

	@Override
	public byte[] toData() {
		return Arrays.concat(new byte[]{0x12}, Bits.toBytes(event.event, 2, isBigEndian()));
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length >= 4 && data[0] == 0x12) {
			// The two bytes are read as a short, and & 0xFFFF undoes sign extension, so an event
			// of 0xB123 keeps flag 1.
			this.event = new Event(Bits.toShort(data[1], data[2], isBigEndian()) & 0xFFFF);
			this.keyFunc = KeyFunc.from(data[3]);
			// Every byte after the current function is a supported one, so a 6-byte reply gives
			// two.
			this.supportedKeyFunc = new KeyFunc[data.length - 4];
			for (int i = 0; i < supportedKeyFunc.length; i++) {
				supportedKeyFunc[i] = KeyFunc.from(data[4 + i]);
			}
			return true;
		}
		// A reply that is too short or has another command leaves all fields as they were.
		return false;
	}

	@Override
	public void clear() {
		this.event = new Event(0);
		this.keyFunc = KeyFunc.DEFAULT;
		this.supportedKeyFunc = new KeyFunc[0];
	}

	public Event getEvent() {
		return event;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public KeyFunc getKeyFunc() {
		return keyFunc;
	}

	public KeyFunc[] getSupportedKeyFunc() {
		return supportedKeyFunc;
	}

	@Override
	public String toString() {
		return "KeyFuncDefineGetBody{event=" + event + ", keyFunc=" + keyFunc
				+ ", supportedKeyFunc=" + java.util.Arrays.toString(supportedKeyFunc) + '}';
	}
}
