/*
 * Runs one shared add, update, detail, list and delete sequence over three endpoint groups. Ids
 * and user ids are built from a random UUID, so rows from different runs do not collide.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import java.util.UUID;
import org.junit.jupiter.api.Test;

/** Plain CRUD of sold records, resource contacts and resource bills. */
class AppResourceSoldControllerTest extends ApiTestBase {

	/**
	 * add holds name/value pairs. With a given id, the first pair's name is also the id field for
	 * update. With a null id, the new row is found in the list by its userId equal to add[3] and
	 * updated under the name id; for the bill call, add[3] is the UUID key.
	 */
	private void crud(String base, String id, String field, String value, Object... add) throws Exception {
		assertEquals(200, code(call(base + "/add", add)));
		String idName = id == null ? "id" : add[0].toString();
		if (id == null) { // bill ids are generated: find the new row in the list
			id = call(base + "/list").getJSONObject("data").getJSONArray("list").stream().map(o -> (JSONObject) o)
					.filter(b -> add[3].equals(b.getString("userId"))).findFirst().get().getString("id");
		}
		assertEquals(200, code(call(base + "/update", idName, id, field, value)));
		// detail must return the updated value under the same field name.
		assertEquals(value, call(base + "/detail", "id", id).getJSONObject("data").getString(field));
		// A page of size 1 must return one row, so the table is not empty before the delete.
		assertEquals(1, call(base + "/list", "page", 1, "size", 1).getJSONObject("data").getJSONArray("list").size());
		assertEquals(200, code(call(base + "/delete", "id", id)));
		// After the delete, detail returns null data.
		assertNull(call(base + "/detail", "id", id).get("data"));
		// A delete without an id fails with 400.
		assertEquals(400, code(call(base + "/delete")));
	}

	@Test
	void soldContactsAndBill() throws Exception {
		String key = UUID.randomUUID().toString();
		crud("/resourceSold", "S" + key, "userName", "张三", "resourceSoldId", "S" + key, "userId", key, "tradeType", "VIP");
		crud("/resourceContacts", "C" + key, "phone", "0755-1", "resourceContactsId", "C" + key, "resCustomerId", "RC0005",
				"contactsName", "孙九");
		// Bill ids are generated, so null is passed; the bill is added with customerId RC0005 and
		// updated to RC0004.
		crud("/app/resource/bill", null, "customerId", "RC0004", "customerId", "RC0005", "userId", key);
	}
}
