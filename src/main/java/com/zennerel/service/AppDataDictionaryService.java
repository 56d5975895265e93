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
	 * @param deviceId 设备编号
	 * @param map 
	 */
	public Map<String,String> saveOrUpdateIndustryArea(String deviceId, Map<String,String> map);

    /**
     * <p>查找省、市的数据字典</p>
     * @param deviceId 设备编号
     */
	public Map<String, String> getIndustryArea(String deviceId);

    /**
     * <p>查询客户信息缓存</p>
     * @param id 
     */
    public AppDataDictionaryVO findCustoemrCodition(Integer id);
    
    /**
     * <p>查客户条件</p>
     * @param dic
     * @return
     */
    public AppDataDictionary findPByCondition(AppDataDictionary dic);
    
}
