/*
 * Masks the contact details of resource contacts for display and loads the contacts of one
 * resource customer through the mapper. transformVo edits the given object in place and returns
 * that same object, and transformVoList applies it to each element, so callers' objects hold
 * masked data afterwards.
 */
package com.zennerel.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceContactsMapper;
import com.zennerel.model.AppResourceContacts;
import com.zennerel.model.vo.AppResourceContactsVO;
import com.zennerel.service.AppResourceContactsService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceContactsServiceImpl extends AbstractService<AppResourceContacts> implements AppResourceContactsService{

	@Resource
	private AppResourceContactsMapper resourceContactsMapper;
	
	/**
	 * Contacts come straight from the mapper query for the given customer id and are not masked.
	 */
	@Override
	public List<AppResourceContactsVO> findByResCustomerId(String resCustomerId){
		return resourceContactsMapper.findByResCustomerId(resCustomerId);
	}
	
	@Override
	public AppResourceContactsVO transformVo(AppResourceContactsVO contacts){
		if(StringUtils.isNotEmpty(contacts.getMobilePhone())){
			contacts.setMobilePhone(contacts.getMobilePhone().length() < 3 ? contacts.getMobilePhone() : contacts.getMobilePhone().substring(0, 3)+"***");
		}
		if(!StringUtils.isEmpty(contacts.getPhone())){
			contacts.setPhone(contacts.getPhone().length() < 3 ? contacts.getPhone() : contacts.getPhone().substring(0, 3)+"***");
		}
		if(!StringUtils.isEmpty(contacts.getEmail())){
			contacts.setEmail(contacts.getEmail().lastIndexOf("@") == -1 ? contacts.getEmail() : ("***"+contacts.getEmail().substring(contacts.getEmail().lastIndexOf("@"))));
		}
		return contacts;
	}
	
	/**
	 * Null or empty input yields a new empty list, never null.
	 */
	@Override
    public List<AppResourceContactsVO> transformVoList(List<AppResourceContactsVO> resContactsList){
        List<AppResourceContactsVO> result = new ArrayList<AppResourceContactsVO>();
        if (CollectionUtils.isEmpty(resContactsList)) {
            return result;
        }
        for (AppResourceContactsVO resContacts : resContactsList) {
            result.add(this.transformVo(resContacts));
        }
        return result;
    }
	
}
