package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.model.vo.AppResourceSetVO;
import com.github.pagehelper.Page;

/**
 * 判断新公共池资源
 */
public interface AppResourceCustPoolService  {

	/**
     * 查找用户资源池
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param condition
     * @return Page
     * @throws ServiceException
     */
	public Page<AppResourceCustomerVO> find(Integer pageNum, Integer pageSize, AppResourceSetVO condition) throws ServiceException;
	

}
