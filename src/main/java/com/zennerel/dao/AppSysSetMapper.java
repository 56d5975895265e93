/*
 * MyBatis mapper for AppSysSet, adding a lookup of one setting by type.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppSysSet;

public interface AppSysSetMapper extends Mapper<AppSysSet> {
	AppSysSet getAppSysSetByType(String type);
}
