/*
 * Exercises the user endpoints end to end. It creates a user, sets company name, name and email,
 * and reads them back through the detail endpoint. It then expects code 400 for a malformed email
 * and for a company name that another user already holds. Last, it checks that a fresh user's VIP
 * rights list no sold records.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;

class AppUserControllerTest extends ApiTestBase {

	@Test
	void userDetailUpdateAndVipRights() throws Exception {
		JSONObject user = newUser();
		// Appending the user's mobile makes the company name specific to this user, so the
		// duplicate check below collides only with it.
		String userId = user.getString("userId"), company = "公司" + user.getString("mobile");
		assertEquals(200, code(call("/user/update", "userId", userId, "companyName", company, "name", "李明", "email", "li@example.com")));
		JSONObject detail = call("/user/detail", "userId", userId).getJSONObject("data");
		assertEquals(company, detail.getString("companyName"));
		assertEquals("li@example.com", detail.getString("email"));
		// A user who has never paid is expected to have vipStatus 0.
		assertEquals(0, detail.getIntValue("vipStatus"));

		// An address with no top-level domain after the host is expected to be refused with 400.
		assertEquals(400, code(call("/user/update", "userId", userId, "email", "li@example")));
		// another user may not take the same company name
		assertEquals(400, code(call("/user/update", "userId", newUser().getString("userId"), "companyName", company)));

		JSONObject rights = call("/user/findVipRights", "userId", userId).getJSONObject("data");
		// No purchases have been made for this user, so soldRecord must be an empty array rather
		// than missing.
		assertEquals(0, rights.getJSONArray("soldRecord").size());
	}
}
