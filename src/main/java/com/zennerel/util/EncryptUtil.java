/*
 * Makes a one-way digest string by hashing the input's bytes with the MD5 helper and
 * Base64-encoding the result; main prints sample digests for manual checking.
 */
package com.zennerel.util;

/**
 * 加密工具类
 *
 */
public class EncryptUtil {

	/**
	 * 对字符串进行不可逆加密（MD5后BASE64编码）
	 * 
	 * @param inStr 传入字符串
	 * @return 加密后的字符串
	 */
	public static String encrypt(String inStr) {
		byte[] byteArray = inStr.getBytes();
		String result = "";
		// On any exception the stack trace is printed and an empty string is returned. trim then
		// strips leading and trailing whitespace from the encoded text.
		try {
			result = BASE64.encryptBASE64(MD5.encryptMD5(byteArray));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result.trim();
	}

	public static void main(String[] args) throws Exception {
		System.out.println(BASE64.encryptBASE64(MD5.encryptMD5("123sdfasdf".getBytes())));
		System.out.println(BASE64.encryptBASE64(MD5.encryptMD5("afasdf".getBytes())));
		System.out.println(BASE64.encryptBASE64(MD5.encryptMD5("dfasdfas".getBytes())));
		System.out.println(BASE64.encryptBASE64(MD5.encryptMD5("adfasdf".getBytes())));

		System.out.println("------------sha-1----------------");
		// These lines pass a Base64 SHA digest through encrypt, so they print the MD5 digest of
		// that text rather than the SHA digest itself.
		System.out.println(encrypt(BASE64.encryptBASE64(SHA.encryptSHA("123sdfasdf".getBytes()))));
		System.out.println(encrypt(BASE64.encryptBASE64(SHA.encryptSHA("afasdf".getBytes()))));
	}

}
