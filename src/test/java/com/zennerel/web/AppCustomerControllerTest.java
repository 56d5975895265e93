/*
 * Drives the memo and customer endpoints for a new VIP user, then the customer-remark endpoints.
 * memoAndCustomer adds, repeats and copies a memo for RC0001 and saves RC0002 to the address book.
 * It then reads the memo list with each filter (isCopy, isSave, flags) and passes the customer id
 * from the flagged memo into customer detail. customerRemarks uses the fixed customer id C1 under
 * a fresh user, so its counts start at zero on every run.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;

class AppCustomerControllerTest extends ApiTestBase {

	@Test
	void memoAndCustomer() throws Exception {
		String userId = newUser().getString("userId");
		call("/app/user/extent/add", "userId", userId, "vipExpirationDate", "2099/12/31");
		assertEquals("CREATE", call("/memo/add", "userId", userId, "resCustomerId", "RC0001", "code", "1", "memoInfo", 529)
				.getJSONObject("data").getString("status"));
		// Adding the same memo twice gives CREATE and then REPEAT, so a duplicate is reported in
		// the status instead of failing the call.
		assertEquals("REPEAT", call("/memo/add", "userId", userId, "resCustomerId", "RC0001", "code", "1", "memoInfo", 529)
				.getJSONObject("data").getString("status"));
		// a copy marks the existing memo and keeps its flag
		call("/memo/add", "userId", userId, "resCustomerId", "RC0001", "code", "4");
		// isCopy=true lists the memo just copied, found by its resCustomerId.
		assertEquals("RC0001", call("/memo/list", "userId", userId, "isCopy", "true").getJSONObject("data").getJSONObject("pageInfo")
				.getJSONArray("list").getJSONObject(0).getString("resCustomerId"));
		// Adding a memo for RC9999 fails with 400.
		assertEquals(400, code(call("/memo/add", "userId", userId, "resCustomerId", "RC9999", "code", "1")));
		assertEquals(200, code(call("/memo/saveAddressBook", "userId", userId, "ids", "RC0002")));
		// Without ids, saveAddressBook fails with 400.
		assertEquals(400, code(call("/memo/saveAddressBook", "userId", userId)));

		JSONArray memos = call("/memo/list", "userId", userId).getJSONObject("data").getJSONObject("pageInfo").getJSONArray("list");
		// Only two memos are listed, RC0001 and RC0002, so the repeat and the copy add no separate
		// row to the plain list.
		assertEquals(2, memos.size());
		JSONArray saved = call("/memo/list", "userId", userId, "isSave", "true").getJSONObject("data").getJSONObject("pageInfo").getJSONArray("list");
		assertEquals("RC0002", saved.getJSONObject(0).getString("resCustomerId"));
		JSONObject memo = call("/memo/list", "userId", userId, "flags", "529").getJSONObject("data").getJSONObject("pageInfo")
				.getJSONArray("list").getJSONObject(0);
		// A memo found through flags=529 must have a non-empty flagName.
		assertFalse(memo.getString("flagName").isEmpty());
		// Listing without userId fails with 400.
		assertEquals(400, code(call("/memo/list")));

		String customerId = memo.getString("customerId");
		JSONObject customer = call("/customer/detail", "userId", userId, "customerId", customerId).getJSONObject("data");
		// The customer's name must equal the memo's resCustomerName, which ties the two views to
		// one customer.
		assertEquals(memo.getString("resCustomerName"), customer.getString("customerName"));
		// An empty customerId makes detail fail with 400.
		assertEquals(400, code(call("/customer/detail", "userId", userId, "customerId", "")));
	}

	@Test
	void customerRemarks() throws Exception {
		String userId = newUser().getString("userId");
		String remarksId = call("/customer/remarks/add", "userId", userId, "customerId", "C1", "content", "first call")
				.getJSONObject("data").getString("remarksId");
		call("/customer/remarks/add", "userId", userId, "customerId", "C1", "content", "second call");
		// A one-character content is refused with 400, while the longer texts above pass.
		assertEquals(400, code(call("/customer/remarks/add", "userId", userId, "customerId", "C1", "content", "x")));
		assertEquals("call again", call("/customer/remarks/update", "userId", userId, "remarksId", remarksId, "content", "call again")
				.getJSONObject("data").getString("content"));
		// Another userId cannot update this remark.
		assertEquals(400, code(call("/customer/remarks/update", "userId", "someone-else", "remarksId", remarksId, "content", "taken")));
		// Without remarksId, update fails with 400.
		assertEquals(400, code(call("/customer/remarks/update", "userId", userId, "content", "call again")));
		// Both remarks added above count, and the failed one does not.
		assertEquals(2, call("/customer/remarks/list", "userId", userId, "customerId", "C1").getJSONObject("data").getIntValue("total"));
		assertEquals(200, code(call("/customer/remarks/delete", "userId", userId, "remarksId", remarksId)));
		assertEquals(400, code(call("/customer/remarks/delete", "userId", userId)));
		JSONArray list = call("/customer/remarks/list", "userId", userId, "customerId", "C1").getJSONObject("data").getJSONArray("list");
		// After the first remark is deleted, only the second remains, and it is the first entry in
		// the list.
		assertEquals("second call", list.getJSONObject(0).getString("content"));
		assertEquals(1, list.size());
		// Listing without customerId fails with 400.
		assertEquals(400, code(call("/customer/remarks/list", "userId", userId)));
	}
}
