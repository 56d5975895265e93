/*
 * Holds the string names of the application's caches as shared constants, so code that stores into
 * a cache and code that reads from it use the same name.
 */
package com.zennerel.core;

public class AppCacheName {
	
	
	public static final String RESOURCE_CACHE = "resourceCache";
	public static final String RECOMMEND_CACHE = "recommendCache";
	public static final String HOUR_CACHE = "hourCache";
	public static final String HOUR_6_CACHE = "hour6Cache";
	public static final String DAY_CACHE = "dayCache";
	public static final String DEFAULT_CACHE = "defaultCache";
	public static final String CONTACT_CACHE = "contactCache";
	public static final String GOODS_CACHE = "goodsCache";
	
	public static final String SYS_SET_CACHE = "sysSetCache";
					

}
