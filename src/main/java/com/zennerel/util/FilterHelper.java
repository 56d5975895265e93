/*
 * Reads a bean's properties through its getters into a HashMap, leaving out empty values; the map
 * has no set order.
 */
package com.zennerel.util;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public class FilterHelper {

	/** The non-empty readable properties of a bean, keyed by property name. */
	public static Map<String, Object> getMapResult(Object bean) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			// Stopping at Object.class drops the class property; a null bean fails here and is
			// thrown as IllegalArgumentException.
			for (PropertyDescriptor pd : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
				if (pd.getReadMethod() == null) {
					continue;
				}
				Object value = pd.getReadMethod().invoke(bean);
				// Empty collections and blank strings such as " " are kept.
				if (value == null || "".equals(value) || (value.getClass().isArray() && Array.getLength(value) == 0)) {
					continue;
				}
				map.put(pd.getName(), value);
			}
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		return map;
	}
}
