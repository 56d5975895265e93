/*
 * Builds signed XML requests for WeChat Pay, posts them and checks the sign of each answer.
 * weiXinPrePay and weiXinOrderQuery fill request fields and hand them to post, which adds the
 * shared fields, signs with createSign, sends the XML and turns the answer into a map with
 * parseXml. The static settings are filled by Spring through the private @Value setters, so the
 * static methods need this component to have been created first.
 */
package com.zennerel.util;

import com.appleframework.exception.ServiceException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * WeChat pay (API v2): signed XML requests to the pay server and sign checks of its answers.
 */
@Component
public class WeixinPayUtil {

	private static Logger log = LoggerFactory.getLogger(WeixinPayUtil.class);

	/**
	 * One client shared by every post; HttpClient may be used from many threads.
	 */
	private static final HttpClient HTTP = HttpClient.newHttpClient();

	private static String server;
	private static String appId;
	private static String mchId;
	private static String key;
	private static String notifyUrl;

	@Value("${weixin.pay.server:http://127.0.0.1:8091}")
	private void setServer(String server) {
		WeixinPayUtil.server = server;
	}

	@Value("${weixin.app.pay.appId}")
	private void setAppId(String appId) {
		WeixinPayUtil.appId = appId;
	}

	@Value("${weixin.mch.id}")
	private void setMchId(String mchId) {
		WeixinPayUtil.mchId = mchId;
	}

	@Value("${weixin.key}")
	private void setKey(String key) {
		WeixinPayUtil.key = key;
	}

	/**
	 * Defaults to empty, and empty values are left out of both the sign and the XML, so no
	 * notify_url is sent then.
	 */
	@Value("${weixin.notify.url:}")
	private void setNotifyUrl(String notifyUrl) {
		WeixinPayUtil.notifyUrl = notifyUrl;
	}

	/** MD5 (upper-case hex) of the sorted non-empty key=value pairs except sign, joined by &, plus "&key=" + key. */
	public static String createSign(Map<String, Object> params, String key) {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts keys in string order; for example appid=wx, total_fee=1 and an empty
		// attach give "appid=wx&total_fee=1&key=K" before hashing.
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			if (e.getValue() != null && !"".equals(e.getValue().toString()) && !"sign".equals(e.getKey())) {
				sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		sb.append("key=").append(key);
		return DigestUtils.md5Hex(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
	}

	public static boolean checkIsSignValid(Map<String, Object> params, String key) {
		Object sign = params.get("sign");
		// A missing sign gives false; createSign skips the sign entry, so the map can be checked
		// as received.
		return sign != null && createSign(params, key).equals(sign.toString());
	}

	/** The child elements of the root, as name -> text. */
	public static Map<String, Object> parseXml(InputStream in) throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		// Only direct children of the root are read; text nodes between them are skipped, a nested
		// element's text is flattened, and a repeated name keeps its last value.
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				map.put(node.getNodeName(), node.getTextContent());
			}
		}
		return map;
	}

	/** Unified order of an APP payment; totalFee in fen. */
	public static Map<String, Object> weiXinPrePay(String ip, String body, String outTradeNo, Integer totalFee) throws ServiceException {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("body", body);
		params.put("out_trade_no", outTradeNo);
		params.put("total_fee", totalFee);
		params.put("spbill_create_ip", ip);
		params.put("notify_url", notifyUrl);
		params.put("trade_type", "APP");
		try {
			// Any exception from post, its sign failure included, becomes WEIXIN_PREPAY_ERROR
			// after logging.
			return post("/pay/unifiedorder", params);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw new ServiceException("WEIXIN_PREPAY_ERROR", "调用微信预支付服务失败");
		}
	}

	public static String getWeixinPrepayId(Map<String, Object> result) throws ServiceException {
		// A prepay answer counts only when both return_code and result_code are SUCCESS and
		// prepay_id is present; anything else is logged and thrown.
		if (!"SUCCESS".equals(result.get("return_code")) || !"SUCCESS".equals(result.get("result_code")) || result.get("prepay_id") == null) {
			log.error("微信预支付失败：" + result);
			throw new ServiceException("WEIXIN_PREPAY_FAILED", "微信预支付失败");
		}
		return result.get("prepay_id").toString();
	}

	/** Order query by WeChat transaction id if given, else by our trade number. */
	public static Map<String, Object> weiXinOrderQuery(String outTradeNo, String transactionId) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		// An empty transactionId counts as absent, so the query falls back to outTradeNo.
		if (transactionId != null && !transactionId.isEmpty()) {
			params.put("transaction_id", transactionId);
		} else {
			params.put("out_trade_no", outTradeNo);
		}
		return post("/pay/orderquery", params);
	}

	/** Adds appid, mch_id, nonce_str and sign, posts the XML and returns the answer, whose sign (if any) must be valid. */
	private static Map<String, Object> post(String path, Map<String, Object> params) throws Exception {
		// Shared fields go into the caller's map before signing, so the sign covers them;
		// nonce_str is 32 random digits and letters.
		params.put("appid", appId);
		params.put("mch_id", mchId);
		params.put("nonce_str", CommonUtil.createRandom(false, 32));
		params.put("sign", createSign(params, key));
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Same non-empty filter as createSign, so the XML carries exactly the signed fields.
			if (e.getValue() != null && !"".equals(e.getValue().toString())) {
				xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></").append(e.getKey()).append('>');
			}
		}
		xml.append("</xml>");
		HttpRequest request = HttpRequest.newBuilder(URI.create(server + path)).header("Content-Type", "text/xml; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(xml.toString(), StandardCharsets.UTF_8)).build();
		// The body is parsed whatever the HTTP status.
		byte[] answer = HTTP.send(request, HttpResponse.BodyHandlers.ofByteArray()).body();
		Map<String, Object> result = parseXml(new ByteArrayInputStream(answer));
		// When the answer carries a sign, it must match one made with the same key.
		if (result.get("sign") != null && !checkIsSignValid(result, key)) {
			throw new ServiceException("ERROR_WEIXIN_SIGN", "微信签名失败");
		}
		return result;
	}
}
