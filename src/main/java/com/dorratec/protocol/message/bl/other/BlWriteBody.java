/*
 * Data-write body: toData sends the page index in the body's byte order followed by the raw page
 * bytes, while parseFrom reads back only the page index from the first two bytes.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.message.bl.BlBody;
import com.dorratec.protocol.utils.Arrays;
import com.dorratec.protocol.utils.Bits;

/**
 * 2数据写入指令 Body 部分
 */

public class BlWriteBody extends BlBody {
	private short pageIndex;
	private byte[] pageData;

	public BlWriteBody() {
		this.pageData = new byte[0];
	}

	@Override
	public byte[] toData() {
		return Arrays.concat(
				Bits.toBytes(pageIndex, isBigEndian()),
				pageData);
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length >= 2) {
			this.pageIndex = Bits.toShort(data[0], data[1], isBigEndian());
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.pageIndex = 0;
		this.pageData = new byte[0];
	}

	public short getPageIndex() {
		return this.pageIndex;
	}

	public void setPageIndex(short pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setPageData(byte[] pageData) {
		// The array is stored as given, not copied, so later changes by the caller appear in the
		// next toData.
		this.pageData = pageData;
	}

	public byte[] getPageData() {
		return this.pageData;
	}
}
