/*
 * Runs the same add, list, update, detail and delete cycle over five record endpoints. Each cycle
 * is tagged with a fresh mobile so its new row can be picked out of the list. Each cycle also
 * checks that detail answers with no data after delete and with 400 when no id is given.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;

/** The plain add, list, detail, update and delete records of users and pay data. */
class RecordControllersTest extends ApiTestBase {

	/** Adds a record, finds it in the list by a field, updates another field and deletes it. */
	private void crud(String base, String idName, String field, String value, String changed, Object... extra) throws Exception {
		// Builds the add parameters as field, value and then the extra pairs. For /account this
		// gives mobile, mark, accountId, acc-mark, code, +86.
		Object[] params = new Object[extra.length + 2];
		params[0] = field;
		params[1] = value;
		System.arraycopy(extra, 0, params, 2, extra.length);
		assertEquals(200, code(call(base + "/add", params)));
		JSONArray list = call(base + "/list").getJSONObject("data").getJSONArray("list");
		// Picks the new row by its marker value; orElseThrow fails the test when the list does not
		// contain it.
		String id = list.stream().map(o -> (JSONObject) o).filter(o -> value.equals(o.getString(field)))
				.findFirst().orElseThrow().getString(idName);
		// Every cycle writes "2" into the changed field, and detail must echo it as the string
		// "2".
		assertEquals(200, code(call(base + "/update", idName, id, changed, "2")));
		assertEquals("2", call(base + "/detail", "id", id).getJSONObject("data").getString(changed));
		assertEquals(200, code(call(base + "/delete", "id", id)));
		// After delete, detail is expected to succeed with no data rather than fail.
		assertNull(call(base + "/detail", "id", id).get("data"));
		// A detail call with no id is expected to be refused with 400.
		assertEquals(400, code(call(base + "/detail")));
	}

	@Test
	void records() throws Exception {
		// The mark makes each run's rows unique; it is used as the mobile and inside ids such as
		// "u-" plus mark.
		String mark = newMobile();
		crud("/account", "accountId", "mobile", mark, "salt", "accountId", "acc-" + mark, "code", "+86");
		// Here the lookup field and the id field are both userId, so the id found is "u-" plus
		// mark.
		crud("/app/user/extent", "userId", "userId", "u-" + mark, "vipStatus", "vipStatus", 1);
		crud("/app/user/bill/info", "id", "userId", "u-" + mark, "pushCount", "pushCount", 3);
		crud("/app/alipay/data", "id", "outTradeNo", "A" + mark, "tradeStatus", "totalAmount", "9.90");
		crud("/app/weixin/data", "id", "outTradeNo", "W" + mark, "totalFee", "totalFee", "990");
	}
}
