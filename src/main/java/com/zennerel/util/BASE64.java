package com.zennerel.util;

import java.util.Base64;

public class BASE64 {

	public static String encryptBASE64(byte[] key) {
		return Base64.getEncoder().encodeToString(key);
	}

	public static byte[] decryptBASE64(String key) {
		return Base64.getMimeDecoder().decode(key);
	}
}
