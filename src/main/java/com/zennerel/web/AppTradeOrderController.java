/*
 * Exposes the app payment endpoints for Alipay and WeChat Pay: creating orders, receiving gateway
 * notifications, checking client-side payment results and querying a WeChat order. Each create
 * endpoint stamps the order with the JSON marker {"type":"APP"}. It then passes the order to
 * AppTradeOrderService, which returns the data the client needs to start payment. The notification
 * endpoints write the service's reply string straight into the response body, and write nothing
 * when that string is empty. Most endpoints turn failures into ApiResult failure messages, but the
 * WeChat create and notice endpoints let some exceptions escape.
 */
package com.zennerel.web;

import com.alipay.api.AlipayApiException;
import com.appleframework.exception.ServiceException;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppTradeOrder;
import com.zennerel.service.AppTradeOrderService;
import com.zennerel.util.WeixinPayUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/tradeOrder")
public class AppTradeOrderController extends BaseController {
	
	private Logger log = LoggerFactory.getLogger(getClass());
	
    @Resource
    private AppTradeOrderService appTradeOrderService;
    
    /**
     * 生成支付宝交易订单
     * @param tradeOrder 交易对象
     * @return 订单信息串
     */
    @PostMapping("/createAliTradeOrder")
    public ApiResult createAliTradeOrder(AppTradeOrder tradeOrder){
    	try {
    		// Rejects a missing order or an empty goodsType before anything is stored;
    		// StringUtils.isEmpty treats null and "" alike.
    		if(tradeOrder==null || StringUtils.isEmpty(tradeOrder.getGoodsType())){
    			return ResultGenerator.genFailResult("订单编号为空，无法展示订单信息");
    		}
    		// The one-entry map is serialised to JSON, so the stored order info reads
    		// {"type":"APP"}; the WeChat path sets the same marker.
    		Map<String,String> orderInfo=new HashMap<String, String>(); 
    		//标识是APP支付进入的
    		orderInfo.put("type", "APP");
    		JSONObject json=JSONObject.fromObject(orderInfo);
   		    tradeOrder.setOrderInfo(json.toString());
    		// The string the service returns is sent back to the client as the result data.
    		String orderString=appTradeOrderService.addAliTradeOrder(tradeOrder);
			return ResultGenerator.genSuccessResult("订单生成成功", orderString);
		} catch (ServiceException se) {
			log.error(se.getMessage(), se);
			return ResultGenerator.genFailResult("保存订单失败");
		} catch (AlipayApiException e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("调用支付宝接口失败");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("下单失败");
		} 
    }
    
    /**
     * 支付宝支付异步通知
     * @param request
     * @param response
     * @throws IOException 
     */
    @RequestMapping(value = "/alipayAsyncNotice")
    @ResponseBody
    public void alipayAsyncNotice(HttpServletRequest request,HttpServletResponse response) throws IOException{
    	log.info("支付宝支付异步通知【begin】");
    	// Starts empty so that, if the service returns null or "", nothing is written to the body.
    	String result="";
    	try {
			Map<String, String[]> parameterMap = request.getParameterMap();
			log.info("parameterMap:"+parameterMap);
			// The raw parameter map, in which each name maps to a String array, is passed whole,
			// and the service decides the reply text.
			result =  appTradeOrderService.alipayAsyncNotice(parameterMap);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			// Any failure during handling is answered with the literal text "fail".
			result = "fail";
		}
    	// Only a non-empty result is printed; otherwise the response body stays blank.
    	if(!StringUtils.isEmpty(result)){
    		log.info("异步通知校验结果:"+result);
    		response.getWriter().print(result);
    	} 
    	log.info("支付宝支付异步通知【end】");
    }
    
	/**
	 * 支付宝App客户端支付结果（同步通知）校验
	 * @param returnStr  支付宝同步通知返回信息
	 * @return
	 */
	@PostMapping("/verifyAlipaySyncNotice")
	public ApiResult verifyAlipaySyncNotice(String returnStr){
		log.info("支付宝App客户端支付结果（同步通知）校验【begin】");
		log.info("支付宝App客户端支付结果（同步通知）校验参数："+returnStr);
		//验证结果默认为false
		boolean isVerify=false;
		try {
			appTradeOrderService.verifyAlipaySyncNotice(returnStr);
			isVerify=true;
		} catch (ServiceException e) {
			// Each known ServiceException code maps to its own message, and any other code falls
			// back to the generic payment error; for example, code "EMPTY_SELLER_ID" returns false
			// with the empty Alipay user message.
			if("ERROR_SIGN".equals(e.getCode())){
				return ResultGenerator.genFailResult("签名错误", isVerify);
			}else if("ERROR_TRADE_NO".equals(e.getCode())){
				return ResultGenerator.genFailResult("订单编号不正确", isVerify);
			}else if("EMPTY_TRADE_NO".equals(e.getCode())){
				return ResultGenerator.genFailResult("订单号为空", isVerify);
			}else if("EMPTY_TOTAL_AMOUNT".equals(e.getCode())){
				return ResultGenerator.genFailResult("订单金额不存在", isVerify);
			}else if("ERROR_TOTAL_AMOUNT".equals(e.getCode())){
				return ResultGenerator.genFailResult("订单金额不正确", isVerify);
			}else if("EMPTY_SELLER_ID".equals(e.getCode())){
				return ResultGenerator.genFailResult("支付宝用户号为空", isVerify);
			}else{
				return ResultGenerator.genFailResult("支付异常", isVerify);
			}
		} catch (AlipayApiException e1) {
			log.error(e1.getMessage(), e1);
			return ResultGenerator.genFailResult("调用支付宝支付服务异常", isVerify);
		}
		log.info("支付宝App客户端支付结果（同步通知）校验【end】");
		return ResultGenerator.genSuccessResult("校验通过", isVerify);
	}
	
    /**
     * 生成微信交易订单
     */
    @PostMapping("/createWeiXinTradeOrder")
    public ApiResult createWeiXinTradeOrder(HttpServletRequest request,AppTradeOrder tradeOrder){
		try {
			if(tradeOrder==null || StringUtils.isEmpty(tradeOrder.getGoodsType())){
				return ResultGenerator.genFailResult("订单编号为空，无法展示订单信息");
			}
			Map<String,String> orderInfo=new HashMap<String, String>(); 
    		//标识是APP支付进入的
    		orderInfo.put("type", "APP");
			JSONObject json=JSONObject.fromObject(orderInfo);
			tradeOrder.setOrderInfo(json.toString());
			//获取客户端ip
			String ip = getRemoteHost(request);
			// The service returns the parameter map that the client needs to start WeChat payment.
			Map<String, Object> payParams = appTradeOrderService.addWeiXinTradeOrder(ip,tradeOrder);
			return ResultGenerator.genSuccessResult("订单生成成功", payParams);
		} catch (ServiceException se) {
			log.error(se.getMessage(), se);
			// Only ServiceException is caught: code ADD_ORDER_ERROR means saving the order failed,
			// any other code is reported as a WeChat pre-pay failure, and any other exception type
			// propagates.
			if("ADD_ORDER_ERROR".equals(se.getCode())){
				return ResultGenerator.genFailResult("添加订单失败");
			}else{
				return ResultGenerator.genFailResult("调用微信预支付服务失败");
			}
		}
    }
	/**
	 * 微信支付结果通知
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@PostMapping("/weixinNotice")
	public void getWeixinNotice(HttpServletRequest request,HttpServletResponse response) throws Exception {
		// The notification arrives as an XML body that WeixinPayUtil.parseXml turns into a map;
		// nothing here catches a parse or service failure, so such errors leave the method.
		ServletInputStream inputStream = request.getInputStream();
		Map<String, Object> notifyMap = WeixinPayUtil.parseXml(inputStream);
		log.info("微信支付-notifyMap-="+notifyMap);
		String completePayNotify = appTradeOrderService.weixinNotice(notifyMap);
		log.info("返回给微信结果："+completePayNotify);
		// The reply is sent as text/xml only when the service returned a non-empty string.
		if (StringUtils.isNotEmpty(completePayNotify)) {
			response.setContentType("text/xml");
			response.getWriter().print(completePayNotify);
		}
	}
	
	/**
	 * 微信订单查询
	 * @param outTradeNo
	 * @param transactionId
	 * @return
	 */
	@PostMapping("/weiXinOrderQuery")
	public ApiResult weiXinOrderQuery(String outTradeNo,String transactionId){
		try {
			// Both identifiers are passed on exactly as received, and any exception is reported as
			// a generic query failure.
			Map<String,Object> resultMap = WeixinPayUtil.weiXinOrderQuery(outTradeNo,transactionId);
			return ResultGenerator.genSuccessResult("微信订单查询成功", resultMap);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			return ResultGenerator.genFailResult("查询失败");
		}
	}
}
