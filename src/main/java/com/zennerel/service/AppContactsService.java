/*
 * Declares contact operations for a user: creating a contact from an AppUser and an AppContacts,
 * updating memo fields, paged listing by an AppContactsVO condition, saving selected phone-book
 * contacts, and reading contact details as AppCustomerContactsVO, either in full or through
 * hideContactsInfo. Two cache-eviction methods sit beside these, one keyed by user id and one by
 * cache key. The create, list, address-book and info methods throw ServiceException;
 * updateMemoInfo and the cache methods declare no checked exception.
 */
package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppContacts;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppContactsVO;
import com.zennerel.model.vo.AppCustomerContactsVO;

import java.util.List;

/**
 * saveAddressBook here takes only the contact ids, unlike
 * AppCustomerMemoService.saveAddressBook, which also takes a user id.
 */
public interface AppContactsService extends Service<AppContacts> {

	/**
	 * 创建联系人
	 * @param appUser 用户
	 * @param appContacts 创建的联系人
	 * @return 创建的联系人 vo
	 */
	public AppContactsVO createContacts(AppUser appUser, AppContacts appContacts) throws ServiceException;

    /**
     * <p>修改备注信息，一端同步</p>
     * @param userId 用户userId
     * @param contacts 联系人
     */
	public void updateMemoInfo(String userId, AppContacts contacts);
	
    /**
     * <p>查找当前用户的联系人列表</p>
     * 描述：查找当前用户的联系人列表
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param condition 查询条件
     * @return List
     */
	public List<AppContactsVO> findAppContacts(Integer pageNum, Integer pageSize, AppContactsVO condition) throws ServiceException;
	
	/**
	 * 删除联系人缓存
	 * @param userId
	 */
	public void delContactsCacheByUserId(String userId);
	/**
     * 删除联系人缓存
     * @param key
     */
    public void delContactsCache(String key);
    
    /**
    * <p>保存通讯录客户</p>
    * 描述：保存用户选中的手机通讯录联系人
     * @param contactsIds 
    */
    void saveAddressBook(String[] contactsIds) throws ServiceException;
    
    /**
     * <p>查看联系人信息</p>
     * 
     * @param appContactsVO 联系人条件
     * @return  联系人
     * @throws ServiceException
     */
    public AppCustomerContactsVO getContactsInfo(AppContactsVO appContactsVO) throws ServiceException;
    
    /**
     * <p>号码隐藏</p>
     * @param appContactsVO
     * @return AppCustomerContactsVO
     * @throws ServiceException
     */
    public AppCustomerContactsVO hideContactsInfo(AppContactsVO appContactsVO) throws ServiceException;

}
