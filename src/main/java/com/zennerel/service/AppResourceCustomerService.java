/*
 * Declares operations over resource customers. There are single lookups by id, where getInfo also
 * takes a user id and an isNeedSplit flag, and three paged queries driven by an AppResourceSetVO
 * condition and sized by pageNum and pageSize, each returning a PageHelper Page. There are also VO
 * transforms, where transformVoList takes an isShowRecommend boolean beside the list, and
 * transferToCustomer, which turns a resource VO into an AppCustomer for a user, given a
 * memo info and an isIntention flag. Only transferToCustomer has a throws
 * clause.
 */
package com.zennerel.service;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppResourceCustomer;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.model.vo.AppResourceSetVO;
import com.github.pagehelper.Page;

import java.util.List;

/**
 * 资源客户表
 */
public interface AppResourceCustomerService extends Service<AppResourceCustomer> {

	/**
	 * 判断资源是否被需要，是否已被锁定，并填充
	 * @param resCustomerId
	 * @param userId
	 * @param isNeedSplit
	 * @return AppResourceCustomerVO
	 */
	public AppResourceCustomerVO getInfo(String resCustomerId, String userId, Boolean isNeedSplit);

	/**
	 * 获取原企业信息
	 * @param resCustomerId
	 * @return
	 */
	public AppResourceCustomerVO getResourceInfo(String resCustomerId);

	/**
     * 获取正式订阅资源
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param condition 条件查询
     * @return Page<AppResourceCustomerVO>
     */
	Page<AppResourceCustomerVO> find(Integer pageNum, Integer pageSize, AppResourceSetVO condition);

	/**
     * 按条件获取资源
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param condition 条件查询
     * @return Page<AppResourceCustomerVO>
     */
	Page<AppResourceCustomerVO> findByCondition(Integer pageNum, Integer pageSize, AppResourceSetVO condition);

    /**
     * 获取免费资源信息
     * @param pageNum 第几页
     * @param pageSize 页面大小
     * @param condition
     * @return
     */
    Page<AppResourceCustomerVO> findFromBill(Integer pageNum, Integer pageSize, AppResourceSetVO condition);
    
    /**
     * 转换客户类型,省，市，行业
     * @param member 需要转换的vo
     * @return
     */
    AppResourceCustomerVO transformVo(AppResourceCustomerVO member);
    /**
     * 转换客户类型,省，市，行业
     * @param resCustomerList 需要转换的vo
     * @return
     */
    List<AppResourceCustomerVO> transformVoList(List<AppResourceCustomerVO> resCustomerList,boolean isShowRecommend);
    
    /**
     * <p>把资源数据转化成客户数据</p>
     * 描述：把资源数据转化成客户数据 ，封装customer对象
     * @param userId 用户userId
     * @param resCustomer 资源客户
     */
    AppCustomer transferToCustomer(String userId, Integer memoInfo,AppResourceCustomerVO resCustomer, boolean isIntention)  throws ServiceException;

    
    /**
     * Returns a primitive int, so there is no null result to handle; it takes no arguments.
     */
    int getNewNormPoolCount();

}
