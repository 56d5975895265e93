package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppCustomerMemo;
import com.zennerel.model.vo.AppCustomerMemoVO;
import com.zennerel.model.vo.AppMemoCoditionVO;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

/**
 * 客户存备注表
 *
*/
public interface AppCustomerMemoService extends Service<AppCustomerMemo> {

    /**
     * <p>保存或修改客户备注</p>
     * 描述：保存或修改客户备注，未注册客户插入联系人表和维护自己的备注,注册客户则仅仅维护自己的备注信息
     * @param vo
     * @return Map
     */
	public Map<String,Object> addMemoInfo(AppCustomerMemoVO vo) throws ServiceException;
	
	/**
     * <p>保存通讯录客户</p>
     * 描述：保存用户选中的手机通讯录联系人
     * @param userId 用户userId
     * @param ids 手机通讯录联系人
     */
    void saveAddressBook(String userId, String[] ids);
    /**
     * <p>查找未注册用户的客户备注</p>
     * 描述：查找未注册用户的客户备注
     * @param userId 用户userId
     * @return List
     */
	public List<AppCustomerMemo> findByUserId(String userId);
	
	 /**
     * <p>查找当前用户的客户、联系人列表</p>
     * 描述：查找当前用户的客户、联系人列表
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param vo 查询条件
     * @return Page
     */
    Page<AppCustomerMemoVO> findByUser(Integer pageNum, Integer pageSize,AppMemoCoditionVO vo);

}
