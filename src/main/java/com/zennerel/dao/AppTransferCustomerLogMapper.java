/*
 * MyBatis mapper for AppTransferCustomerLog, redeclaring the inherited insert for log rows.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppTransferCustomerLog;

public interface AppTransferCustomerLogMapper extends Mapper<AppTransferCustomerLog>{
	@Override
	int insert(AppTransferCustomerLog appTransferCustomerLog);
}
