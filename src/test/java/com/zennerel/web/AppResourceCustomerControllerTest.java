/*
 * Checks the resource customer list and detail, the display settings and the per-user resource
 * set. listAndDetail filters by province and industry and expects phone numbers cut to a prefix.
 * Opening a detail must leave a browse-log entry, which the test reads from a static list on
 * ResourceBrowseLogServiceImpl. settings updates and reads the user's resource set, then deletes
 * its row through JdbcTemplate to show that a list call with isUpdateConfig stores the settings
 * again.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cogobuy.biz.crm.service.impl.ResourceBrowseLogServiceImpl;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class AppResourceCustomerControllerTest extends ApiTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void listAndDetail() throws Exception {
		String userId = newUser().getString("userId");
		// With isUpdateConfig true and both filters set, RC0001 must pass the filter and RC0002
		// must not.
		JSONArray list = call("/resource/list", "userId", userId, "isUpdateConfig", true, "province", "广东省",
				"industryType", "信息技术").getJSONObject("data").getJSONObject("pageInfo").getJSONArray("list");
		assertTrue(list.stream().anyMatch(c -> "RC0001".equals(((JSONObject) c).getString("resourceCustomerId"))));
		assertFalse(list.stream().anyMatch(c -> "RC0002".equals(((JSONObject) c).getString("resourceCustomerId"))));
		// contactsMobile comes back as its first three digits plus three stars.
		assertEquals("138***", list.getJSONObject(0).getString("contactsMobile"));
		// Listing without userId fails with 400.
		assertEquals(400, code(call("/resource/list", "pageNo", 1)));

		JSONObject info = call("/resource/detail", "resCustomerId", "RC0001", "userId", userId)
				.getJSONObject("data").getJSONObject("customerInfo");
		assertEquals("深圳示例科技有限公司", info.getString("customerName"));
		assertEquals("138***", info.getJSONArray("phones").getString(0));
		// Opening the detail records in the static LOGS list which user viewed which resource
		// customer.
		assertTrue(ResourceBrowseLogServiceImpl.LOGS.stream()
				.anyMatch(l -> userId.equals(l.getUserId()) && "RC0001".equals(l.getResourceCustomerId())));
		// An empty resCustomerId makes detail fail with 400.
		assertEquals(400, code(call("/resource/detail", "resCustomerId", "", "userId", userId)));
	}

	@Test
	void settings() throws Exception {
		String userId = newUser().getString("userId");
		JSONObject setting = call("/resource/setting").getJSONObject("data");
		// filterNum is read as the string "20".
		assertEquals("20", setting.getString("filterNum"));
		assertEquals("已将该客户标记为有意向",
				call("/resource/tips", "tipsType", "FLAG", "flagType", "有意向").getJSONObject("data").getString("tipsInfo"));
		assertEquals(200, code(call("/resource/advert", "userId", userId, "showAdvert", true)));
		// Without showAdvert, the advert call fails with 400, and the earlier true value is what
		// resourceSet/detail reports.
		assertEquals(400, code(call("/resource/advert", "userId", userId)));

		JSONObject set = call("/resourceSet/detail", "userId", userId).getJSONObject("data");
		assertTrue(set.getBooleanValue("showAdvert"));
		// The two cities go in as one comma-separated string and come back in the order checked
		// below, not in the order sent.
		assertEquals(200, code(call("/resourceSet/update", "resourceSetId", set.getString("resourceSetId"),
				"userId", userId, "city", "深圳市,广州市")));
		assertEquals("广州市,深圳市", call("/resourceSet/detail", "userId", userId).getJSONObject("data").getString("city"));
		// Without resourceSetId, update fails with 400.
		assertEquals(400, code(call("/resourceSet/update", "userId", userId, "city", "深圳市")));

		// a user with no stored settings gets them saved
		jdbc.update("DELETE FROM c_resource_set WHERE user_id = ?", userId);
		assertEquals(200, code(call("/resource/list", "userId", userId, "isUpdateConfig", true, "province", "广东省")));
		// The recreated settings hold the province from that list call.
		assertEquals("广东省", call("/resourceSet/detail", "userId", userId).getJSONObject("data").getString("province"));
	}
}
