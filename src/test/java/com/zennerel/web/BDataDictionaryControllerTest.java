/*
 * Checks the data dictionary endpoints against the seeded dictionary. It reads children by parent
 * id, including an unknown parent, and the province tree with its cities. It then saves industry
 * and area under a device id before any user exists, and registers on that device. The test reads
 * c_resource_set through JdbcTemplate to confirm the saved values landed in the new user's row.
 * Finally it checks the filter condition lists, after the cache is cleared.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class BDataDictionaryControllerTest extends ApiTestBase {

	/**
	 * Used only to read c_resource_set directly, so the check does not depend on any endpoint that
	 * reads settings back.
	 */
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void dataDictionary() throws Exception {
		JSONArray industries = call("/dataDictionary/findByPid", "pid", 1).getJSONArray("data");
		// Ids are compared as one string, so both the members and their order must match: 11, 12,
		// 13.
		assertEquals("[11, 12, 13]", industries.stream().map(o -> ((JSONObject) o).getString("id")).toList().toString());
		// A parent with no children is expected to give an empty array, not an error.
		assertEquals(0, call("/dataDictionary/findByPid", "pid", 999).getJSONArray("data").size());
		JSONObject province = call("/dataDictionary/findIndustryArea", "pid", 2).getJSONArray("data").getJSONObject(0);
		assertEquals(21, province.getIntValue("id"));
		// The first entry under parent 2 is id 21, and it must carry its own two children nested.
		assertEquals(2, province.getJSONArray("children").size());

		// industry and area saved for a device go into the resource settings of the user registered on it
		String mobile = newMobile(), deviceId = "dev-" + mobile;
		// The response is not checked; only its effect on the user registered later matters.
		call("/dataDictionary/saveOrUpdateIndustry", "deviceId", deviceId, "industryType", "信息技术", "industryDetail", "软件开发");
		JSONObject area = call("/dataDictionary/saveOrUpdateArea", "deviceId", deviceId, "province", "广东省", "city", "深圳市");
		// The area response data is expected to hold exactly four entries.
		assertEquals(4, area.getJSONObject("data").size());
		// Registration must come after both saves, because the row checked below is expected to
		// already hold the device's industry and area.
		String userId = call("/login/reg", "code", "+86", "mobile", mobile, "authenticode", captcha(mobile), "deviceId", deviceId)
				.getJSONObject("data").getJSONObject("userInfo").getString("userId");
		// queryForMap fails unless exactly one row matches, so this also asserts that registration
		// created a single settings row.
		Map<String, Object> set = jdbc.queryForMap("SELECT industry_type, industry_detail, province, city FROM c_resource_set WHERE user_id = ?", userId);
		// The string form follows the SELECT column order, because Spring's column map keeps
		// columns in result order.
		assertEquals("{industry_type=信息技术, industry_detail=软件开发, province=广东省, city=深圳市}", set.toString());

		JSONObject filter = call("/dataDictionary/filterCondition").getJSONObject("data");
		assertEquals(4, filter.getJSONArray("establishList").size());
		assertEquals(4, filter.getJSONArray("capitalList").size());
		call("/cache/clearRedis"); // drops conditions cached before the seed data had them
		JSONArray conditions = call("/dataDictionary/filterCustomerCondition").getJSONArray("data");
		// Order matters here too: 553, 556, 541, 522.
		assertEquals("[553, 556, 541, 522]", conditions.stream().map(o -> ((JSONObject) o).getString("id")).toList().toString());
		// The fourth condition, id 522, must list four options.
		assertEquals(4, conditions.getJSONObject(3).getJSONArray("list").size());
	}
}
