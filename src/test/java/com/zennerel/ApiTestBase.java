package com.zennerel;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.appleframework.biz.message.service.impl.SmsCaptchaServiceImpl;
import java.util.concurrent.ThreadLocalRandom;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Runs requests through the whole program (MariaDB, Redis and the in-JVM Dubbo stand-ins). */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class ApiTestBase {

	@Autowired
	protected MockMvc mvc;

	/** Posts form parameters given as name, value pairs and answers the ApiResult as JSON. */
	protected JSONObject call(String url, Object... params) throws Exception {
		MockHttpServletRequestBuilder request = post(url);
		for (int i = 0; i < params.length; i += 2) {
			if (params[i + 1] != null) {
				request.param((String) params[i], String.valueOf(params[i + 1]));
			}
		}
		return JSON.parseObject(mvc.perform(request).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
	}

	protected static String newMobile() {
		return "139" + (10000000 + ThreadLocalRandom.current().nextInt(90000000));
	}

	/** Asks for an SMS code as the app does and answers the code that the stand-in keeps. */
	protected String captcha(String mobile) throws Exception {
		call("/login/getAuthenticode", "code", "+86", "mobile", mobile, "deviceId", "dev-" + mobile);
		return SmsCaptchaServiceImpl.CODES.get("saas:1:+86" + mobile).code();
	}

	/** Registers a new user by SMS code and answers its userInfo. */
	protected JSONObject newUser() throws Exception {
		String mobile = newMobile();
		JSONObject reg = call("/login/reg", "code", "+86", "mobile", mobile, "authenticode", captcha(mobile),
				"deviceId", "dev-" + mobile);
		return reg.getJSONObject("data").getJSONObject("userInfo");
	}

	protected static int code(JSONObject result) {
		return result.getIntValue("code");
	}
}
