/*
 * Contract for a fixed-length frame header that serializes, parses, clears and clones itself and
 * reports whether it marks a reply.
 */
package com.dorratec.remoteprotocol.head;

import com.dorratec.remoteprotocol.constant.HeadCode;
import com.dorratec.remoteprotocol.constant.NumberId;

public interface IHeader {
	void clear();

	IHeader clone();

	boolean isReplyMessage();

	NumberId getNumberId();

	HeadCode getHeadCode();

    int getLength();

	byte[] toHeaderByte();
	
	boolean parseFrom(byte[] data);
}
