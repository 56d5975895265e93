/*
 * MyBatis mapper for AppAlipayData, with only the inherited generic CRUD methods.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppAlipayData;

public interface AppAlipayDataMapper extends Mapper<AppAlipayData>{

}
