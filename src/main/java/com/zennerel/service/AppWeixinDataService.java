/*
 * Types the generic Service contract to AppWeixinData and adds no methods.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppWeixinData;

public interface AppWeixinDataService extends Service<AppWeixinData> {

}
