/*
 * Declares customer operations: creation for a user, memo updates that also take the memo
 * info, and a per-user lookup of one customer by id.
 */
package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppUser;

/**
 * 客户表
 */
public interface AppCustomerService extends Service<AppCustomer> {

	/**
	 * Takes the owning AppUser and the customer data, returns an AppCustomer, and signals failure
	 * with ServiceException.
	 */
	public AppCustomer createCustomer(AppUser appUser, AppCustomer appCustomer) throws ServiceException;

    /**
     * <p>修改备注信息，一端同步</p>
     * @param userId 用户userId
     * @param customer 客户
     * @param memoInfo 备注信息
     */
	public void updateMemoInfo(String userId, AppCustomer customer, Integer memoInfo);
	
    /**
     * <p>获取对应客户</p>
     * 描述：获取对应客户，如果是被锁定的客户,需要展示锁定标识
     * @param userId
     * @param customerId
     */
	public AppCustomer getCustomerInfo(String userId, String customerId);
	
}
