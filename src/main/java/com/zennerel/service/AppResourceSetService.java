package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppResourceSet;
import com.zennerel.model.vo.AppResourceSetVO;

/**
 * 资源客户设置表
 */
public interface AppResourceSetService extends Service<AppResourceSet> {
	
	/**
	 * 根据用户编号获取资源信息
	 * @param userId
	 * @return AppResourceSetVO 资源集
	 */
	public AppResourceSetVO getByUserId(String userId);

	/**
	 * 按条件更新
	 *
	 * @param set 资源设置
	 * @return 资源设置 vo
	 */
	AppResourceSetVO updateResourceSet(AppResourceSet set);

	/**
	 * 对象转换成 vo
	 *
	 * @param resourceSet 资源集
	 * @return 资源集 vo
	 */
	AppResourceSetVO transformVo(AppResourceSet resourceSet);
	
	/**
	 * 更新广告标识
	 * @param userId
	 * @param flag
	 */
	public void updateAdvert(String userId,Boolean flag);
}
