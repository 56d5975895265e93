/*
 * MyBatis mapper for AppCustomer, adding a duplicate check, a memo update and a detail lookup,
 * each tied to a user.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AppCustomerMapper extends Mapper<AppCustomer> {
	
	/**
	 * 查询是否存在该客户
	 * @param user
	 * @param customer
	 * @return
	 */
	List<AppCustomer> existCustomer(@Param("user") AppUser user,@Param("customer") AppCustomer customer);
	
	void updateMemoInfo(@Param("userId") String userId,@Param("customer") AppCustomer customer);
	
	/**
	 * Returns a single row; MyBatis throws TooManyResultsException if the query yields more than
	 * one.
	 */
	AppCustomer getCustomerInfo(@Param("userId") String userId,@Param("customerId") String customerId);

}
