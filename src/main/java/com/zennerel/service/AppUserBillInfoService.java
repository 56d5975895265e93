package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppUserBillInfo;

/**
 * 用户开票信息表
 */
public interface AppUserBillInfoService extends Service<AppUserBillInfo> {
	

}
