/*
 * Declares remark operations on AppContactsRemarks scoped by a user id and a contacts id. add
 * returns the stored remark, deleteByUserId removes one remark by id for that user, and findByUserId pages results
 * using pageNum and pageSize. The result is a PageHelper Page, which carries totals alongside the
 * rows.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppContactsRemarks;
import com.github.pagehelper.Page;

public interface AppContactsRemarksService extends Service<AppContactsRemarks>{

	/**
     * <p>添加客户备注</p>
     * 描述：添加联系人或客户
     * @param contactsRemarks
     * @return AppContactsRemarks
     */
	public AppContactsRemarks add(AppContactsRemarks contactsRemarks);
	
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
     * @param contactsId 客户Id
     * @return Page
     */
    Page<AppContactsRemarks> findByUserId(Integer pageNum, Integer pageSize, String userId, String contactsId);
}
