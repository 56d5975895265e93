/*
 * Serves the payment page's goods list and single goods by type, both through the Spring
 * "goodsCache". findAllGoods combines the mapper's goods list with a VIP rights text. That text is
 * built from the "vip_right" system setting, with its newNormPoolCount placeholder filled from the
 * customer service. deleteAllGoodsCache clears every entry in that cache, including those stored
 * by findByGoodsType.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceGoodsMapper;
import com.zennerel.model.AppResourceGoods;
import com.zennerel.model.AppSysSet;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppResourceGoodsService;
import com.zennerel.service.AppSysSetService;
import com.zennerel.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceGoodsServiceImpl extends AbstractService<AppResourceGoods> implements AppResourceGoodsService {
	
	private final Logger log = LoggerFactory.getLogger(getClass());
	 
	@Resource
	private AppResourceGoodsMapper cResourceGoodsMapper;
	
	@Resource
	private AppSysSetService appSysSetService;
	
	@Resource
	private AppResourceCustomerService appResourceCustomerService;

	@Override
	public List<AppResourceGoods> findByCondition(AppResourceGoods appResourceGoods) throws Exception {
        return cResourceGoodsMapper.findByCondition(appResourceGoods);
	}

	@Override
    @Cacheable(value = "goodsCache", key = "targetClass+'.findAllGoods()'")
	public Map<String, Object> findAllGoods(AppResourceGoods appResourceGoods) throws Exception {
		// Logged only on a cache miss, because a hit returns the stored map without entering the
		// method.
		log.info("穿透查询支付页商品列表详情");
		Map<String, Object> resultMap = new HashMap<>();
		List<AppResourceGoods> list = cResourceGoodsMapper.findByCondition(appResourceGoods);
		resultMap.put("goodList", list);
		
		int count = appResourceCustomerService.getNewNormPoolCount();
        AppSysSet appSysSet = appSysSetService.findById("vip_right");
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("newNormPoolCount", String.valueOf(count));
        // vipRight stays null in the map when no vip_right setting exists.
        String vipRight = null;
        if (appSysSet != null) {
            vipRight = CommonUtil.buildContentByTemplate(appSysSet.getValue(), paramMap);
        }
        resultMap.put("vipRight", vipRight);
		return resultMap;
	}

	@Override
	@CacheEvict(value = "goodsCache", allEntries = true)
	public void deleteAllGoodsCache() {
		log.info("请除商品列表详情缓存");
		
	}
	
	@Override
    @Cacheable(value = "goodsCache", key = "targetClass+'.findByGoodsType('+#goodsType+')'")
	public AppResourceGoods findByGoodsType(String goodsType) throws ServiceException{
		log.info("穿透查询类型对应的商品type：{}",goodsType);
		return cResourceGoodsMapper.findByGoodsType(goodsType);
	}

}
