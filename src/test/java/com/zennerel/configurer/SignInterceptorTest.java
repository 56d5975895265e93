package com.zennerel.configurer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.appleframework.biz.message.service.impl.SmsCaptchaServiceImpl;
import com.zennerel.ApiTestBase;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

/** Outside the dev and test profiles each request needs its sign, made with the fixed or the user's secret. */
@TestPropertySource(properties = "spring.profiles.active=prod")
class SignInterceptorTest extends ApiTestBase {

	private static final String FIXED = "SIGN_SECRET_PLACEHOLDER";

	/** Calls with the name, value pairs and their sign: the MD5 of the sorted pairs and the secret. */
	private JSONObject signed(String url, String secret, String... params) throws Exception {
		TreeMap<String, String> sorted = new TreeMap<>();
		for (int i = 0; i < params.length; i += 2) {
			sorted.put(params[i], params[i + 1]);
		}
		List<String> pairs = new ArrayList<>();
		sorted.forEach((k, v) -> pairs.add(k + "=" + v));
		List<Object> all = new ArrayList<>(List.of(params));
		all.add("sign");
		all.add(DigestUtils.md5Hex(String.join("&", pairs) + secret).toUpperCase());
		return call(url, all.toArray());
	}

	@Test
	void requestsNeedTheirSign() throws Exception {
		assertEquals(400, code(call("/test/createSign", "pid", 1)));
		assertEquals(200, code(signed("/dataDictionary/findByPid", FIXED, "pid", "1")));
		assertEquals(400, code(signed("/dataDictionary/findByPid", FIXED + "0", "pid", "1")));
		assertEquals(400, code(call("/dataDictionary/findByPid", "pid", 1)));

		// the user's secret comes from login and cannot be made from the device id and user id alone
		String mobile = newMobile(), deviceId = "dev-" + mobile;
		signed("/login/getAuthenticode", FIXED, "code", "+86", "mobile", mobile, "deviceId", deviceId);
		String captcha = SmsCaptchaServiceImpl.CODES.get("saas:1:+86" + mobile).code();
		JSONObject login = signed("/login/reg", FIXED, "code", "+86", "mobile", mobile, "authenticode", captcha, "deviceId", deviceId)
				.getJSONObject("data");
		String userId = login.getJSONObject("userInfo").getString("userId");
		assertEquals(200, code(signed("/dataDictionary/findByPid", login.getString("secret"), "pid", "1", "userId", userId, "deviceId", deviceId)));
		String guessed = DigestUtils.md5Hex(deviceId + userId).toUpperCase();
		assertEquals(400, code(signed("/dataDictionary/findByPid", guessed, "pid", "1", "userId", userId, "deviceId", deviceId)));
	}
}
