/*
 * MyBatis mapper for AppResourceBill, adding a single-bill lookup by customer and user.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceBill;

import org.apache.ibatis.annotations.Param;

public interface AppResourceBillMapper extends Mapper<AppResourceBill> {
	
	AppResourceBill getByCustIdAndUserId(@Param("customerId") String customerId,@Param("userId") String userId);

}
