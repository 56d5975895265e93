/*
 * Checks own-interest saving, lead feedback and the goods list. Where no read endpoint is used, it
 * checks results by querying the tables with JdbcTemplate. Each test makes its own user, so rows
 * found by user id belong to that test alone.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** Own interest, feedback on a lead, and the goods of the service shop. */
class AppResourceInterestControllerTest extends ApiTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void addOwnInterest() throws Exception {
		String userId = newUser().getString("userId");
		// Each call sets only one field, yet exactly one row is marked is_last = 1 and it holds
		// both, so the later call keeps the earlier province.
		assertEquals(200, code(call("/resourceInterest/addOwnInterest", "userId", userId, "province", "广东省")));
		assertEquals(200, code(call("/resourceInterest/addOwnInterest", "userId", userId, "city", "深圳市")));
		Map<String, Object> last = jdbc.queryForMap(
				"SELECT province, city FROM c_resource_interest WHERE user_id = ? AND is_last = 1", userId);
		assertEquals("广东省", last.get("province"));
		assertEquals("深圳市", last.get("city"));
		// With neither province nor city, the call fails with 400.
		assertEquals(400, code(call("/resourceInterest/addOwnInterest", "userId", userId)));
	}

	@Test
	void feedback() throws Exception {
		String userId = newUser().getString("userId");
		assertEquals(200, code(call("/feedback/add", "userId", userId, "customerId", "RC0003", "feedbackResult", "号码错误")));
		assertEquals(200, code(call("/feedback/add", "userId", userId, "customerId", "RC0003", "feedbackResult", "企业已注销")));
		// queryForObject fails on more than one row, so the second feedback for RC0003 must
		// replace the first rather than add to it.
		assertEquals("企业已注销", jdbc.queryForObject(
				"SELECT feedback_result FROM c_resource_feedback WHERE user_id = ? AND customer_id = 'RC0003'", String.class, userId));
		// Without feedbackResult, add fails with 400.
		assertEquals(400, code(call("/feedback/add", "userId", userId, "customerId", "RC0003")));
		// The unfiltered feedback list holds at least the entry just made.
		assertFalse(call("/feedback/list").getJSONObject("data").getJSONArray("feedbackList").isEmpty());
	}

	@Test
	void findAllGoods() throws Exception {
		JSONObject data = call("/resourceGoods/findAllGoods", "userId", newUser().getString("userId")).getJSONObject("data");
		JSONArray goods = data.getJSONArray("goodList");
		// The first goods entry must be VIP_ONE_MON and not marked deleted.
		assertEquals("VIP_ONE_MON", goods.getJSONObject(0).getString("goodsType"));
		assertFalse(goods.getJSONObject(0).getBooleanValue("isDelete"));
		assertTrue(data.getString("vipRight").startsWith("开通VIP"));
	}
}
