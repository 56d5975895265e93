package com.zennerel.service;

import com.alipay.api.AlipayApiException;
import com.appleframework.exception.ServiceException;
import com.zennerel.core.Service;
import com.zennerel.model.AppTradeOrder;

import java.util.Map;

/**
 * 交易订单表
 */
public interface AppTradeOrderService extends Service<AppTradeOrder> {
	

    /**
     * 校验用户是否为vip会员
     * @return
     */
	public Map<String,Object> isVipResourceCache(String userId);

	/**
	 * 免费服务下单
	 * @param tradeOrder
	 */
	public AppTradeOrder addTradeOrder(AppTradeOrder tradeOrder) throws ServiceException;

	/**
	 * 支付宝下单
	 * @param order
	 * @return
	 */
	public String addAliTradeOrder(AppTradeOrder order) throws Exception;
	
	/**
	 * 支付宝异步再次通知
	 * @param requestParams
	 * @throws ServiceException
	 */
	public String alipayAsyncNotice(Map<String, String[]> requestParams) throws ServiceException;
	
	/**
	 * 支付宝同步通知
	 * @param params
	 * @throws ServiceException
	 */
	public void verifyAlipaySyncNotice(String params) throws ServiceException,AlipayApiException;

	/**
	 * 保存微信订单
	 * @param ip
	 * @param order
	 * @throws ServiceException
	 */
	public Map<String,Object> addWeiXinTradeOrder(String ip, AppTradeOrder order) throws ServiceException;

	/**
	 * 微信异步通知
	 * @param resultMap
	 * @return
	 */
	public String weixinNotice(Map<String, Object> resultMap) throws Exception;
	
}
