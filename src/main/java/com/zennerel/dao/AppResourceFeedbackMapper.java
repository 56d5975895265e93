/*
 * MyBatis mapper for AppResourceFeedback, adding a one-row lookup by customer and user ids.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceFeedback;

import org.apache.ibatis.annotations.Param;

public interface AppResourceFeedbackMapper extends Mapper<AppResourceFeedback> {
	
	AppResourceFeedback getResourceFeedback(@Param("customerId") String customerId, @Param("userId") String userId);
	
}
