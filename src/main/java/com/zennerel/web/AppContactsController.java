/*
 * Serves contact endpoints for the user who owns the contacts. It covers viewing one contact with
 * its remarks, editing fields, setting a follow-up flag, listing, recording the last follow-up
 * action and saving contacts to an address book. The caller's userId arrives as a request
 * parameter and is copied into the VO as chargeUserId for detail and find. It is also used to
 * clear that user's contact cache after updateOperateType and saveAddressBook. Before saving,
 * update runs the VO through handleMessage, which folds the mobiles and phones arrays into the
 * primary and other number fields.
 */
package com.zennerel.web;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.ApiResult;
import com.zennerel.core.Constants;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppContacts;
import com.zennerel.model.AppContactsRemarks;
import com.zennerel.model.vo.AppContactsVO;
import com.zennerel.model.vo.AppCustomerContactsVO;
import com.zennerel.service.AppContactsRemarksService;
import com.zennerel.service.AppContactsService;
import com.zennerel.service.AppTradeOrderService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/appContacts")
public class AppContactsController {

    private final Logger log = LoggerFactory.getLogger(this.getClass());
    @Resource
    private AppContactsService appContactsService;

    @Resource
    private AppContactsRemarksService contactsRemarksService;

    @Resource
    private AppTradeOrderService tradeOrderService;

    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String userId, AppContactsVO appContactsVO) {
        if(StringUtils.isEmpty(userId)){
            return ResultGenerator.genFailResult("参数错误");
        }
        if(StringUtils.isEmpty(appContactsVO.getContactsId()) || StringUtils.isEmpty(appContactsVO.getCustomerId())){
            return ResultGenerator.genFailResult("参数错误");
        }
		try {
		    // chargeUserId is taken from the userId parameter, overriding any value bound into the
		    // VO from the request.
		    appContactsVO.setChargeUserId(userId);
			AppCustomerContactsVO contactsInfo = appContactsService.getContactsInfo(appContactsVO);
			//查询联系人备注
            Page<AppContactsRemarks> remarks=contactsRemarksService.findByUserId(1, 3, userId,appContactsVO.getContactsId());
            // Only the result list of the returned Page is attached, on both the full view and the
            // shared view.
            contactsInfo.setMarksList(remarks.getResult());
            // The map from isVipResourceCache becomes the response body, so its own entries are
            // returned alongside contactsInfo and shareContactsInfo. A missing isVip entry fails
            // the unboxing cast and ends in the generic Exception branch.
            Map<String,Object> map = tradeOrderService.isVipResourceCache(userId);
            AppCustomerContactsVO shareContactsInfo = new AppCustomerContactsVO();
            boolean  isVip = (boolean)map.get("isVip");
            //判断是否有高级会员
            if( isVip == false) {
            	//隐藏敏感数据
            	shareContactsInfo = appContactsService.hideContactsInfo(appContactsVO);
            } else {
            	shareContactsInfo = contactsInfo;
            }
            shareContactsInfo.setMarksList(remarks.getResult());
            map.put("contactsInfo", contactsInfo);
            map.put("shareContactsInfo", shareContactsInfo);
            return ResultGenerator.genSuccessResult(map);
        } catch (ServiceException e){
		    log.error(e.getMessage(), e);
		    // A ServiceException whose code is NOT_EXISTS is reported as a missing contact; any
		    // other code gets the generic message.
		    if (StringUtils.equals("NOT_EXISTS",e.getCode())){
                return ResultGenerator.genFailResult("联系人不存在");
            }
			return ResultGenerator.genFailResult("系统错误");
		}catch (Exception e){
		    log.error(e.getMessage(), e);
		    return ResultGenerator.genFailResult("系统错误");
        }
    }

    @PostMapping("/update")
    public ApiResult update(@RequestParam String userId, AppContactsVO appContactsVO) {
    	if(StringUtils.isEmpty(appContactsVO.getContactsId()) || StringUtils.isEmpty(userId)){
    		return ResultGenerator.genFailResult("参数错误");
    	}
    	// Name is required and must be 2 to 50 chars. Position, company name, mobile and email are
    	// optional but bounded by length when present.
    	if(StringUtils.isEmpty(appContactsVO.getName()) || appContactsVO.getName().length()<2 || appContactsVO.getName().length()>50 ){
    		return ResultGenerator.genFailResult("姓名字数应在2-50个字之内");
    	}
    	if(!StringUtils.isEmpty(appContactsVO.getPosition()) && appContactsVO.getPosition().length()>50){
    		return ResultGenerator.genFailResult("职位不超过50个字");
    	}
    	if(!StringUtils.isEmpty(appContactsVO.getCustomerName()) && appContactsVO.getCustomerName().length()>100){
    		return ResultGenerator.genFailResult("公司名称不能超过100个字");
    	}
    	if(!StringUtils.isEmpty(appContactsVO.getMobile())&& appContactsVO.getMobile().length()>30){
    		return ResultGenerator.genFailResult("联系电话不超过30位数字");
    	}
    	if(!StringUtils.isEmpty(appContactsVO.getEmail()) && appContactsVO.getEmail().length()>100){
    		return ResultGenerator.genFailResult("邮箱不能超过100个字");
    	}
    	//更新
    	try {
			// The memo value is recorded as the last operation type, together with the current
			// time, before handleMessage rewrites the number fields. The mobile length check above
			// sees the mobile as sent, before any value from the mobiles array is moved into it.
			appContactsVO.setLastOperateTime(new Date());
			appContactsVO.setLastOperateType(appContactsVO.getMemoInfo());
			handleMessage(appContactsVO);
			appContactsService.update(appContactsVO);
			return ResultGenerator.genSuccessResult();
		} catch (Exception e) {
			log.error(e.getMessage(),e);
			return ResultGenerator.genFailResult("修改失败");
		}
    }

    @PostMapping("/updateFlag")
    public ApiResult updateFlag(@RequestParam String userId, AppContactsVO appContactsVO) {
        if(StringUtils.isEmpty(appContactsVO.getContactsId()) || StringUtils.isEmpty(userId)){
            return ResultGenerator.genFailResult("参数错误");
        }
        if(appContactsVO.getMemoInfo() == null){
        	return ResultGenerator.genFailResult("标记不能为空");
        }
        if(appContactsVO.getMemoInfo() != null) {
        	// List.contains compares with equals, so the Integer is matched by value against the
        	// three constants, and anything else is refused.
        	List<Integer> flags = Arrays.asList(Constants.HAS_INTENTION, Constants.NO_INTENTION, Constants.NEXT_FOLLOW_UP);
        	if(!flags.contains(appContactsVO.getMemoInfo())) {
        		return ResultGenerator.genFailResult("错误标记");
        	}
        }
        //更新
        try {
            appContactsVO.setLastOperateTime(new Date());
            appContactsVO.setLastOperateType(appContactsVO.getMemoInfo());
            appContactsService.update(appContactsVO);
            return ResultGenerator.genSuccessResult();
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            return ResultGenerator.genFailResult("标记失败");
        }
    }


    @PostMapping("/find")
    public ApiResult find(@RequestParam(defaultValue = "1") Integer page, @RequestParam(defaultValue = "20") Integer size,String userId,AppContactsVO appContactsVO) {
        // userId replaces any chargeUserId bound from the request, scoping the query to that user.
        // page defaults to 1 and size to 20, and both are handed to the service.
        appContactsVO.setChargeUserId(userId);
        List<AppContactsVO> list ;
        try {
            list = appContactsService.findAppContacts(page, size, appContactsVO);
        } catch (ServiceException e) {
            log.error(e.getMessage(),e);
            return ResultGenerator.genFailResult("系统错误");
        }
        PageInfo pageInfo = new PageInfo(list);
        return ResultGenerator.genSuccessResult(pageInfo);
    }
    
    /**
     * 更新跟进状态
     */
    @PostMapping("/updateOperateType")
    public ApiResult updateOperateType(String userId, String contactsId, Integer operateType) {
    	// A fresh object carries only the fields set below, starting with the contact ID.
    	// operateType is not validated, so any value, null included, is written as the last
    	// operation type.
    	AppContacts appContacts = new AppContacts();
        appContacts.setContactsId(contactsId);
        //上次操作类型
        appContacts.setLastOperateType(operateType);
        //上次操作时间
        appContacts.setLastOperateTime(new Date());
        //有意向时，设置标记并在PC端显示
        if(Constants.HAS_INTENTION.equals(operateType)) {
        	 // Only the has-intention type also makes the contact visible on PC; the other two
        	 // recognised types set the memo alone.
        	 appContacts.setMemoInfo(operateType);
        	 appContacts.setIsShowPc(true);
        } 
        if(Constants.NEXT_FOLLOW_UP.equals(operateType) || Constants.NO_INTENTION.equals(operateType)) {
        	appContacts.setMemoInfo(operateType);
        }
        try {
            // The contact is updated before the user's contact cache is deleted. If the update
            // throws, the cache is left as it is.
            appContactsService.update(appContacts);
            appContactsService.delContactsCacheByUserId(userId);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
        if(Constants.HAS_INTENTION.equals(operateType)) {
        	return ResultGenerator.genSuccessResult("已标记为有意向");
        } else if(Constants.NO_INTENTION.equals(operateType)) {
        	return ResultGenerator.genSuccessResult("已标记为无意向");
        } else if(Constants.NEXT_FOLLOW_UP.equals(operateType)) {
        	return ResultGenerator.genSuccessResult("已标记为下次跟进");
        }
        // Any operateType outside the three constants still updates the contact and gets a plain
        // success. This includes null, since equals on a constant returns false for it.
        return ResultGenerator.genSuccessResult();
    }
    
    @PostMapping("/saveAddressBook")
    public ApiResult saveAddressBook(String userId, String[] contactsIds) {
        try {
            appContactsService.saveAddressBook(contactsIds);
            appContactsService.delContactsCacheByUserId(userId);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
        return ResultGenerator.genSuccessResult();
    }

    /**
     * 处理信息
     */
    private void handleMessage(AppContactsVO contacts) {
        // When the mobiles array is non-empty, it decides otherMobile. For example, mobiles [a, b,
        // c] with an empty mobile sets mobile to a and otherMobile to "b,c", while a mobile
        // already set puts all three into otherMobile as "a,b,c". An absent or empty array keeps
        // the existing otherMobile. Phones follow the same steps.
        String[] mobiles = contacts.getMobiles();
        String[] phones = contacts.getPhones();
        String mobile = null;
        String phone = null;
        if (!ArrayUtils.isEmpty(mobiles)){
            mobile = new String();
            if(StringUtils.isEmpty(contacts.getMobile())){
                contacts.setMobile(mobiles[0]);
                mobiles = ArrayUtils.remove(mobiles, 0);
            }
            for (String otherMobile : mobiles) {
                mobile += otherMobile +",";
            }
            // The check skips trimming the trailing comma when nothing was appended. This happens
            // with a single-element array consumed as the primary mobile, which leaves otherMobile
            // empty.
            if(!StringUtils.isEmpty(mobile)){
                mobile = mobile.substring(0,mobile.length()-1);
            }
        }else {
            mobile = contacts.getOtherMobile();
        }


        if (!ArrayUtils.isEmpty(phones)){
            if(StringUtils.isEmpty(contacts.getPhone())){
                contacts.setPhone(phones[0]);
                phones = ArrayUtils.remove(phones, 0);
            }
            phone = new String();
            for (String otherPhone : phones) {
                phone += otherPhone +",";
            }
            if(!StringUtils.isEmpty(phone)){
                phone = phone.substring(0,phone.length()-1);
            }
        }else {
            phone = contacts.getOtherPhone();
        }
        // Both other fields are always overwritten here, with the joined string or with the value
        // they already held.
        contacts.setOtherMobile(mobile);
        contacts.setOtherPhone(phone);
    }
   
    
}
