/*
 * MyBatis mapper for AppUserExtent, with only the inherited generic CRUD methods.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppUserExtent;

public interface AppUserExtentMapper extends Mapper<AppUserExtent> {
	
}
