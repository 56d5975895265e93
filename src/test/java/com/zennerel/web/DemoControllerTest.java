/*
 * Covers the demo log endpoints and the bookkeeping around
 * AppResourceSoldService.accretionResourceSold. Log responses are read by a raw GET and compared
 * across two requests and between keys. Two sales are then recorded for a fresh user. Each sale
 * must raise the user's paySum by one, add this user id once to
 * ResourceInterestServiceImpl.USER_IDS, and leave its own sold row.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cogobuy.biz.crm.service.impl.ResourceInterestServiceImpl;
import com.zennerel.ApiTestBase;
import com.zennerel.model.AppResourceSold;
import com.zennerel.service.AppResourceSoldService;
import com.zennerel.service.AppUserBillInfoService;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The demo endpoints and the purchase bookkeeping aspect (ResouceBuyAspect). */
class DemoControllerTest extends ApiTestBase {

	/**
	 * Calling the injected bean, not a new instance, is what lets a Spring aspect intercept
	 * accretionResourceSold.
	 */
	@Autowired
	private AppResourceSoldService soldService;
	@Autowired
	private AppUserBillInfoService billInfoService;

	/**
	 * Sends a plain GET through mvc, decodes the body as UTF-8 and returns its data object.
	 */
	private JSONObject getData(String url) throws Exception {
		return JSON.parseObject(mvc.perform(get(url)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8)).getJSONObject("data");
	}

	@Test
	void demoLog() throws Exception {
		String first = getData("/demo/log").getJSONObject("app").getString("test");
		// A second request must return the same app.test value as the first.
		assertEquals(first, getData("/demo/log").getJSONObject("app").getString("test"));
		JSONObject log2 = getData("/demo/log2");
		assertFalse(log2.getJSONArray("biz").isEmpty());
		// The app.test array must equal the biz array of the same response.
		assertEquals(log2.getJSONArray("biz"), log2.getJSONObject("app").getJSONArray("test"));
		// The same path sent through call is expected to answer 400, unlike the GET above.
		assertEquals(400, code(call("/demo/log")));
	}

	@Test
	void buyAspect() throws Exception {
		// A fresh user starts with no bill and no sales, so every count below comes from this loop
		// alone.
		String userId = newUser().getString("userId");
		for (int i = 0; i < 2; i++) {
			AppResourceSold sold = new AppResourceSold();
			// A random id makes each iteration a separate sale.
			sold.setResourceSoldId(UUID.randomUUID().toString());
			sold.setUserId(userId);
			sold.setCreateTime(new Date());
			soldService.accretionResourceSold(sold);
		}
		// Two sales give paySum 2, one per call.
		assertEquals(2, billInfoService.findBy("userId", userId).getPaySum());
		// USER_IDS is static and keeps ids from the whole run, so only this user's entries are
		// counted.
		assertEquals(2, ResourceInterestServiceImpl.USER_IDS.stream().filter(userId::equals).count());
		assertTrue(soldService.findByUserId(userId).size() == 2);
	}
}
