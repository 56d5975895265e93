package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppUserExtent;

import java.util.Date;

/**
 * 用户拓展表
 */
public interface AppUserExtentService extends Service<AppUserExtent> {
	
	/**
	 * 开通管家会员
	 * @param userId 用户编号
	 */
	public void addVipUser(String userId,Date payTime,String goodsType)throws ServiceException;

}
