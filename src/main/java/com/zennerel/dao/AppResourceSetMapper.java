/*
 * MyBatis mapper for AppResourceSet, adding a lookup by user id and an update of the advert flag.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceSet;

import org.apache.ibatis.annotations.Param;

public interface AppResourceSetMapper extends Mapper<AppResourceSet> {

	AppResourceSet getByUserId(String userId);
	
	void updateAdvert(@Param("userId") String userId,@Param("showAdvert") Boolean showAdvert);
}
