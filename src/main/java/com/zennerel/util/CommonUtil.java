package com.zennerel.util;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class CommonUtil {

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final String DIGITS = "0123456789";
	private static final String CHARS = DIGITS + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
	private static final Pattern NUMBER_AND_LETTER = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z0-9]+$");

	/** Replaces each ${key} of the template with its value from params. */
	public static String buildContentByTemplate(String template, Map<String, String> params) {
		String content = template;
		if (content != null && params != null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				content = content.replace("${" + e.getKey() + "}", String.valueOf(e.getValue()));
			}
		}
		return content;
	}

	/** A random string of the given length: digits only, or digits and letters. */
	public static String createRandom(boolean numberFlag, int length) {
		String chars = numberFlag ? DIGITS : CHARS;
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}

	/** Mainland China mobile number: 11 digits starting 13-19. */
	public static boolean isMobile(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/** Only letters and digits, with at least one of each. */
	public static boolean isNumberAndLetter(String str) {
		return str != null && NUMBER_AND_LETTER.matcher(str).matches();
	}

	public static BigDecimal transToBigDecimal(String value) {
		return StringUtils.isBlank(value) ? null : new BigDecimal(value.trim());
	}

	/** Parses "yyyy-MM-dd HH:mm:ss"; null when empty or not parsable. */
	public static Date transToDate(String value) {
		if (StringUtils.isBlank(value)) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value.trim());
		} catch (Exception e) {
			return null;
		}
	}

	/** Six different digits in random order. */
	public static String unRepeatSixCode() {
		List<Character> digits = new ArrayList<Character>();
		for (char c : DIGITS.toCharArray()) {
			digits.add(c);
		}
		Collections.shuffle(digits, RANDOM);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			sb.append(digits.get(i));
		}
		return sb.toString();
	}
}
