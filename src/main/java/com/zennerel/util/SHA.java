/*
 * Raw digest by the JDK's "SHA" algorithm name, which means SHA-1.
 */
package com.zennerel.util;

import java.security.MessageDigest;

public class SHA {

	public static byte[] encryptSHA(byte[] data) throws Exception {
		return MessageDigest.getInstance("SHA").digest(data);
	}
}
