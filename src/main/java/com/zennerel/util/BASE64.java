/*
 * Encodes with the basic Base64 encoder; decodes with the MIME decoder, which ignores line breaks.
 */
package com.zennerel.util;

import java.util.Base64;

public class BASE64 {

	public static String encryptBASE64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decryptBASE64(String text) {
		return Base64.getMimeDecoder().decode(text);
	}
}
