/*
 * Single-method hook that turns received activation bytes back into plain data.
 */
package com.dorratec.protocol.message.bl.active;

/**
 * 激活命令接口，用于加解密处理
 */
public interface Decryptable {
	public byte[] decrypt(byte[] data);
}
