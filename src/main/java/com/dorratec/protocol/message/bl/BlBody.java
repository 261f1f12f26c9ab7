/*
 * Abstract base for message bodies that holds a little-endian-by-default byte-order flag; the
 * setter and getter are final so subclasses cannot override them.
 */
package com.dorratec.protocol.message.bl;

import com.dorratec.protocol.message.Body;

public abstract class BlBody implements Body {
	private boolean bigEndian = false;

	@Override
	public final void setBigEndian(boolean endian) {
		this.bigEndian = endian;
	}
	
	@Override
	public final boolean isBigEndian() {
		return bigEndian;
	}
}
