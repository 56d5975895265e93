/*
 * Declares two map-returning calls, one keyed by a device id, and extends nothing.
 */
package com.zennerel.service;

import java.util.Map;

public interface IDemoService {

	public Map<String, Object> getDemoCache(String deviceId);

	public Map<String, Object> test2();
}
