/*
 * MyBatis mapper for AppResourceContacts, adding a list of VO rows for one resource customer.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceContacts;
import com.zennerel.model.vo.AppResourceContactsVO;

import java.util.List;

public interface AppResourceContactsMapper extends Mapper<AppResourceContacts> {
	
	public List<AppResourceContactsVO> findByResCustomerId(String resCustomerId);
}
