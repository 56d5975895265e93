/*
 * Starts the whole program on a random port and sends real HTTP form posts through
 * TestRestTemplate, checking that a known endpoint and an unknown path both answer in the
 * program's JSON result form.
 */
package com.zennerel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.util.LinkedMultiValueMap;

/** The program starts on a port and answers as the README's curl does. */
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
class ApplicationTest {

	@Autowired
	private TestRestTemplate rest;

	@Test
	void startsAndAnswers() {
		LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("a", "1");
		// The answer must carry code 200 and a non-null data.sign for the single field a=1.
		JSONObject made = JSON.parseObject(rest.postForObject("/test/createSign", form, String.class));
		assertEquals(200, made.getIntValue("code"));
		assertNotNull(made.getJSONObject("data").getString("sign"));
		// An unknown path still gives a JSON body, with code 404 inside it.
		assertEquals(404, JSON.parseObject(rest.postForObject("/no/such/path", form, String.class)).getIntValue("code"));
	}
}
