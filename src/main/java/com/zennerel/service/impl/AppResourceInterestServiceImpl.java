/*
 * Saves a user's own interest and rescales the user's system-generated interests so that together
 * they fit within a total weight of one. The own interest gets the configured weight. System
 * interests (type 0) share the remainder, 1 minus that weight, and are rewritten only when their
 * current sum exceeds it.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceInterestMapper;
import com.zennerel.model.AppDataDictionary;
import com.zennerel.model.AppResourceInterest;
import com.zennerel.model.AppUser;
import com.zennerel.service.AppDataDictionaryService;
import com.zennerel.service.AppResourceInterestService;
import com.zennerel.service.AppUserService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceInterestServiceImpl extends AbstractService<AppResourceInterest> implements AppResourceInterestService {

    @Resource
    private AppResourceInterestMapper cResourceInterestMapper;
    
    @Resource
    private AppDataDictionaryService appDataDictionaryService;
    
    @Resource
    private AppUserService appUserService;
    
    /**
     * Weight given to each interest the user sets; 1 minus this value is the share left for system
     * interests.
     */
    @Value("${user.set.interest.weight}")
    private double weightSet;
    
    @Override
	public void addOwnInterest(AppResourceInterest appResourceInterest) throws ServiceException {

    	// A city without a province is completed from the dictionary, taking the name of the entry
    	// findPByCondition returns for the city name. The industry block below does the same for
    	// type from detail.
    	if(!StringUtils.isEmpty(appResourceInterest.getCity()) && StringUtils.isEmpty(appResourceInterest.getProvince())){
    		AppDataDictionary appDataDictionary = new AppDataDictionary();
    		appDataDictionary.setName(appResourceInterest.getCity());
    		appDataDictionary = appDataDictionaryService.findPByCondition(appDataDictionary);
    		appResourceInterest.setProvince(appDataDictionary.getName());
    	}
    	if(!StringUtils.isEmpty(appResourceInterest.getIndustryDetail()) && StringUtils.isEmpty(appResourceInterest.getIndustryType())){
    		AppDataDictionary appDataDictionary = new AppDataDictionary();
    		appDataDictionary.setName(appResourceInterest.getIndustryDetail());
    		appDataDictionary = appDataDictionaryService.findPByCondition(appDataDictionary);
    		appResourceInterest.setIndustryType(appDataDictionary.getName());
    	}
    	AppUser appUser = appUserService.findById(appResourceInterest.getUserId());
    	
    	appResourceInterest.setIsLast(true);
    	appResourceInterest.setInterestType(1);
    	double userWeight = weightSet;
        //给用户的权重赋值
        appResourceInterest.setWeight(userWeight);
    	appResourceInterest.setUserName(appUser.getName());
    	// Runs before save, so it acts only on the user's earlier own-interest rows, not the new
    	// one.
    	cResourceInterestMapper.updateUserOwnInterest(appResourceInterest.getUserId());
    	save(appResourceInterest);
    	
    	// The reload includes the row just saved, but only type 0 rows count toward the system
    	// sum.
    	List<AppResourceInterest> poList = cResourceInterestMapper.findLastByUserId(appResourceInterest.getUserId());
    	List<AppResourceInterest> resoutList = new ArrayList<>();
    	double othenWeight = 1 - userWeight;
        double sysAllWeight = 0;//原来系统的权重和
        for (AppResourceInterest resourceInterest : poList) {
            if (resourceInterest.getInterestType() == 0) {
                sysAllWeight = sysAllWeight + resourceInterest.getWeight();
            }
        }
        // Example: weight 0.4 leaves 0.6. Two system interests of 0.5 each sum to 1.0, which
        // exceeds 0.6, so each becomes round(0.5 × 0.6 × 100) × 0.01 = 0.3. A sum of 0.6 or less
        // rewrites nothing.
        if(sysAllWeight > othenWeight){
            //分解系统权重的兴趣
            for (AppResourceInterest resourceInterest : poList) {
                if (resourceInterest.getInterestType() == 0) {  //系统权重的兴趣

                    resourceInterest.setWeight(Math.round(resourceInterest.getWeight() * othenWeight * 100) * 0.01);
                    // Each rescaled copy loses its id before being saved, and the old system rows
                    // are first passed to updateSysInterestLast below.
                    resourceInterest.setId(null);
                    resoutList.add(resourceInterest);
                }
            }
            if(resoutList == null || resoutList.size() == 0){
                return;
            }
            //撤销兴趣为false
            cResourceInterestMapper.updateSysInterestLast(appResourceInterest.getUserId());
            //持久化
            save(resoutList);
    	}
    }
    
}
