/*
 * MyBatis mapper for AppContacts, adding a VO search, memo and batch updates, and a lookup by user
 * and customer.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppContacts;
import com.zennerel.model.vo.AppContactsVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AppContactsMapper extends Mapper<AppContacts> {	

	List<AppContactsVO> findAppContacts(AppContactsVO search);
	
	void updateMemoInfo(@Param("userId") String userId,@Param("contacts") AppContacts contacts);
	
	void batchUpdateContacts(List<AppContacts> contacts);
	
	List<AppContactsVO> findByCustomerId(@Param("userId") String userId,@Param("customerId") String customerId);
}
