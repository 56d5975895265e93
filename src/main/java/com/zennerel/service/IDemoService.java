/*
 * Declares two map-returning calls, one keyed by a String num, and extends nothing.
 */
package com.zennerel.service;

import java.util.Map;

public interface IDemoService {

	public Map<String, Object> getDemoCache(String num);

	public Map<String, Object> test2();
}
