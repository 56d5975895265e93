/*
 * Exercises the contact endpoints end to end for a new user, then the contact-remark and
 * contact-feedback endpoints. The contacts test first grants VIP and adds a flagged memo for
 * RC0001; after that, the contact list must hold two entries. Every later step reuses the first
 * entry's contactsId and customerId, so the steps must run in the order written. VIP is ended by a
 * direct table update and then restored, so the steps after the restore run as a VIP user again.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class AppContactsControllerTest extends ApiTestBase {

	/**
	 * Writes vip_expiration_date straight into b_user_extent, so the non-VIP view can be checked
	 * at once.
	 */
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void contacts() throws Exception {
		String userId = newUser().getString("userId");
		// The expiry date is sent with slashes, while the SQL updates below use dashes.
		call("/app/user/extent/add", "userId", userId, "vipExpirationDate", "2099/12/31");
		call("/memo/add", "userId", userId, "resCustomerId", "RC0001", "code", "1", "memoInfo", 529);
		JSONArray list = call("/appContacts/find", "userId", userId).getJSONObject("data").getJSONArray("list");
		assertEquals(2, list.size());
		JSONObject first = list.getJSONObject(0), second = list.getJSONObject(1);
		String contactsId = first.getString("contactsId"), customerId = first.getString("customerId");
		// At most one of the two contacts may carry an otherMobile; the assertion does not fix
		// which one.
		assertTrue(first.getString("otherMobile") == null || second.getString("otherMobile") == null);

		// mobiles is sent as one comma-separated string, and detail later returns it as a JSON
		// array of two numbers.
		assertEquals(200, code(call("/appContacts/update", "userId", userId, "contactsId", contactsId, "name", "Tom Lee",
				"mobiles", "13700000001,13700000002")));
		// A one-letter name is refused with 400, and the detail check below shows that the earlier
		// name "Tom Lee" was kept.
		assertEquals(400, code(call("/appContacts/update", "userId", userId, "contactsId", contactsId, "name", "T")));
		assertEquals(200, code(call("/appContacts/updateFlag", "userId", userId, "contactsId", contactsId, "memoInfo", 531)));
		// Flag 531 is accepted and 600 is refused; detail later confirms that 531 is the stored
		// value.
		assertEquals(400, code(call("/appContacts/updateFlag", "userId", userId, "contactsId", contactsId, "memoInfo", 600)));
		// This remark is the one detail must return first in shareContactsInfo.marksList.
		call("/contacts/remarks/add", "userId", userId, "contactsId", contactsId, "content", "met at fair");

		JSONObject data = call("/appContacts/detail", "userId", userId, "contactsId", contactsId, "customerId", customerId).getJSONObject("data");
		JSONObject contacts = data.getJSONObject("contactsInfo").getJSONObject("contacts");
		assertEquals("Tom Lee", contacts.getString("name"));
		assertEquals(531, contacts.getIntValue("memoInfo"));
		assertEquals("[\"13700000001\",\"13700000002\"]", contacts.getJSONArray("mobiles").toJSONString());
		// Exactly one other contact appears beside the one being viewed.
		assertEquals(1, data.getJSONObject("contactsInfo").getJSONArray("otherContactsList").size());
		assertEquals("met at fair", data.getJSONObject("shareContactsInfo").getJSONArray("marksList").getJSONObject(0).getString("content"));
		// An unmatched customerId makes detail fail with 400, even though the contactsId is valid.
		assertEquals(400, code(call("/appContacts/detail", "userId", userId, "contactsId", contactsId, "customerId", "C404")));

		// once VIP has ended the shared view hides every number, and a contact not found leaves its slot empty
		jdbc.update("UPDATE b_user_extent SET vip_expiration_date = '2000-01-01' WHERE user_id = ?", userId);
		JSONObject share = call("/appContacts/detail", "userId", userId, "contactsId", contactsId, "customerId", customerId)
				.getJSONObject("data").getJSONObject("shareContactsInfo");
		// Each number is cut to its first three digits plus three stars; for example, 13700000001
		// becomes 137***.
		assertEquals("[\"137***\",\"137***\"]", share.getJSONObject("contacts").getJSONArray("mobiles").toJSONString());
		assertEquals("137***", share.getJSONObject("contacts").getString("otherMobile"));
		assertNull(call("/appContacts/detail", "userId", userId, "contactsId", "CT404", "customerId", customerId).getJSONObject("data")
				.getJSONObject("shareContactsInfo").get("contacts"));
		// Restores VIP; without this, the find and saveAddressBook steps below would run on the
		// expired date.
		jdbc.update("UPDATE b_user_extent SET vip_expiration_date = '2099-12-31' WHERE user_id = ?", userId);

		call("/appContacts/updateOperateType", "userId", userId, "contactsId", contactsId, "operateType", 529);
		// The search combines memoInfo 529 with the fragment Tom, which matches the renamed
		// contact; only the first hit is checked.
		JSONObject found = call("/appContacts/find", "userId", userId, "memoInfo", 529, "searchValue", "Tom").getJSONObject("data")
				.getJSONArray("list").getJSONObject(0);
		assertTrue(found.getBooleanValue("isShowPc"));
		assertEquals(200, code(call("/appContacts/saveAddressBook", "userId", userId, "contactsIds", contactsId)));
		// After saveAddressBook, lastOperateType reads 533, not the 529 set by updateOperateType
		// above.
		assertEquals(533, call("/appContacts/find", "userId", userId, "searchValue", "Tom").getJSONObject("data")
				.getJSONArray("list").getJSONObject(0).getIntValue("lastOperateType"));
	}

	@Test
	void remarksAndFeedback() throws Exception {
		// The contact id is derived from the user id, so each run gets its own id and no contact
		// row is created first.
		String userId = newUser().getString("userId"), contactsId = "CT-" + userId;
		String remarksId = call("/contacts/remarks/add", "userId", userId, "contactsId", contactsId, "content", "first call")
				.getJSONObject("data").getString("remarksId");
		// Omitting contactsId makes add fail with 400.
		assertEquals(400, code(call("/contacts/remarks/add", "userId", userId, "content", "first call")));
		assertEquals("call again", call("/contacts/remarks/update", "userId", userId, "remarksId", remarksId, "content", "call again")
				.getJSONObject("data").getString("content"));
		assertEquals(400, code(call("/contacts/remarks/update", "userId", userId, "remarksId", remarksId, "content", "")));
		// Another userId cannot update this remark, so a remark can only be updated under the
		// userId that added it.
		assertEquals(400, code(call("/contacts/remarks/update", "userId", "someone-else", "remarksId", remarksId, "content", "taken")));
		assertEquals(1, call("/contacts/remarks/list", "userId", userId, "contactsId", contactsId).getJSONObject("data").getIntValue("total"));
		assertEquals(200, code(call("/contacts/remarks/delete", "userId", userId, "remarksId", remarksId)));
		// A delete without userId returns 400.
		assertEquals(400, code(call("/contacts/remarks/delete", "remarksId", remarksId)));
		assertEquals(0, call("/contacts/remarks/list", "userId", userId, "contactsId", contactsId).getJSONObject("data").getIntValue("total"));

		// Two and three comma-separated results are accepted, while four are refused with 400.
		assertEquals(200, code(call("/contactsFeedback/add", "contactsId", contactsId, "feedbackResult", "a,b", "score", 4)));
		assertEquals(200, code(call("/contactsFeedback/add", "contactsId", contactsId, "feedbackResult", "a,b,c", "score", 5)));
		assertEquals(400, code(call("/contactsFeedback/add", "contactsId", contactsId, "feedbackResult", "a,b,c,d", "score", 5)));
		JSONArray all = call("/contactsFeedback/list").getJSONObject("data").getJSONArray("list");
		// The feedback list is not filtered by contact, so the entry is picked by contactsId; the
		// first match must carry score 5, the value from the second add.
		JSONObject feedback = all.stream().map(o -> (JSONObject) o).filter(o -> contactsId.equals(o.getString("contactsId"))).findFirst().get();
		assertEquals(5, feedback.getIntValue("score"));
		String id = feedback.getString("feedbackId");
		assertEquals(200, code(call("/contactsFeedback/update", "feedbackId", id, "score", 3)));
		assertEquals(3, call("/contactsFeedback/detail", "id", id).getJSONObject("data").getIntValue("score"));
		assertEquals(200, code(call("/contactsFeedback/delete", "id", id)));
		// After the delete, detail answers with a null data field rather than a filled one.
		assertNull(call("/contactsFeedback/detail", "id", id).get("data"));
	}
}
