package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppResourceInterest;

/**
 * 资源客户围观者表
 */
public interface AppResourceInterestService extends Service<AppResourceInterest> {
	/**
	 * 添加客户关注
	 * @param interest 资源对象
	 */
	public void addOwnInterest(AppResourceInterest interest) throws ServiceException;
}
