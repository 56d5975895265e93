/*
 * Signs a parameter map and checks that the same map validates while a changed value does not.
 */
package com.zennerel.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class WeixinPayUtilTest {

	@Test
	void signRoundTrip() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", "wx0001");
		params.put("mch_id", "10001");
		params.put("out_trade_no", "CH1700000000000123");
		params.put("total_fee", "1");
		// Empty, so createSign leaves it out; the sign is then put into the same map, which
		// checkIsSignValid ignores when recomputing.
		params.put("attach", "");
		params.put("sign", WeixinPayUtil.createSign(params, "merchantkey"));
		assertTrue(WeixinPayUtil.checkIsSignValid(params, "merchantkey"));

		params.put("total_fee", "100");
		assertFalse(WeixinPayUtil.checkIsSignValid(params, "merchantkey"));
	}
}
