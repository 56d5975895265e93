/*
 * Walks the login flows in order. For a new mobile it checks a verification code, registers and
 * logs in by code. For an existing user it sets a password, logs in with it, changes it and
 * chooses a company. Each step relies on state left by the one before it, such as the user made by
 * registration or the password set just before login. Login logging is checked through the static
 * LOGS collection on UserLoginLogServiceImpl rather than through an endpoint.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cogobuy.biz.crm.service.impl.UserLoginLogServiceImpl;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;

class AppLoginControllerTest extends ApiTestBase {

	@Test
	void smsCodeLogin() throws Exception {
		String mobile = newMobile();
		// The same code is used for the check, the registration and the login below, and all of
		// them succeed with it.
		String code = captcha(mobile);
		// A wrong code makes verifyAuthenticode fail with 400.
		assertEquals(400, code(call("/login/verifyAuthenticode", "code", "+86", "mobile", mobile, "authenticode", "x1")));
		assertEquals(200, code(call("/login/verifyAuthenticode", "code", "+86", "mobile", mobile, "authenticode", code)));
		// no user yet for this mobile
		assertEquals(400, code(call("/login/verifyAuthenticodeLogin", "code", "+86", "mobile", mobile, "authenticode", code)));
		// Registration with the code creates the user whose id the code login must return.
		String userId = call("/login/reg", "code", "+86", "mobile", mobile, "authenticode", code, "deviceId", "d")
				.getJSONObject("data").getJSONObject("userInfo").getString("userId");
		JSONObject login = call("/login/verifyAuthenticodeLogin", "code", "+86", "mobile", mobile, "authenticode", code);
		assertEquals(userId, login.getJSONObject("data").getJSONObject("loginResult").getJSONObject("userInfo").getString("userId"));
		// The login must have added an entry for this user to the static log list.
		assertTrue(UserLoginLogServiceImpl.LOGS.stream().anyMatch(l -> userId.equals(l.user().getUserId())));
		// A four-digit mobile makes getAuthenticode fail with 400.
		assertEquals(400, code(call("/login/getAuthenticode", "code", "+86", "mobile", "1234")));
	}

	@Test
	void passwordLogin() throws Exception {
		JSONObject user = newUser();
		String mobile = user.getString("mobile"), accountId = user.getString("accountId");
		JSONObject submit = call("/login/mobileSubmit", "code", "+86", "mobile", mobile);
		// A user from newUser reports hasPassword false, and an unused mobile makes mobileSubmit
		// fail with 400.
		assertFalse(submit.getJSONObject("data").getBooleanValue("hasPassword"));
		assertEquals(400, code(call("/login/mobileSubmit", "code", "+86", "mobile", newMobile())));

		String captcha = captcha(mobile);
		// Mismatched passwords fail, and so does a missing authenticode; only the third call, with
		// both correct, sets the password.
		assertEquals(400, code(call("/login/setPashword", "newPassword", "abc123", "checkPassword", "abc124", "code", "+86", "mobile", mobile, "authenticode", captcha)));
		assertEquals(400, code(call("/login/setPashword", "newPassword", "abc123", "checkPassword", "abc123", "code", "+86", "mobile", mobile)));
		assertEquals(200, code(call("/login/setPashword", "newPassword", "abc123", "checkPassword", "abc123", "code", "+86", "mobile", mobile, "authenticode", captcha)));
		// isHasPassword, looked up by account id, now reports the password just set.
		assertTrue(call("/login/isHasPassword", "acountId", accountId).getJSONObject("data").getBooleanValue("hasPassword"));

		// deviceId is given the mobile number; a wrong password returns 400.
		JSONObject wrong = call("/login/verifyPasswordLogin", "code", "+86", "mobile", mobile, "password", "abc999", "deviceId", mobile);
		assertEquals(400, code(wrong));
		JSONObject right = call("/login/verifyPasswordLogin", "code", "+86", "mobile", mobile, "password", "abc123", "deviceId", mobile);
		assertEquals(user.getString("userId"), right.getJSONObject("data").getJSONObject("loginResult").getJSONObject("userInfo").getString("userId"));

		// A wrong oldPassword blocks the change; after the change succeeds, the new password logs
		// in.
		assertEquals(400, code(call("/login/changePassword", "oldPassword", "abc999", "newPassword", "xyz789", "checkPassword", "xyz789", "acountId", accountId)));
		assertEquals(200, code(call("/login/changePassword", "oldPassword", "abc123", "newPassword", "xyz789", "checkPassword", "xyz789", "acountId", accountId)));
		assertEquals(200, code(call("/login/verifyPasswordLogin", "code", "+86", "mobile", mobile, "password", "xyz789", "deviceId", mobile)));

		// a user that has not passed a password or code check now cannot be chosen
		JSONObject other = newUser();
		assertEquals(400, code(call("/login/chooseCompany", "userId", other.getString("userId"), "code", "+86", "mobile", other.getString("mobile"))));
		// The user that passed the password check can choose, and gets its own user info back.
		JSONObject chosen = call("/login/chooseCompany", "userId", user.getString("userId"), "code", "+86", "mobile", mobile);
		assertEquals(user.getString("userId"), chosen.getJSONObject("data").getJSONObject("userInfo").getString("userId"));
		// A mobile not belonging to the user makes chooseCompany fail, so userId and mobile must
		// match.
		assertEquals(400, code(call("/login/chooseCompany", "userId", user.getString("userId"), "code", "+86", "mobile", newMobile())));
	}
}
