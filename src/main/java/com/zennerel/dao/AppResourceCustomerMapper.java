/*
 * MyBatis mapper for AppResourceCustomer, returning VO rows by id, by a user's resource settings,
 * from bills, or by a free parameter map.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceCustomer;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.model.vo.AppResourceSetVO;
import com.github.pagehelper.Page;

import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AppResourceCustomerMapper extends Mapper<AppResourceCustomer> {
	
	public AppResourceCustomerVO getById(String id);
	
	/**
	 * Paged through PageHelper; the SQL reads the settings object under the name resourceSet.
	 */
	Page<AppResourceCustomerVO> findBySet(@Param("resourceSet") AppResourceSetVO set);  //按资源设置查找
	
	Page<AppResourceCustomerVO> findFromBill(@Param("resourceSet") AppResourceSetVO set);  //从用户账单中查找
	
	Page<AppResourceCustomerVO> find(@Param("paramMap") Map<String, Object> paramMap);
	
	public int getNewNormPoolCount();//获取新增的公海池数量
}
