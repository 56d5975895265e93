/*
 * MyBatis mapper for AppDataDictionary, adding a lookup by pid, a VO by id, and one entry matched
 * from a sample object.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppDataDictionary;
import com.zennerel.model.vo.AppDataDictionaryVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AppDataDictionaryMapper extends Mapper<AppDataDictionary> {

	List<AppDataDictionary> findByPid(@Param("pid") Integer pid);

	AppDataDictionaryVO findCondition(@Param("id") Integer id);
	
	AppDataDictionary findPByCondition(AppDataDictionary appDataDictionary);
	
}
