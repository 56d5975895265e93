/*
 * Creates customers under the current user's company and passes memo changes on to a customer and
 * its contacts. createCustomer rejects duplicates found by the mapper. Otherwise it fills the id,
 * company, creator, default charge user and time from the current user, then saves. updateMemoInfo
 * updates the customer row, then that customer's contacts with the memo info and the current time.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppCustomerMapper;
import com.zennerel.model.AppContacts;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppUser;
import com.zennerel.service.AppContactsService;
import com.zennerel.service.AppCustomerService;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service 实现 / AppCustomer
 */
@Service
@Transactional
public class AppCustomerServiceImpl extends AbstractService<AppCustomer> implements AppCustomerService {
	
	@Resource
	private AppCustomerMapper customerMapper;
	@Resource
	private AppContactsService  contactsService;

	@Override
	public AppCustomer createCustomer(AppUser currentUser, AppCustomer customer) throws ServiceException {
		// The company id is set before existCustomer, so the duplicate query sees it.
		customer.setCompanyId(currentUser.getCompanyId());
		List<AppCustomer> list = customerMapper.existCustomer(currentUser, customer);
		if(!list.isEmpty()){
			AppCustomer existCustomer = list.get(0);
			// When several match, only the first customer's id is sent back, carried as the
			// exception message.
			throw new ServiceException( "EXISTS_CUSTOMER", existCustomer.getCustomerId() );
		}
		String id = UUID.randomUUID().toString().toUpperCase();
		customer.setCustomerId(id);
		customer.setCompanyName(currentUser.getCompanyName());
		customer.setCreateById(currentUser.getUserId());
		customer.setCreateByName(currentUser.getName());
		// The charge user defaults to the creator only when blank, so a value supplied by the
		// caller is kept.
		if(StringUtils.isEmpty(customer.getChargeUserId())) {
			customer.setChargeUserId(currentUser.getUserId());
		}
		if(StringUtils.isEmpty(customer.getChargeUserName())) {
			customer.setChargeUserName(currentUser.getName());
		}
		customer.setCreateTime(new Date());
		this.save(customer);
		return customer;
	}

	@Override
	public void updateMemoInfo(String userId, AppCustomer customer, Integer memoInfo) {
		customerMapper.updateMemoInfo(userId, customer);
		// The contacts object carries only the fields to change, keyed by customer id. The memo
		// info fills both memo info and last operate type.
		AppContacts contacts = new AppContacts();
		contacts.setMemoInfo(memoInfo);
		contacts.setLastOperateType(memoInfo);
		contacts.setCustomerId(customer.getCustomerId());
		contacts.setLastOperateTime(new Date());
		contacts.setIsShowPc(customer.getIsShowPc());
		contactsService.updateMemoInfo(userId, contacts);
	}

	@Override
	public AppCustomer getCustomerInfo(String userId, String customerId) {
		return customerMapper.getCustomerInfo(userId, customerId);
	}

}
