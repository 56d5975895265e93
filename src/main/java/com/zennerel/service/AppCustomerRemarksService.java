package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppCustomerRemarks;
import com.github.pagehelper.Page;

/**
 * <pre>
 * 客户备注表
 * </pre>
 * 
 */
public interface AppCustomerRemarksService extends Service<AppCustomerRemarks>{

	/**
     * <p>添加客户备注</p>
     * 描述：添加联系人或客户
     * @param customerRemarks
     * @return AppCustomerRemarks
     */
	public AppCustomerRemarks add(AppCustomerRemarks customerRemarks);
	
	/**
     * <p>删除客户备注</p>
     * 描述：删除联系人或客户
     * @param userId 用户userId
     * @param remarkId 备注Id
     */
    public void deleteByUserId(String userId, String remarkId);
  
    /**
     *<p>通过用户ID查找备注</p>
     * 描述：通过用户ID查找备注
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param userId 用户userId
     * @param customerId 客户Id
     * @return Page
     */
    Page<AppCustomerRemarks> findByUserId(Integer pageNum, Integer pageSize, String userId, String customerId);
}
