/*
 * Declares both decrypt and encrypt in one interface, without extending Decryptable or
 * Encryptable.
 */
package com.dorratec.protocol.message.bl.active;

public interface Encryption {
	public byte[] decrypt(byte[] data);
	public byte[] encrypt(byte[] data);
}
