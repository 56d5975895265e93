/*
 * Binds the generic Service contract to AppAlipayData and adds no methods of its own.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppAlipayData;

public interface AppAlipayDataService extends Service<AppAlipayData> {

}
