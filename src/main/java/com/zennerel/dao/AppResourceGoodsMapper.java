/*
 * MyBatis mapper for AppResourceGoods, adding a search by sample object and a single lookup by
 * goods type.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppResourceGoods;

import java.util.List;

public interface AppResourceGoodsMapper extends Mapper<AppResourceGoods> {
	
	List<AppResourceGoods> findByCondition(AppResourceGoods goods);
	
	AppResourceGoods findByGoodsType(String goodsType);
}
