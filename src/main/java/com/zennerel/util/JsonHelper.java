/*
 * Copies each top-level key of a json-lib JSONObject into a new HashMap; nested objects and arrays
 * stay json-lib values.
 */
package com.zennerel.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * JSON 对象转换
 */
public class JsonHelper {

	public static Map<String, Object> toMap(JSONObject json) {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<?> keys = json.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			map.put(key, json.get(key));
		}
		return map;
	}
}
