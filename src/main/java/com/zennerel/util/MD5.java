/*
 * Raw 16-byte MD5 digest of the bytes, not a hex string.
 */
package com.zennerel.util;

import java.security.MessageDigest;

public class MD5 {

	public static byte[] encryptMD5(byte[] data) throws Exception {
		return MessageDigest.getInstance("MD5").digest(data);
	}
}
