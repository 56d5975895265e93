/*
 * Holds Alipay SDK settings as static fields that Spring fills in through @Value setters on this
 * component, and offers static helpers built on them. The client is built lazily on the first
 * getAlipayClient call from those fields, so the bean must be initialized before any helper runs.
 * The helpers check RSA2 signatures with the configured public key, query a trade's payment
 * status, turn notification request arrays into a flat map and generate merchant trade numbers.
 */
package com.zennerel.util;

import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeQueryModel;
import com.alipay.api.internal.util.AlipaySignature;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.response.AlipayTradeQueryResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class AliPayUtil {
	
	private static Logger log = LoggerFactory.getLogger(AliPayUtil.class);
	
	/**
	 * Stays null until the first getAlipayClient call builds it; later calls reuse it.
	 */
	private static AlipayClient alipayClient;
	
	public static String CHARSET = "UTF-8";
	
	public static String SIGNTYPE = "RSA2";
	
	private static String domain;
	
	private static String appId;
	
	private static String privateKey;
	
	private static String publicKey;
	
	/**
	 * Spring calls these private setters on the bean instance, and they copy each value into a
	 * static field that the static methods read.
	 */
	@Value("${alipay.open.api.domain}")
    private void setDomain(String domain) {
    	AliPayUtil.domain = domain;
    }
	
	@Value("${alipay.appId}")
    private void setAppId(String appId) {
    	AliPayUtil.appId = appId;
    }
	
	@Value("${alipay.rsa2.app.private.key}")
    private void setPrivateKey(String privateKey) {
    	AliPayUtil.privateKey = privateKey;
    }
	
	@Value("${alipay.rsa2.public.key}")
    private void setPublicKey(String publicKey) {
    	AliPayUtil.publicKey = publicKey;
    }
	
	public static AlipayClient getAlipayClient() {
		if(alipayClient == null) {
			init();
		}
		return alipayClient;
	}
	
	private static void init () {
		log.info("domain:"+ domain);
		// Sets JSON format, UTF-8 and RSA2: the app private key signs requests and the public key
		// checks responses.
		alipayClient = new DefaultAlipayClient(domain, appId, privateKey, "json",
				CHARSET, publicKey, SIGNTYPE);
		log.info("初始化alipayClient");
	}
	
	/**
	 * Checks a notification's parameter map, as built by getNoticeParams, against its signature
	 * using the configured public key.
	 */
	public static boolean verify(Map<String, String> params) throws AlipayApiException {
		boolean signVerified = AlipaySignature.rsaCheckV1(params, publicKey, CHARSET, SIGNTYPE); //调用SDK验证签名
		return signVerified;
	}
	
	public static boolean verify(String content, String sign) throws AlipayApiException {
		boolean signVerified = AlipaySignature.rsaCheck(content, sign, publicKey, CHARSET, SIGNTYPE);
		return signVerified;
	}
	
	/**
	 * Returns true only for TRADE_FINISHED or TRADE_SUCCESS. Any other status, a missing status,
	 * or a logged AlipayApiException gives false.
	 */
	public static boolean alipayQuery(String outTradeNo, String tradeNo) {
		
		AlipayClient alipayClient = getAlipayClient();
		
		AlipayTradeQueryRequest alipayRequest = new AlipayTradeQueryRequest();
		AlipayTradeQueryModel model = new AlipayTradeQueryModel();
		model.setOutTradeNo(outTradeNo);
		model.setTradeNo(tradeNo);
		alipayRequest.setBizModel(model);
		// 通过alipayClient调用API，获得对应的response类
		try{
			AlipayTradeQueryResponse alipayResponse = alipayClient.execute(alipayRequest);
			// 根据response中的结果继续业务逻辑处理
			String body = alipayResponse.getBody();
			// The body is parsed in two steps: the outer object first, then its
			// alipay_trade_query_response member, from which trade_status is read.
			JSONObject json = JSONObject.fromObject(body);
			Map<String, Object> map = JsonHelper.toMap(json);
			
			JSONObject result = JSONObject.fromObject(map.get("alipay_trade_query_response"));
			Map<String, Object> datamap = JsonHelper.toMap(result);
			
			String tradeStatus = (String) datamap.get("trade_status");
			if(StringUtils.equals(tradeStatus, "TRADE_FINISHED") || StringUtils.equals(tradeStatus, "TRADE_SUCCESS")){
				return true;
			}
		} catch (AlipayApiException e) {
			log.error(e.getMessage(), e);
		}
		
		return false;
	}
	
	/**
	 * 获取支付宝POST过来反馈信息 
	 * @param requestParams
	 * @return
	 */
	public static Map<String, String> getNoticeParams(Map<String, String[]> requestParams){
		// When a name has several values they are joined with commas, e.g. ["1","2"] becomes
		// "1,2". A single value is copied unchanged, and an empty array gives an empty string.
		Map<String, String> params = new HashMap<String, String>();
		Iterator<String> iter = requestParams.keySet().iterator();
		while (iter.hasNext()) {
			String name = iter.next();
			String[] values = requestParams.get(name);
			String valueStr = "";
			for (int i = 0; i < values.length; i++) {
				valueStr = (i == values.length - 1) ? valueStr + values[i]
						: valueStr + values[i] + ",";
			}
			params.put(name, valueStr);
		}
		return params;
	}
	
	public static String getTradeNo() {
		// The number is "CH" followed by the current epoch milliseconds and a four-character
		// random suffix, so uniqueness rests on the clock plus that suffix.
		return "CH" + System.currentTimeMillis() + CommonUtil.createRandom(true, 4);
	}

}
