package com.zennerel.configurer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.zennerel.ApiTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

/** Outside the dev and test profiles each request needs the sign that /test/createSign makes. */
@TestPropertySource(properties = "spring.profiles.active=prod")
class SignInterceptorTest extends ApiTestBase {

	@Test
	void requestsNeedTheirSign() throws Exception {
		JSONObject made = call("/test/createSign", "pid", 1).getJSONObject("data");
		assertEquals(200, code(call("/dataDictionary/findByPid", "pid", 1, "sign", made.getString("sign"))));
		assertEquals(400, code(call("/dataDictionary/findByPid", "pid", 1, "sign", "0" + made.getString("sign"))));
		assertEquals(400, code(call("/dataDictionary/findByPid", "pid", 2, "sign", made.getString("sign"))));
		assertEquals(400, code(call("/dataDictionary/findByPid", "pid", 1)));
	}
}
