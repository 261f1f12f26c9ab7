/*
 * Hook for encrypting activation bytes; SetActiveKeyBody applies it to its CRC.
 */
package com.dorratec.protocol.message.bl.active;

/**
 * 激活命令接口，用于加解密处理
 */
public interface Encryptable {
	public byte[] encrypt(byte[] data);
}
