/*
 * Encrypts and decrypts with DES under one key, built once in the static block from the KEY_DES
 * string's bytes, and exchanges ciphertext as Base64 text through the BASE64 helper.
 * Cipher.getInstance("DES") uses the provider's default mode and padding, so text encrypted here
 * must be decrypted by this same class.
 */
package com.zennerel.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密与解密
 */
public class DES {
	
	public static final String KEY_DES = "DES_KEY_PLACEHOLDER";
	
	public static final SecureRandom SECURE_RANDOM = new SecureRandom();
	
	public static SecretKey SECURE_KEY = null;
	
	static {
		try {
			// If key creation throws, the exception is ignored and SECURE_KEY stays null. Later
			// cipher init calls then fail and are reported as encryption or decryption failures.
			DESKeySpec desKey = new DESKeySpec(DES.KEY_DES.getBytes());
			//创建密钥工厂
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SECURE_KEY = keyFactory.generateSecret(desKey);
		}catch (Exception e) {
		}
	}
	/**
	 * 加密数据
	 * @param source 待加密数据
	 * @return 加密后的数据
	 */
	public static String encryptDES(byte[] source) throws Exception{
		try {
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.ENCRYPT_MODE, SECURE_KEY, SECURE_RANDOM);
			return BASE64.encryptBASE64(cipher.doFinal(source));
		}catch (Throwable e) {
			throw new Exception("des加密失败",e);
		}
	}
	
	/**
	 * 加密数据
	 * @param source 待加密数据
	 * @return 加密后的数据
	 */
	public static String encryptDES(String source) throws Exception{
		// The string is turned into bytes with the platform default charset, as is the String
		// built in decryptDES, so both sides must run with the same default.
		return DES.encryptDES(source.getBytes());
	}

	/**
	 * 解密数据
	 * @param source 待解密数据
	 * @return 解密后的数据
	 */
	public static String decryptDES(String source) throws Exception{
		try{ 
			  byte[] src = BASE64.decryptBASE64(source);
              // --通过初始化密码 --
              Cipher cipher = Cipher.getInstance("DES"); 
              cipher.init(Cipher.DECRYPT_MODE, SECURE_KEY, SECURE_RANDOM);
              return new String(cipher.doFinal(src));  
        }catch (Throwable e) {  
            throw new Exception("des解密失败",e);  
        }
	}
}
