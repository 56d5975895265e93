/*
 * MyBatis mapper for AppCustomerMemo, looked up per user: by resource customer, as a list, as a
 * paged VO view, or as a count.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppCustomerMemo;
import com.zennerel.model.vo.AppCustomerMemoVO;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AppCustomerMemoMapper extends Mapper<AppCustomerMemo> {
	
	AppCustomerMemo getById(@Param("userId") String userId,@Param("resCustomerId") String resCustomerId);
	
	List<AppCustomerMemo> findByUserId(@Param("userId") String userId);
	
	/**
	 * All parameters arrive as one map, which the statement reads under the name menVo.
	 */
	Page<AppCustomerMemoVO> findByUser(@Param("menVo") Map<String, Object> menVo);
	
	Integer getRecordNum(@Param("userId") String userId);

}
