/*
 * MyBatis mapper for AppTradeOrder, with only the inherited generic CRUD methods.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppTradeOrder;

public interface AppTradeOrderMapper extends Mapper<AppTradeOrder> {
	
}
