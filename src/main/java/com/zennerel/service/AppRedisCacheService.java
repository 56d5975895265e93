/*
 * Declares one cache-clearing call keyed by an Integer dictionary id, without extending Service.
 */
package com.zennerel.service;

public interface AppRedisCacheService {
	
	public void clearCustoemrCoditionCache(Integer id);
	
}
