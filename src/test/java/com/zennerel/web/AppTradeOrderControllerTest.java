/*
 * Tests Alipay and Weixin orders from creation through payment notices, against gateway servers
 * started on local ports 8090 and 8091 before any test in the class. Each test creates an order
 * and checks that its c_trade_order status is 0. It then sends notices with a wrong sign or
 * changed fields, which must leave status 0, and finally a valid notice, which must set status 1
 * and extend VIP from today. Side effects are read from the database through JdbcTemplate and from
 * static collections on the service classes. Notice signing uses the weixin key and Alipay seller
 * id injected from properties.
 */
package com.zennerel.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.internal.util.AlipaySignature;
import com.cogobuy.biz.crm.pojo.WUser;
import com.cogobuy.biz.crm.service.impl.SmsPushServiceImpl;
import com.cogobuy.biz.crm.service.impl.TradeOrderServiceImpl;
import com.cogobuy.biz.crm.service.impl.WeixinPushServiceImpl;
import com.cogobuy.biz.crm.service.impl.WeixinUserServiceImpl;
import com.zennerel.ApiTestBase;
import com.zennerel.util.WeixinPayUtil;
import java.net.BindException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import stubs.pay.AlipayGatewayStub;
import stubs.pay.WeixinPayStub;

class AppTradeOrderControllerTest extends ApiTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Used both to verify the pay parameters and to sign notices; a notice signed with any other
	 * key must be refused.
	 */
	@Value("${weixin.key}")
	private String weixinKey;

	/**
	 * A sync notice must carry this seller_id; without it, the endpoint answers with the message
	 * checked below.
	 */
	@Value("${alipay.pid}")
	private String sellerId;

	@BeforeAll
	static void startPayStubs() throws Exception {
		// The ports are fixed, so each must be free or already held by the same server.
		startStub(() -> AlipayGatewayStub.start(8090));
		startStub(() -> WeixinPayStub.start(8091));
	}

	/** Another test class in this JVM may have started it already. */
	static void startStub(Callable<?> start) throws Exception {
		// Only BindException is swallowed; any other failure from start propagates and fails the
		// setup.
		try {
			start.call();
		} catch (BindException alreadyStarted) {
			// in use by the same stand-in
		}
	}

	/**
	 * Returns the body as plain text, because the notice endpoints answer with words such as
	 * success or fail, or with XML.
	 */
	private String raw(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse().getContentAsString();
	}

	private int orderStatus(String tradeNo) {
		// Expects exactly one row per trade number; in these tests, status is 0 before payment and
		// 1 after a valid notice.
		return jdbc.queryForObject("SELECT order_status FROM c_trade_order WHERE trade_no = ?", Integer.class, tradeNo);
	}

	private LocalDate vipExpiry(String userId) {
		// Drops the time part, so the comparisons with LocalDate.now() ignore the time of day.
		return jdbc.queryForObject("SELECT vip_expiration_date FROM b_user_extent WHERE user_id = ?", java.sql.Timestamp.class, userId)
				.toLocalDateTime().toLocalDate();
	}

	@Test
	void alipayOrderAndNotices() throws Exception {
		String userId = newUser().getString("userId");
		// An unknown goods type fails with 400.
		assertEquals(400, code(call("/tradeOrder/createAliTradeOrder", "userId", userId, "goodsType", "NO_SUCH_GOODS")));
		JSONObject created = call("/tradeOrder/createAliTradeOrder", "userId", userId, "goodsType", "VIP_THREE_MON");
		assertEquals(200, code(created));
		String orderString = URLDecoder.decode(created.getString("data"), StandardCharsets.UTF_8);
		assertTrue(orderString.contains("sign_type=RSA2") && orderString.contains("&sign="));
		// The decoded order string embeds a JSON field out_trade_no holding CH followed by digits,
		// which is the trade number.
		Matcher m = Pattern.compile("\"out_trade_no\":\"(CH\\d+)\"").matcher(orderString);
		assertTrue(m.find());
		String tradeNo = m.group(1);
		assertEquals(0, orderStatus(tradeNo));
		// compareTo ignores scale, so a stored 68.00 still equals 68.
		assertEquals(0, jdbc.queryForObject("SELECT order_amount FROM c_trade_order WHERE trade_no = ?", java.math.BigDecimal.class, tradeNo)
				.compareTo(new java.math.BigDecimal("68")));

		// sync notice (app client result): signed by the gateway key; the gateway query still says unpaid
		String content = "{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\"" + tradeNo
				+ "\",\"trade_no\":\"2026000001\",\"total_amount\":\"68.00\",\"seller_id\":\"" + sellerId + "\"}";
		// The signature is made over content plus a trailing space, so it does not match content
		// and the check fails.
		String badSync = "{\"alipay_trade_app_pay_response\":" + content + ",\"sign\":\"" + AlipayGatewayStub.sign(content + " ") + "\"}";
		assertEquals(400, code(call("/tradeOrder/verifyAlipaySyncNotice", "returnStr", badSync)));
		String goodSync = "{\"alipay_trade_app_pay_response\":" + content + ",\"sign\":\"" + AlipayGatewayStub.sign(content) + "\"}";
		// A correctly signed sync notice still returns 400 with data false, and the order stays at
		// status 0.
		JSONObject unpaid = call("/tradeOrder/verifyAlipaySyncNotice", "returnStr", goodSync);
		assertEquals(400, code(unpaid));
		assertFalse(unpaid.getBooleanValue("data"));
		// seller_id is removed and the rest is re-signed, so only the missing seller id causes the
		// error.
		String noSeller = content.replace(",\"seller_id\":\"" + sellerId + "\"", "");
		assertEquals("支付宝用户号为空", call("/tradeOrder/verifyAlipaySyncNotice", "returnStr",
				"{\"alipay_trade_app_pay_response\":" + noSeller + ",\"sign\":\"" + AlipayGatewayStub.sign(noSeller) + "\"}").getString("message"));
		assertEquals(0, orderStatus(tradeNo));

		// async notice: a bad sign is answered fail and changes nothing
		Map<String, String> notice = new HashMap<>();
		notice.put("out_trade_no", tradeNo);
		notice.put("trade_no", "2026000001");
		notice.put("total_amount", "68.00");
		notice.put("trade_status", "TRADE_SUCCESS");
		notice.put("seller_id", sellerId);
		notice.put("notify_id", "n-" + tradeNo);
		notice.put("buyer_id", "2088000000000099");
		// The sign covers the notice fields in the form that getSignCheckContentV1 builds, and the
		// same sign is sent with both requests below.
		String sign = AlipayGatewayStub.sign(AlipaySignature.getSignCheckContentV1(notice));
		MockHttpServletRequestBuilder bad = post("/tradeOrder/alipayAsyncNotice").param("sign", sign).param("sign_type", "RSA2");
		// Only total_amount is altered (0.01 instead of 68.00), so the sent fields no longer match
		// the sign and the endpoint answers fail.
		notice.forEach((k, v) -> bad.param(k, k.equals("total_amount") ? "0.01" : v));
		assertEquals("fail", raw(bad));
		assertEquals(0, orderStatus(tradeNo));

		MockHttpServletRequestBuilder good = post("/tradeOrder/alipayAsyncNotice").param("sign", sign).param("sign_type", "RSA2");
		notice.forEach((k, v) -> good.param(k, v));
		// With the original fields the check passes, the order turns to status 1, and VIP runs
		// three months from today.
		assertEquals("success", raw(good));
		assertEquals(1, orderStatus(tradeNo));
		assertEquals(LocalDate.now().plusMonths(3), vipExpiry(userId));
		JSONObject rights = call("/user/findVipRights", "userId", userId).getJSONObject("data");
		assertEquals(LocalDate.now().plusMonths(3).toString(), rights.getString("vipExpirationDate"));
		assertEquals("ALIPAY_APP", rights.getJSONArray("soldRecord").getJSONObject(0).getString("tradeType"));
		// Payment must also leave an SMS push record, a cache update for the user, a pay_sum of 1
		// and the buyer id in c_alipay_data.
		assertTrue(SmsPushServiceImpl.OPEN_VIP.stream().anyMatch(s -> userId.equals(s.userId())));
		assertTrue(TradeOrderServiceImpl.CACHE_UPDATES.contains(userId));
		assertEquals(1, jdbc.queryForObject("SELECT pay_sum FROM c_user_bill_info WHERE user_id = ?", Integer.class, userId));
		assertEquals("2088000000000099", jdbc.queryForObject("SELECT buyer_id FROM c_alipay_data WHERE out_trade_no = ? AND total_amount = 68", String.class, tradeNo));
		// a repeated notice is acknowledged without a second VIP period
		assertEquals("success", raw(good));
		assertEquals(LocalDate.now().plusMonths(3), vipExpiry(userId));
	}

	@Test
	void weixinOrderQueryAndNotice() throws Exception {
		String userId = newUser().getString("userId");
		WUser bound = new WUser();
		bound.setOpenId("openid-" + userId);
		// Binds an open id to the user in the static BOUND map; the push check at the end looks
		// for this open id.
		WeixinUserServiceImpl.BOUND.put(userId, bound);
		// Without userId, the order fails with 400.
		assertEquals(400, code(call("/tradeOrder/createWeiXinTradeOrder", "goodsType", "VIP_ONE_MON")));
		JSONObject created = call("/tradeOrder/createWeiXinTradeOrder", "userId", userId, "goodsType", "VIP_ONE_MON").getJSONObject("data");
		String tradeNo = created.getString("outTradeNo");
		Map<String, Object> payParam = created.getJSONObject("payParam").getInnerMap();
		// prepayid must be the one the Weixin server recorded for this trade number, and payParam
		// must verify with the configured key.
		assertEquals(WeixinPayStub.PREPAY_IDS.get(tradeNo), payParam.get("prepayid"));
		assertEquals("Sign=WXPay", payParam.get("package"));
		assertTrue(WeixinPayUtil.checkIsSignValid(payParam, weixinKey));
		assertEquals(0, orderStatus(tradeNo));

		JSONObject query = call("/tradeOrder/weiXinOrderQuery", "outTradeNo", tradeNo).getJSONObject("data");
		// Straight after creation, the order query reports NOTPAY.
		assertEquals("NOTPAY", query.getString("trade_state"));
		assertEquals(tradeNo, query.getString("out_trade_no"));

		// TreeMap keeps the keys sorted, so the XML built from it lists the fields in key order.
		Map<String, Object> notice = new TreeMap<>();
		for (String[] kv : new String[][] { { "appid", "wx0000000000000001" }, { "bank_type", "CFT" }, { "cash_fee", "990" },
				{ "mch_id", "1900000001" }, { "nonce_str", "n" + tradeNo }, { "openid", bound.getOpenId() }, { "out_trade_no", tradeNo },
				{ "result_code", "SUCCESS" }, { "return_code", "SUCCESS" }, { "time_end", "20260101120000" }, { "total_fee", "990" },
				{ "trade_type", "APP" }, { "transaction_id", "4200" + tradeNo } }) {
			notice.put(kv[0], kv[1]);
		}
		// A sign made with the key plus one extra character must be refused: the reply lacks
		// SUCCESS and the order stays at status 0.
		notice.put("sign", WeixinPayUtil.createSign(notice, weixinKey + "x"));
		assertFalse(raw(post("/tradeOrder/weixinNotice").content(xml(notice))).contains("SUCCESS"));
		assertEquals(0, orderStatus(tradeNo));

		// Replacing the sign with one made from the configured key makes the same notice accepted.
		notice.put("sign", WeixinPayUtil.createSign(notice, weixinKey));
		assertTrue(raw(post("/tradeOrder/weixinNotice").content(xml(notice))).contains("<return_code><![CDATA[SUCCESS]]>"));
		assertEquals(1, orderStatus(tradeNo));
		assertEquals(LocalDate.now().plusMonths(1), vipExpiry(userId));
		assertTrue(SmsPushServiceImpl.OPEN_VIP.stream().anyMatch(s -> userId.equals(s.userId())));
		assertTrue(WeixinPushServiceImpl.OPEN_VIP_MSGS.stream().anyMatch(v -> bound.getOpenId().equals(v.getOpenId())));
		// Exactly one Weixin payment row is stored for the trade number.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM c_weixin_data WHERE out_trade_no = ?", Integer.class, tradeNo));
	}

	/**
	 * Emits one element per map entry in iteration order, each value inside CDATA; for example,
	 * key a with value 1 gives <xml><a><![CDATA[1]]></a></xml>.
	 */
	private static String xml(Map<String, Object> fields) {
		StringBuilder xml = new StringBuilder("<xml>");
		fields.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
		return xml.append("</xml>").toString();
	}
}
