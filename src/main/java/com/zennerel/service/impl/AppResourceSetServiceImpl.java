/*
 * Reads and updates a user's resource preferences: industry types and details, provinces and
 * cities, each stored as a comma-separated string. Reads try the remote Dubbo IResourceSetService
 * first and fall back to the local mapper. Updates start from getByUserId, sort each list, write
 * the row locally (a new one when the user has none), ask the remote service to refresh its cache
 * for the user and record a log entry. transformVo turns the stored strings into arrays for the
 * view object.
 */
package com.zennerel.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.model.ResourceSetVO;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.pojo.CResourceSetLog;
import com.cogobuy.biz.crm.service.IResourceSetLogService;
import com.cogobuy.biz.crm.service.IResourceSetService;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceSetMapper;
import com.zennerel.model.AppResourceSet;
import com.zennerel.model.vo.AppResourceSetVO;
import com.zennerel.service.AppRedisCacheService;
import com.zennerel.service.AppResourceSetService;

import java.util.Arrays;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceSetServiceImpl extends AbstractService<AppResourceSet> implements AppResourceSetService {

    private Logger log = LoggerFactory.getLogger(AppResourceSetServiceImpl.class);

    @Resource
    private AppResourceSetMapper cResourceSetMapper;

    /**
     * check = false lets the application start even when no provider of this service is available;
     * calls then fail only when invoked.
     */
    @Reference(check = false, version = "1.0")
    private IResourceSetService iResourceSetService;

    @Reference(check = false, version = "1.0")
    private IResourceSetLogService resourceSetLogService;

    @Resource
    private AppRedisCacheService redisCacheService;

    @Override
    public AppResourceSetVO getByUserId(String userId) {
    	BUser user = new BUser();
        user.setUserId(userId);
        // The remote result wins whenever it is non-null; the local table is read only when the
        // remote service returns null.
        ResourceSetVO resourceSetVO = iResourceSetService.getByUser(user);
        AppResourceSetVO appResourceSetVO = new AppResourceSetVO();
        if (resourceSetVO == null) {
            AppResourceSet resourceSet = cResourceSetMapper.getByUserId(userId);
            // A missing local row gives null here, since transformVo returns null for null input.
            appResourceSetVO = this.transformVo(resourceSet);
        } else {
        	// Only properties with matching names and compatible types are copied from the remote
        	// VO.
        	BeanUtils.copyProperties(resourceSetVO,appResourceSetVO);
        }
        return appResourceSetVO;
    }

    @Override
    public AppResourceSetVO updateResourceSet(AppResourceSet resourceSet) {
    	// The returned view object is used directly as the entity to update, which the assignment
    	// shows is an AppResourceSet subtype.
    	AppResourceSet oldSet = this.getByUserId(resourceSet.getUserId());
    	// A user with no stored settings gets a new row.
    	boolean isNew = oldSet == null;
    	if (isNew) {
    		oldSet = new AppResourceSet();
    		oldSet.setUserId(resourceSet.getUserId());
    	}
        StringBuffer industryType = new StringBuffer();
        StringBuffer industryDetail = new StringBuffer();
        StringBuffer province = new StringBuffer();
        StringBuffer city = new StringBuffer();
        // One length variable serves all four blocks and is reassigned in each before its loop.
        int arrayLenth = 0;
        // Each list is split on commas, sorted and rejoined, e.g. "b,c,a" becomes "a,b,c". An
        // empty or null field leaves its buffer empty, so an empty string, not null, is stored.
        if (!StringUtils.isEmpty(resourceSet.getIndustryType())) {
            String[] industryTypes = resourceSet.getIndustryType().split(",");
            Arrays.sort(industryTypes);
            arrayLenth = industryTypes.length;
            for (int i = 0; i < arrayLenth; i++) {
                if (i > 0) {
                    industryType.append(",");
                }
                industryType.append(industryTypes[i]);
            }
        }
        if (!StringUtils.isEmpty(resourceSet.getIndustryDetail())) {
            String[] industryDetails = resourceSet.getIndustryDetail().split(",");
            Arrays.sort(industryDetails);
            arrayLenth = industryDetails.length;
            for (int i = 0; i < arrayLenth; i++) {
                if (i > 0) {
                    industryDetail.append(",");
                }
                industryDetail.append(industryDetails[i]);
            }
        }
        if (!StringUtils.isEmpty(resourceSet.getProvince())) {
            String[] provinces = resourceSet.getProvince().split(",");
            // Only provinces are sorted case-insensitively; the other three lists use natural
            // String order, where uppercase letters sort before lowercase.
            Arrays.sort(provinces, String.CASE_INSENSITIVE_ORDER);
            arrayLenth = provinces.length;
            for (int i = 0; i < arrayLenth; i++) {
                if (i > 0) {
                    province.append(",");
                }
                province.append(provinces[i]);
            }
        }
        if (!StringUtils.isEmpty(resourceSet.getCity())) {
            String[] citys = resourceSet.getCity().split(",");
            Arrays.sort(citys);
            arrayLenth = citys.length;
            for (int i = 0; i < arrayLenth; i++) {
                if (i > 0) {
                    city.append(",");
                }
                city.append(citys[i]);
            }
        }
        oldSet.setIndustryType(industryType.toString());
        oldSet.setIndustryDetail(industryDetail.toString());
        oldSet.setProvince(province.toString());
        oldSet.setCity(city.toString());
        oldSet.setUpdateTime(new Date());
        if (isNew) {
            save(oldSet);
        } else {
            update(oldSet);
        }
        // Asks the remote service to refresh its cached settings for this user once the local row
        // has been updated.
        iResourceSetService.updateResourceSetCache(resourceSet.getUserId());
        // The log records the values as submitted, before sorting.
        this.addLog(resourceSet);
        return this.transformVo(oldSet);
    }

    /**
     * 添加资源设置日志
     *
     * @param resourceSet
     */
    private void addLog(AppResourceSet resourceSet) {
        // Any failure of the remote log call is caught and logged, so it never aborts the settings
        // update.
        try {
            CResourceSetLog resourceSetLog = new CResourceSetLog();
            resourceSetLog.setUserId(resourceSet.getUserId());
            resourceSetLog.setIndustryType(resourceSet.getIndustryType());
            resourceSetLog.setIndustryDetail(resourceSet.getIndustryDetail());
            resourceSetLog.setProvince(resourceSet.getProvince());
            resourceSetLog.setCity(resourceSet.getCity());
            resourceSetLogService.addEntity(resourceSetLog);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
    }

    @Override
    public AppResourceSetVO transformVo(AppResourceSet resourceSet) {
    	AppResourceSetVO resourceSetVO = new AppResourceSetVO();
        // Null input returns null.
        if(resourceSet == null){
            return null;
        }
        BeanUtils.copyProperties(resourceSet, resourceSetVO);
        // Empty or null fields leave the matching array unset; otherwise, e.g., "a,b" becomes
        // ["a","b"].
        if (StringUtils.isNotEmpty(resourceSet.getIndustryType())) {
        	resourceSetVO.setIndustryTypes(resourceSet.getIndustryType().split(","));
        }
        if (StringUtils.isNotEmpty(resourceSet.getProvince())) {
        	resourceSetVO.setProvinces(resourceSet.getProvince().split(","));
        }
        if (StringUtils.isNotEmpty(resourceSet.getIndustryDetail())) {
        	resourceSetVO.setIndustryDetails(resourceSet.getIndustryDetail().split(","));
        }
        if (StringUtils.isNotEmpty(resourceSet.getCity())) {
        	resourceSetVO.setCitys(resourceSet.getCity().split(","));
        }
        return resourceSetVO;
    }

	@Override
	public void updateAdvert(String userId, Boolean showAdvert) {
		// Sets the advert flag directly through the mapper, without calling the remote service or
		// refreshing its cache.
		cResourceSetMapper.updateAdvert(userId,showAdvert);
	}

}
