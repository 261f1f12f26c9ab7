/*
 * Encrypts and decrypts text with AES in CBC mode and PKCS5 padding, carrying the ciphertext as
 * Android Base64. encrypt and decrypt are inverses when given the same key and iv.
 */
package com.dorratec.sdk.oss;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Ciphers {
    /**
     * Base64.DEFAULT accepts the line breaks that encrypt emits; a wrong key or iv, or corrupted
     * text, makes doFinal throw.
     */
    public static String decrypt(@NonNull String encodedText, @NonNull String key, @NonNull String iv) throws Exception {
        byte[] bytes = Base64.decode(encodedText, Base64.DEFAULT);
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
    }

    public static String encrypt(@NonNull String rawText, @NonNull String key, @NonNull String iv) throws Exception {
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key, iv);
        byte[] bytes = cipher.doFinal(rawText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * The key's UTF-8 bytes must be 16, 24 or 32 long and the iv's exactly 16, or init throws.
     */
    private static Cipher getCipher(int opmode, String key, String iv) throws Exception {
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(opmode, secretKey, ivParameterSpec);
        return cipher;
    }
}
