/*
 * Reset head: command 5 with status 0, parsed by the base head unchanged.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlHead;

/**
 * 5复位 BL Head 协议
 */
public class BlResetHead extends BlHead {

	public BlResetHead() {
		super();
		setCommand((byte) 5);
		setStatus(0);
	}
}
