/*
 * Checks the mobile, email and letters-and-digits rules of CommonUtil with one passing and several
 * failing inputs each.
 */
package com.zennerel.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommonUtilTest {

	@Test
	void validationRules() {
		assertTrue(CommonUtil.isMobile("13812345678"));
		// Second digit 2 is outside 3 to 9; the next line has ten digits, not eleven.
		assertFalse(CommonUtil.isMobile("12812345678"));
		assertFalse(CommonUtil.isMobile("1381234567"));
		assertFalse(CommonUtil.isMobile(null));

		assertTrue(CommonUtil.isEmail("li.ming@example.com.cn"));
		// No dot after the host part, so no top-level domain.
		assertFalse(CommonUtil.isEmail("li.ming@example"));
		assertFalse(CommonUtil.isEmail("li ming@example.com"));

		assertTrue(CommonUtil.isNumberAndLetter("abc123"));
		assertFalse(CommonUtil.isNumberAndLetter("abcdef"));
		assertFalse(CommonUtil.isNumberAndLetter("123456"));
		assertFalse(CommonUtil.isNumberAndLetter("abc 123"));
		assertFalse(CommonUtil.isNumberAndLetter(null));
	}
}
