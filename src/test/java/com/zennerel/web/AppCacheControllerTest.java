/*
 * Checks the Redis caches behind the cache and test endpoints by looking at the keys in Redis
 * directly. It fills the customer-condition, goods and settings caches, calls the clearing
 * endpoints and checks which keys are gone and that a value set through /test/setCache survives.
 * It ends with a check of /test/devuser against a local pay gateway.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import stubs.pay.AlipayGatewayStub;

class AppCacheControllerTest extends ApiTestBase {

	/**
	 * Key prefix of the goods cache: cache name, "::", the service class and a dot, then the
	 * method call text.
	 */
	private static final String GOODS = "goodsCache::class com.zennerel.service.impl.AppResourceGoodsServiceImpl.";

	@Autowired
	private StringRedisTemplate redis;

	@Test
	void cache() throws Exception {
		assertTrue(call("/test/setCache").getBooleanValue("data"));
		assertEquals("haha", call("/test/getCache").getString("data"));
		// clearRedis evicts only the four cached customer conditions, not the whole Redis db
		call("/dataDictionary/filterCustomerCondition");
		// The key is spelled as the cache stores it.
		assertTrue(redis.hasKey("dayCache::findCustoemrCodition(553)"));
		assertEquals(200, code(call("/cache/clearRedis")));
		assertFalse(redis.hasKey("dayCache::findCustoemrCodition(553)"));
		assertEquals("haha", call("/test/getCache").getString("data"));

		JSONObject goods = call("/test/findAllGoods").getJSONObject("data");
		assertTrue(goods.getJSONArray("goodList").size() >= 4);
		assertTrue(goods.getString("vipRight").contains("VIP"));
		assertTrue(redis.hasKey(GOODS + "findAllGoods()"));
		call("/test/deleteCache");
		assertFalse(redis.hasKey(GOODS + "findAllGoods()"));

		call("/test/findByGoodsType");
		assertTrue(redis.hasKey(GOODS + "findByGoodsType(VIP_YEAR)"));
		call("/dataDictionary/filterCondition"); // caches the filter settings
		assertEquals(200, code(call("/cache/deleCache")));
		assertFalse(redis.hasKey(GOODS + "findByGoodsType(VIP_YEAR)"));
		// deleCache also drops the filter setting cached two lines above.
		assertFalse(redis.hasKey("sysSetCache::class com.zennerel.service.impl.AppSysSetServiceImpl.appSysSet(filter_capital)"));

		// queries a trade at the pay gateway, which answers unpaid
		AppTradeOrderControllerTest.startStub(() -> AlipayGatewayStub.start(8090));
		assertFalse(call("/test/devuser").getBooleanValue("data"));
	}
}
