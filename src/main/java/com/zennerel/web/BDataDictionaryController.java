/*
 * Serves data dictionary lookups and stores a device's industry and area choices. Dictionary reads
 * go to a remote CRM IDataDictionaryService reached through a Dubbo reference. Device choices and
 * customer filter entries go through the local AppDataDictionaryService, and system settings come
 * from AppSysSetService. The two filter endpoints include the establish and capital options only
 * when a setting row of the matching type exists.
 */
package com.zennerel.web;

import com.alibaba.dubbo.config.annotation.Reference;
import com.cogobuy.biz.crm.model.BDataDictionaryVO;
import com.cogobuy.biz.crm.pojo.BDataDictionary;
import com.cogobuy.biz.crm.service.IDataDictionaryService;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppSysSet;
import com.zennerel.model.vo.AppDataDictionaryVO;
import com.zennerel.service.AppDataDictionaryService;
import com.zennerel.service.AppSysSetService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/dataDictionary")
public class BDataDictionaryController {

	/**
	 * With check=false, startup does not fail when no provider for version 1.0 is available; calls
	 * fail only when they are made.
	 */
	@Reference(check = false,version="1.0")
	private IDataDictionaryService dataDictionaryService;//数据字典crm
	@Resource
	private AppDataDictionaryService bDataDictionaryService;
	@Resource
	private AppSysSetService sysSetService;
	
	/**
	 * 根据pid查询子数据字典
	 */
	@PostMapping("/findByPid")
	public ApiResult findByPid(Integer pid){
		List<BDataDictionary> list = dataDictionaryService.findListByPid(pid);
		return ResultGenerator.genSuccessResult(list);
	}
	
	/**
	 * 经营范围（行业+地区）
	 */
	@PostMapping("/findIndustryArea")
	public ApiResult findIndustryArea(Integer pid){
		List<BDataDictionaryVO> list = dataDictionaryService.findIndustryArea(pid);
		return ResultGenerator.genSuccessResult(list);
	}
	
	/**
	 * 保存或修改行业/区域数据
	 */
	@PostMapping("/saveOrUpdateIndustry")
	public ApiResult saveOrUpdateIndustry(String deviceId, String industryType,
            String industryDetail){
		// Loads the device's stored map first and overwrites only the two industry keys, so any
		// province and city already saved for the device are kept when the map is written back;
		// this relies on getIndustryArea returning a map that can be written into.
		Map<String, String> map = bDataDictionaryService.getIndustryArea(deviceId);
    	map.put("industryType", industryType);
    	map.put("industryDetail", industryDetail);
    	Map<String, String> pMap = bDataDictionaryService.saveOrUpdateIndustryArea(deviceId, map);
    	return ResultGenerator.genSuccessResult(pMap);
	}
	
	/**
	 * 保存或修改行业/区域数据
	 */
	@PostMapping("/saveOrUpdateArea")
	public ApiResult saveOrUpdateArea(String deviceId, String province, String city){
		// Mirrors saveOrUpdateIndustry: only province and city change, and the stored industry
		// keys are carried over.
		Map<String, String> map = bDataDictionaryService.getIndustryArea(deviceId);
    	map.put("province", province);
    	map.put("city", city);
    	Map<String, String> pMap = bDataDictionaryService.saveOrUpdateIndustryArea(deviceId, map);
    	return ResultGenerator.genSuccessResult(pMap);
	}
	
	/**
	 * 根据参数表中的filter_establish、filter_capital设置，
	 * 决定是否返回成立时间、注册资本选项
	 */
	@PostMapping("/filterCondition")
	public ApiResult filterCondition() throws Exception{
		Map<String,Object> result = new HashMap<String,Object>();
		//1.先查询参数表，不被允许则不穿相关信息
		AppSysSet establishSet=sysSetService.getAppSysSetByType("filter_establish");
    	AppSysSet capitalSet=sysSetService.getAppSysSetByType("filter_capital");
    	//2.管控成立时间选项是否显示
    	if(establishSet!=null){
    		// Parent pid 522 supplies the establish options and 541 the capital options;
    		// filterCustomerCondition uses the same two pids.
    		List<BDataDictionary> establishList=dataDictionaryService.findNameByPid(522);
        	result.put("establishList", establishList);
    	}
    	//3.管控注册资本选项是否显示
    	if(capitalSet!=null){
    		List<BDataDictionary> capitalList=dataDictionaryService.findNameByPid(541);
        	result.put("capitalList", capitalList);
    	}
    	return ResultGenerator.genSuccessResult(result);
	}
	
	/**
	 * 当前企业过滤条件列表
	 */
	@PostMapping("/filterCustomerCondition")
	public ApiResult filterCustomerCondition() throws Exception{
		List<AppDataDictionaryVO> result = new ArrayList<>();
		//参数表，不被允许则不穿相关信息
		AppSysSet establishSet=sysSetService.getAppSysSetByType("filter_establish");
    	AppSysSet capitalSet=sysSetService.getAppSysSetByType("filter_capital");
    	// The entries for pids 553 and 556 are always added first, so the list holds 2 to 4 items;
    	// capital is appended before establish, so a client reading by position sees that order.
    	AppDataDictionaryVO mobilePhone=bDataDictionaryService.findCustoemrCodition(553);
    	result.add(mobilePhone);
    	AppDataDictionaryVO email=bDataDictionaryService.findCustoemrCodition(556);
    	result.add(email);
    	if(capitalSet!=null){
    		AppDataDictionaryVO capital=bDataDictionaryService.findCustoemrCodition(541);
        	result.add(capital);
    	}
    	if(establishSet!=null){
    		AppDataDictionaryVO establish=bDataDictionaryService.findCustoemrCodition(522);
        	result.add(establish);
    	}
    	return ResultGenerator.genSuccessResult(result);
	}
}
