package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppDataDictionary;
import com.zennerel.model.vo.AppDataDictionaryVO;

import java.util.Map;

/**
 * 数据字典表
 */
public interface AppDataDictionaryService extends Service<AppDataDictionary> {
	
	/**
	 * <p>增加或修改省，市的数据字典，更新缓存</p>
	 * @param parentAreaCode 上一级地区编码
	 * @param area 
	 */
	public Map<String,String> saveOrUpdateIndustryArea(String parentAreaCode, Map<String,String> area);

    /**
     * <p>查找省、市的数据字典</p>
     * @param parentAreaCode 上一级地区编码
     */
	public Map<String, String> getIndustryArea(String parentAreaCode);

    /**
     * <p>查询客户信息缓存</p>
     * @param factor 
     */
    public AppDataDictionaryVO findCustoemrCodition(Integer factor);
    
    /**
     * <p>查客户条件</p>
     * @param dic
     * @return
     */
    public AppDataDictionary findPByCondition(AppDataDictionary dic);
    
}
