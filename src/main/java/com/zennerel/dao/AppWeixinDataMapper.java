/*
 * MyBatis mapper for AppWeixinData, with only the inherited generic CRUD methods.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppWeixinData;

public interface AppWeixinDataMapper extends Mapper<AppWeixinData> {
}
