/*
 * Switches file transfer between synchronous and asynchronous mode: toData sends tag 2 and one
 * mode byte, 1 for async and 0 for sync.
 */
package com.dorratec.protocol.message.bl.other;

import com.dorratec.protocol.utils.Arrays;

/**
 * 兼容文件同步、异步指令定义
 */
public class FileAsyncBody extends OtherBody {

	private boolean fileAsync;

	private static final byte SYNC = 0x0;
	private static final byte ASYNC = 0x1;

	@Override
	public byte[] toData() {
		return Arrays.concat(new byte[]{2}, new byte[]{fileAsync ? ASYNC : SYNC});
	}

	@Override
	public boolean parseFrom(byte[] data) {
		if (data.length >= 2 && data[0] == 2) {
			// Any mode byte other than 1 reads as synchronous, so 0x02 gives fileAsync false.
			this.fileAsync = data[1] == ASYNC;
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		this.fileAsync = false;
	}

	public boolean isFileAsync() {
		return fileAsync;
	}

	public void setFileAsync(boolean fileAsync) {
		this.fileAsync = fileAsync;
	}
}
