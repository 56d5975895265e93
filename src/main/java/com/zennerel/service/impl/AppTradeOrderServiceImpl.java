/*
 * Creates app trade orders and takes them through payment by Alipay or WeChat Pay. addTradeOrder
 * looks up the buyer and the goods price, gives the order an internal UUID and a separate merchant
 * trade number, and saves it with status 0. Both payment entry points build on that saved order:
 * one returns a signed Alipay app order string, the other a signed WeChat client parameter map.
 * Incoming notifications are checked for signature, trade number, amount and merchant id before
 * the order moves to status 1 (paid) or 2 (failed). A paid order grants VIP through the
 * user-extension service, records a sale and refreshes the remote benchmark-customer cache, and
 * the raw notification fields are saved as their own log rows.
 */
package com.zennerel.service.impl;

import com.alibaba.dubbo.config.annotation.Reference;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.domain.AlipayTradeAppPayModel;
import com.alipay.api.request.AlipayTradeAppPayRequest;
import com.alipay.api.response.AlipayTradeAppPayResponse;
import com.appleframework.exception.ServiceException;
import com.cogobuy.biz.crm.model.PayTypeEnum;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.ISmsPushService;
import com.cogobuy.biz.crm.service.ITradeOrderService;
import com.cogobuy.biz.crm.service.IUserService;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppTradeOrderMapper;
import com.zennerel.model.AppAlipayData;
import com.zennerel.model.AppResourceGoods;
import com.zennerel.model.AppResourceSold;
import com.zennerel.model.AppTradeOrder;
import com.zennerel.model.AppUser;
import com.zennerel.model.AppWeixinData;
import com.zennerel.service.AppAlipayDataService;
import com.zennerel.service.AppResourceGoodsService;
import com.zennerel.service.AppResourceSoldService;
import com.zennerel.service.AppTradeOrderService;
import com.zennerel.service.AppUserExtentService;
import com.zennerel.service.AppUserService;
import com.zennerel.service.AppWeixinDataService;
import com.zennerel.util.AliPayUtil;
import com.zennerel.util.CommonUtil;
import com.zennerel.util.WeixinPayUtil;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Isolation;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in a transaction by default. addAliTradeOrder and addWeiXinTradeOrder
 * override this with rollbackFor = Exception, so a checked exception such as AlipayApiException
 * also rolls back the order they have just saved.
 */
@Service
@Transactional
public class AppTradeOrderServiceImpl extends AbstractService<AppTradeOrder> implements AppTradeOrderService {
	
	private Logger log = LoggerFactory.getLogger(AppTradeOrderServiceImpl.class);
	
    @Value("${send.expiringSoonVip.notice.before.day}")
    private Integer noticeDay;

	/**
	 * getTradeInfo tests whether this configured string contains the buyer's mobile. On a match
	 * the order is priced at 0.01 instead of the goods amount.
	 */
	@Value("${trade.order.test.mobile}")
	private String testMobile;

    @Value("${alipay.notify.url}")
    private String notifyUrl;

    /**
     * Both Alipay notification paths compare the notice's seller_id against this value. On a
     * successful async notice, a mismatch raises ERROR_SELLER_ID.
     */
    @Value("${alipay.pid}")
    private String mySellerId;
    
    @Value("${weixin.app.pay.appId}")
    private String weiXinAppId;

    /**
     * The same key signs the parameters sent to the client and checks the signature on incoming
     * WeChat notices, so changing it affects both directions.
     */
    @Value("${weixin.key}")
    private String weixinKey;

    @Value("${weixin.mch.id}")
    private String weixinMchId;

    @Resource
    private AppTradeOrderMapper cTradeOrderMapper;

    @Resource
    private AppUserExtentService userExtentService;

    @Resource
    private AppUserService appUserService;

    @Resource
	private AppResourceSoldService appResourceSoldService;

    @Resource
	private AppAlipayDataService appAlipayDataService;

    @Resource
	private AppWeixinDataService appWeixinDataService;
    
	/**
	 * With check = false, Dubbo does not fail startup when the provider is missing. A call only
	 * fails when it is actually made.
	 */
	@Reference(check = false,version="1.0")
	private ITradeOrderService iTradeOrderService;
	
	@Reference(check = false,version="1.0")
	private ISmsPushService smsPushService;
	@Reference(check = false,version="1.0")
	private IUserService userService;

    @Resource
    private AppResourceGoodsService appResourceGoodsService;	
    
	@Override
	public Map<String,Object> isVipResourceCache(String userId) {
		// The remote service takes a user object rather than an id, so a BUser carrying only the
		// id is built. The remote result map is returned unchanged.
		BUser user = new BUser();
		user.setUserId(userId);
		return iTradeOrderService.isBuyNormResourceCache(user);
	}

	@Override
    public AppTradeOrder addTradeOrder(AppTradeOrder tradeOrder) throws ServiceException {
        try {
            // The user must exist. A null result makes user.getMobile() throw, and the catch below
            // turns that into ADD_ORDER_ERROR.
            AppUser user = appUserService.findById(tradeOrder.getUserId());
            // tradeOrderId is the internal row id. tradeNo, set further down, is the number sent
            // to the payment providers, and every notice looks orders up by it via
            // findBy("tradeNo").
            String tradeOrderId = UUID.randomUUID().toString().toUpperCase();
            tradeOrder.setTradeOrderId(tradeOrderId);
            // An unknown goods type throws ERROR_GOODS_TYPE here, but the catch below replaces it
            // with the generic ADD_ORDER_ERROR.
            Map<String,Object> tradeInfo = getTradeInfo(user.getMobile(),tradeOrder.getGoodsType());
            String customerName = (String)tradeInfo.get("customerName");
            // The amount arrives as a boxed Double and goes through toString, so 0.01 becomes
            // BigDecimal("0.01") exactly, not the long binary expansion that new BigDecimal(0.01)
            // would give.
            BigDecimal orderAmount = new BigDecimal(tradeInfo.get("orderAmount").toString());
            tradeOrder.setResCustomerName(customerName);
            tradeOrder.setOrderAmount(orderAmount);
            // Overwrites the incoming id with the one from the loaded user record. Name and price
            // always come from the server side.
            tradeOrder.setUserId(user.getUserId());
            tradeOrder.setUserName(user.getName());
            tradeOrder.setTradeNo(AliPayUtil.getTradeNo());
            // Status 0 means created and unpaid. The notice handlers set 1 for paid and 2 for
            // failed.
            tradeOrder.setOrderStatus(0);
            tradeOrder.setCreateTime(new Date());
            this.save(tradeOrder);
            return tradeOrder;
        }catch (Exception e){
            log.error(e.getMessage(),e);
            throw new ServiceException("ADD_ORDER_ERROR", "添加订单失败");
        }
    }

    @Override
    @Transactional(propagation = Propagation.REQUIRED, isolation = Isolation.DEFAULT, timeout = 36000, rollbackFor = Exception.class)
    public String addAliTradeOrder(AppTradeOrder tradeOrder) throws ServiceException,AlipayApiException {
        // The order is saved first, inside this method's transaction. If signing later throws, the
        // saved order is rolled back with it.
        tradeOrder = addTradeOrder(tradeOrder);
        AlipayClient alipayClient = AliPayUtil.getAlipayClient();
        AlipayTradeAppPayRequest request = new AlipayTradeAppPayRequest();
        AlipayTradeAppPayModel model = new AlipayTradeAppPayModel();
        model.setBody(tradeOrder.getResCustomerName());
        model.setSubject(tradeOrder.getGoodsType());
        // 商户订单号，商户网站订单系统中唯一订单号，必填
        model.setOutTradeNo(tradeOrder.getTradeNo());
        // 该笔订单允许的最晚付款时间，逾期将关闭交易
        model.setTimeoutExpress("15m");
        // 订单总金额，单位为元
        model.setTotalAmount(tradeOrder.getOrderAmount().toString());
        // 销售产品码，与支付宝签约的产品码名称
        model.setProductCode("QUICK_MSECURITY_PAY");
        //0表示虚拟类商品，1表示实物类商品 默认值为1
        model.setGoodsType("0");
        request.setBizModel(model);
        // 设置异步通知地址
        request.setNotifyUrl(notifyUrl);
        log.info("请求参数：" + request.toString());
        // sdkExecute builds the signed parameter string that the app passes to its client SDK.
        // That string is returned as is.
        AlipayTradeAppPayResponse response = alipayClient.sdkExecute(request);
        log.info("加签后的订单信息串：" + response.getBody());
        return response.getBody();
    }

	
    @Override
    public String alipayAsyncNotice(Map<String, String[]> requestParams) throws ServiceException {
        //返回数据
        String result = null;
        // 异步通知时获取支付宝传递的交易结果的参数
        Map<String, String> params = AliPayUtil.getNoticeParams(requestParams);
        log.info("异步通知请求的参数：" + params);

        try {
            // The signature is checked before any database lookup or state change.
            boolean signVerified = AliPayUtil.verify(params);
            if (signVerified) {
                String outTradeNo = params.get("out_trade_no");
                // The order may be null here. asyncAlipayNotice rejects that with ERROR_TRADE_NO
                // before anything else reads it.
                AppTradeOrder tradeOrder = this.findBy("tradeNo", outTradeNo);
                //签名验证成功后按照业务逻辑校验通知内容
                Boolean payResult = asyncAlipayNotice(params, tradeOrder);
                // Null stands for WAIT_BUYER_PAY. Nothing is updated and the notice is not logged.
                if (payResult == null) {
                    return null;
                }
                if (payResult) {
                	log.info("订单支付成功");
                    // Repeated success notices for an order that is already paid skip the VIP
                    // grant, the sale record and the cache refresh. They still answer success and
                    // are logged.
                    if(tradeOrder.getOrderStatus() != 1){
                        //修改订单状态，添加vip日志
                        tradeOrder.setOrderStatus(1);
                        Date payTime = new Date();
                        tradeOrder.setEndTime(payTime);
                        this.update(tradeOrder);
                        userExtentService.addVipUser(tradeOrder.getUserId(), payTime, tradeOrder.getGoodsType());

                        // 商品卖出日志
						AppResourceSold resourceSold = new AppResourceSold();
						resourceSold.setResourceSoldId(UUID.randomUUID().toString().toUpperCase());
						resourceSold.setTradeOrderId(tradeOrder.getTradeOrderId());
						resourceSold.setResCustomerName(tradeOrder.getResCustomerName());
						resourceSold.setUserId(tradeOrder.getUserId());
						resourceSold.setUserName(tradeOrder.getUserName());
						// The sale time is the same payTime that was stored as the order's end
						// time and passed to addVipUser.
						resourceSold.setCreateTime(tradeOrder.getEndTime());
						resourceSold.setTradeType(PayTypeEnum.ALIPAY_APP.getWay());
						appResourceSoldService.accretionResourceSold(resourceSold);
						
						//更新标杆客户缓存
						iTradeOrderService.updateNormResourceCache(tradeOrder.getUserId());
                    }
                    result = "success";
                } else {
                	log.info("异常订单：{}"+outTradeNo);
                    //记录一个错误日志，发送消息提醒
                    AppUser user = appUserService.findById(tradeOrder.getUserId());
                    //首先修改订单状态
                    tradeOrder.setOrderStatus(2);
                    tradeOrder.setEndTime(new Date());
                    this.update(tradeOrder);
                    
                    //交易关闭的订单不发送短信
                    String tradeStatus = params.get("trade_status");
                    // Closed trades are only marked failed. Every other non-success status also
                    // sends a payment-error SMS.
                    if(!StringUtils.equals("TRADE_CLOSED",tradeStatus)){
                        //记录未支付成功的原因，发送短信消息
                        log.info("交易状态：" + tradeStatus);
                        BUser bUser = new BUser();
                        try {
                            // Commons BeanUtils takes the destination first and copies properties
                            // with matching names. If the copy fails, it is only logged and the
                            // SMS is still sent with whatever was filled in.
                            BeanUtils.copyProperties(bUser,user);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            log.error(e.getMessage(),e);
                        }
                        smsPushService.addPayOrderError(bUser);
                    }
                    // The notice was handled, so Alipay is told not to send it again.
                    result = "success";
                }
            } else {
            	//验证失败
                result = "fail";
            }
            // Saving the raw notice is isolated, so a logging failure cannot change the answer
            // returned to Alipay.
            try {
				addAlipayLog(params);
			} catch (Exception e) {
				log.error(e.getMessage(),e);
			}
        } catch (AlipayApiException e) {
            log.error(e.getMessage(), e);
        }
        return result;
    }

    /**
     * 支付宝异步通知
     */
    private Boolean asyncAlipayNotice(Map<String, String> params, AppTradeOrder tradeOrder) throws ServiceException {
        // Checks run in a fixed order: trade number, order existence, amount, waiting status, then
        // seller id. A missing or mismatched value throws before the status decides the result.
        boolean result = false;
        String outTradeNo = params.get("out_trade_no");
        if (StringUtils.isEmpty(outTradeNo)) {
            throw new ServiceException("EMPTY_TRADE_NO", "订单号为空");
        }
        if (tradeOrder == null) {
            throw new ServiceException("ERROR_TRADE_NO", "订单编号不正确");
        }
        //交易金额
        String totalAmount = params.get("total_amount");
        if (StringUtils.isEmpty(totalAmount)) {
            throw new ServiceException("EMPTY_TOTAL_AMOUNT", "订单金额不存在");
        }
        BigDecimal totalAmountValue = new BigDecimal(totalAmount);
        // compareTo ignores scale, so a notified "99.00" matches a stored 99.0. Any real
        // difference, for example 0.02 against 0.01, throws ERROR_TOTAL_AMOUNT.
        if (totalAmountValue.compareTo(tradeOrder.getOrderAmount()) != 0) {
            throw new ServiceException("ERROR_TOTAL_AMOUNT", "订单金额不正确");
        }
        String tradeStatus = params.get("trade_status");
        log.info(tradeStatus);
        // This returns before the seller id is checked, so waiting notices need no seller_id.
        if (StringUtils.equals("WAIT_BUYER_PAY",tradeStatus)) {
            return null;
        }
        String sellerId = params.get("seller_id");
        if (StringUtils.isEmpty(sellerId)) {
            throw new ServiceException("EMPTY_SELLER_ID", "支付宝用户号为空");
        }
        //交易的状态为成功或者完成
        if (StringUtils.equals(tradeStatus, "TRADE_FINISHED") || StringUtils.equals(tradeStatus, "TRADE_SUCCESS")) {
            if (StringUtils.equals(sellerId, mySellerId)) {
                result = true;
            } else {
                throw new ServiceException("ERROR_SELLER_ID", "支付宝用户号不正确");
            }
        }
        return result;
    }

    /**
     * 添加支付宝日志
     */
    private void addAlipayLog(Map<String, String> params){
    	// Copies the notice fields into one AppAlipayData row. Money fields go through
    	// CommonUtil.transToBigDecimal and time fields through CommonUtil.transToDate.
    	AppAlipayData alipayData = new AppAlipayData();
        alipayData.setAppId(params.get("app_id"));
        alipayData.setBuyerId(params.get("buyer_id"));
        alipayData.setBuyerLogonId(params.get("buyer_logon_id"));
        alipayData.setBuyerPayAmount(CommonUtil.transToBigDecimal(params.get("buyer_pay_amount")));
        alipayData.setFundBillList(params.get("fund_bill_list"));
        alipayData.setGmtClose(CommonUtil.transToDate(params.get("gmt_close")));
        alipayData.setGmtCreate(CommonUtil.transToDate(params.get("gmt_create")));
        alipayData.setGmtPayment(CommonUtil.transToDate(params.get("gmt_payment")));
        alipayData.setGmtRefund(CommonUtil.transToDate(params.get("gmt_refund")));
        alipayData.setInvoiceAmount(CommonUtil.transToBigDecimal(params.get("invoice_amount")));
        alipayData.setNotifyId(params.get("notify_id"));
        alipayData.setNotifyTime(CommonUtil.transToDate(params.get("notify_time")));
        alipayData.setNotifyType(params.get("notify_type"));
        alipayData.setOutBizNo(params.get("out_biz_no"));
        alipayData.setOutTradeNo(params.get("out_trade_no"));
        alipayData.setPointAmount(CommonUtil.transToBigDecimal(params.get("point_amount")));
        alipayData.setReceiptAmount(CommonUtil.transToBigDecimal(params.get("receipt_amount")));
        alipayData.setRefundFee(CommonUtil.transToBigDecimal(params.get("refund_fee")));
        alipayData.setSellerEmail(params.get("seller_email"));
        alipayData.setSellerId(params.get("seller_id"));
        alipayData.setSendBackFee(CommonUtil.transToBigDecimal(params.get("send_back_fee")));
        alipayData.setSign(params.get("sign"));
        alipayData.setSignType(params.get("sign_type"));
        alipayData.setSubject(params.get("subject"));
        alipayData.setTotalAmount(CommonUtil.transToBigDecimal(params.get("total_amount")));
        alipayData.setTradeNo(params.get("trade_no"));
        alipayData.setTradeStatus(params.get("trade_status"));
        appAlipayDataService.save(alipayData);
    }
    
    @Override
    public void verifyAlipaySyncNotice(String requestParams) throws ServiceException, AlipayApiException {
        Map<String, String> params = new HashMap<>();
        String content = null;
        String sign = null;
        try{
        	// Any parse failure or missing key is reported as ERROR_SIGN.
        	JSONObject json = JSONObject.fromObject(requestParams);
            content = json.getString("alipay_trade_app_pay_response");
            sign = json.getString("sign");
            // JSONObject is a Map, so the inner response object is used directly as the parameter
            // map.
            params = JSONObject.fromObject(content);
        }catch (Exception e){
            throw new ServiceException("ERROR_SIGN", "签名错误");
        }
        String outTradeNo = params.get("out_trade_no");
        // The order is looked up before the signature is checked, so an unknown trade number fails
        // with ERROR_TRADE_NO first.
        AppTradeOrder tradeOrder = this.findBy("tradeNo", outTradeNo);
        if (tradeOrder == null) {
            throw new ServiceException("ERROR_TRADE_NO", "订单编号不正确");
        }
        // The raw content text is verified, not the parsed map, because the signature covers the
        // exact text Alipay sent.
        boolean signVerified = AliPayUtil.verify(content, sign);
        if(signVerified){
        	// A wrong seller id or a trade that Alipay does not report as paid fails the check.
        	if (!syncAlipayNotice(params, tradeOrder)) {
        		throw new ServiceException("ERROR_PAY_RESULT", "支付结果校验失败");
        	}
        }
        else {
        	//验证失败
            throw new ServiceException("ERROR_SIGN", "签名错误");
        }
    }

    /**
     * 同步通知
     */
    private Boolean syncAlipayNotice(Map<String, String> params, AppTradeOrder tradeOrder) throws ServiceException {
        // Only validates and never changes the order. The order is updated only by the async
        // notice.
        boolean result = false;
        String outTradeNo = params.get("out_trade_no");
        String tradeNo = params.get("trade_no");
        if (StringUtils.isEmpty(outTradeNo)) {
            throw new ServiceException("EMPTY_TRADE_NO", "订单号为空");
        }
        if (tradeOrder == null) {
            throw new ServiceException("ERROR_TRADE_NO", "订单编号不正确");
        }

        // An order that is already paid returns true at once, skipping the amount, seller and
        // query checks.
        if (tradeOrder.getOrderStatus() == 1){
        	log.info("订单已支付");
        	return true;
        }

        String totalAmount = params.get("total_amount");
        if (StringUtils.isEmpty(totalAmount)) {
            throw new ServiceException("EMPTY_TOTAL_AMOUNT", "订单金额不存在");
        }
        BigDecimal totalAmountValue = new BigDecimal(totalAmount);
        if (totalAmountValue.compareTo(tradeOrder.getOrderAmount()) != 0) {
            throw new ServiceException("ERROR_TOTAL_AMOUNT", "订单金额不正确");
        }
        String sellerId = params.get("seller_id");
        if (StringUtils.isEmpty(sellerId)) {
            throw new ServiceException("EMPTY_SELLER_ID", "支付宝用户号为空");
        }
        //判断商户号
        if (StringUtils.equals(sellerId, mySellerId)) {
            //查询阿里返回状态
        	if(AliPayUtil.alipayQuery(outTradeNo, tradeNo)){
        		result = true;
        	}
        }
        return result;
    }

	@Override
	@Transactional(propagation= Propagation.REQUIRED  , isolation= Isolation.DEFAULT, timeout=36000, rollbackFor=Exception.class)
	public Map<String,Object> addWeiXinTradeOrder(String ip,AppTradeOrder tradeOrder) throws ServiceException {
		// As with the Alipay order, the order is saved first, and a failure in the prepay call or
		// in signing rolls it back.
		tradeOrder = addTradeOrder(tradeOrder);
		String body = "示例应用-" + tradeOrder.getResCustomerName();
		String outTradeNo = tradeOrder.getTradeNo();
        // WeChat takes fen, so yuan are multiplied by 100 and truncated by intValue. For example,
        // 0.01 gives 1 and 99.5 gives 9950.
        Integer totalFee = tradeOrder.getOrderAmount().multiply(BigDecimal.valueOf(100.0)).intValue();		
		Map<String,Object> resultParam = WeixinPayUtil.weiXinPrePay(ip, body, outTradeNo, totalFee);
		String prepayId = WeixinPayUtil.getWeixinPrepayId(resultParam);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", weiXinAppId);//微信分配的应用ID
		params.put("partnerid", weixinMchId);//微信支付分配的商户号id
		params.put("prepayid", prepayId);//微信返回的支付交易会话ID
		// The client SDK expects these exact keys. package is the fixed value that WeChat
		// requires.
		params.put("package", "Sign=WXPay");//暂填写固定值Sign=WXPay
		params.put("noncestr", CommonUtil.createRandom(false, 32));//32位内的随机串
		// The timestamp is in seconds, not milliseconds.
		String timeStamp = System.currentTimeMillis() / 1000 + "";//时间戳
		params.put("timestamp", timeStamp);//时间戳
		// The sign covers the six entries put so far and is added only afterwards, so it does not
		// sign itself.
		String paySign = WeixinPayUtil.createSign(params, weixinKey);//签名
        params.put("sign", paySign);
        
        Map<String,Object> resultParams = new HashMap<String,Object>();
        resultParams.put("payParam", params);
        // The trade number is returned next to the client parameters so the app can refer to this
        // order later.
        resultParams.put("outTradeNo", outTradeNo);
        return resultParams;
	}

	@Override
	public String weixinNotice(Map<String, Object> params) throws ServiceException {
		String resXml = null;
		// The copy is taken before any checks, so the log row holds the fields exactly as they
		// arrived.
		Map<String, Object> weixinLog = new HashMap<String, Object>(params);
        boolean checkSign = false;
        try {
            // An error during the check gives EXCEP_WEIXIN_SIGN, while a wrong signature gives
            // ERROR_WEIXIN_SIGN.
            checkSign = WeixinPayUtil.checkIsSignValid(params, weixinKey);
        }catch (Exception e1){
        	log.error(e1.getMessage(), e1);
        	throw new ServiceException("EXCEP_WEIXIN_SIGN", "微信签名校验出错");
        }
        if (!checkSign){
        	log.error("微信支付 ，验证签名失败");
        	throw new ServiceException("ERROR_WEIXIN_SIGN", "微信签名失败");
        }
        String outTradeNo = (String) params.get("out_trade_no");
        if (StringUtils.isEmpty(outTradeNo)) {
        	String errorMsg = "EMPTY_TRADE_NO:订单号为空";
        	log.error(errorMsg);
        	throw new ServiceException("EMPTY_TRADE_NO", "订单号为空");
        }
        AppTradeOrder tradeOrder = this.findBy("tradeNo", outTradeNo);
        if (tradeOrder == null) {
        	String errorMsg = "ERROR_TRADE_NO:非法订单,订单不存在";
        	log.error(errorMsg);
        	throw new ServiceException("ERROR_TRADE_NO", "非法订单,订单不存在");
        }
        if (params.get("total_fee") == null) {
            throw new ServiceException("EMPTY_TOTAL_AMOUNT", "订单金额不存在");
        }
        // total_fee is in fen and is compared with the stored yuan amount times 100. For example,
        // 0.01 becomes 1.00, which compareTo treats as equal to "1".
        BigDecimal totalFee = new BigDecimal(params.get("total_fee").toString());
        BigDecimal orderAmount = tradeOrder.getOrderAmount();
        BigDecimal num = new BigDecimal(100);
        orderAmount = orderAmount.multiply(num);
        if (totalFee.compareTo(orderAmount) != 0) {
           	String errorMsg = "传来的金额(分)：" + totalFee + "实际的金额（分）：" + orderAmount;
        	log.error(errorMsg);
            throw new ServiceException("ERROR_TOTAL_AMOUNT", "订单金额不正确");
        }
    	String mchId = (String) params.get("mch_id");
        if (StringUtils.isEmpty(mchId)) {
            throw new ServiceException("EMPTY_MCH_ID", "商户ID不存在");
        }
        		
        // result_code must be present, or toString throws. It is compared case-insensitively.
        if(params.get("result_code").toString().equalsIgnoreCase("SUCCESS")){
        	log.info("微信支付----返回成功");
        	resXml = "<xml>\n" + "  <return_code><![CDATA[SUCCESS]]></return_code>\n"
    				+ "  <return_msg><![CDATA[OK]]></return_msg>\n" + "</xml>";
        	params.get("trade_type").toString();
        	params.get("appid").toString();
            // As in the Alipay path, a repeated success notice for an order already marked paid
            // changes nothing but is still acknowledged and logged.
            if(tradeOrder.getOrderStatus() != 1){
                //修改订单状态，添加vip日志
                tradeOrder.setOrderStatus(1);
                Date payTime = new Date();
                tradeOrder.setEndTime(payTime);
                this.update(tradeOrder);
                userExtentService.addVipUser(tradeOrder.getUserId(), payTime, tradeOrder.getGoodsType());

                // 商品卖出日志
				AppResourceSold resourceSold = new AppResourceSold();
				resourceSold.setResourceSoldId(UUID.randomUUID().toString().toUpperCase());
				resourceSold.setTradeOrderId(tradeOrder.getTradeOrderId());
				resourceSold.setResCustomerName(tradeOrder.getResCustomerName());
				resourceSold.setUserId(tradeOrder.getUserId());
				resourceSold.setUserName(tradeOrder.getUserName());
				resourceSold.setCreateTime(tradeOrder.getEndTime());
				resourceSold.setTradeType(PayTypeEnum.WX_APPPAY.getWay());
				appResourceSoldService.accretionResourceSold(resourceSold);
				
				//更新标杆客户缓存
				iTradeOrderService.updateNormResourceCache(tradeOrder.getUserId());
            }
            // A log failure is swallowed, so WeChat still gets the success XML.
            try {
                addWeixinLog(weixinLog);
			} catch (Exception e) {
				log.error(e.getMessage(),e);
			}
            return resXml;
		}         		
    	log.info("异常订单：{}"+outTradeNo);
        //首先修改订单状态
        tradeOrder.setOrderStatus(2);
        tradeOrder.setEndTime(new Date());
        this.update(tradeOrder);
        //记录未支付成功的原因，发送短信消息
        BUser bUser = userService.getEntityById(tradeOrder.getUserId());
        smsPushService.addPayOrderError(bUser);
    	
		throw new ServiceException("WEIXIN_PAY_FAILED", "微信支付失败");
        		
	}
	
	/**
	 * Each field goes through toString, so any missing key throws NullPointerException.
	 * weixinNotice catches and logs it, and no row is written.
	 */
	public void addWeixinLog(Map<String, Object> params) {
		AppWeixinData weixinData = new AppWeixinData();
		weixinData.setAppid(params.get("appid").toString());
		weixinData.setBankType(params.get("bank_type").toString());
		weixinData.setCashFee(params.get("cash_fee").toString());
		weixinData.setMchId(params.get("mch_id").toString());
		weixinData.setNonceStr(params.get("nonce_str").toString());
		weixinData.setOpenid(params.get("openid").toString());
		weixinData.setOutTradeNo(params.get("out_trade_no").toString());
		weixinData.setResultCode(params.get("result_code").toString());
		weixinData.setSign(params.get("sign").toString());
		weixinData.setTimeEnd(params.get("time_end").toString());
		weixinData.setTotalFee(params.get("total_fee").toString());
		weixinData.setTradeType(params.get("trade_type").toString());
		weixinData.setTransactionId(params.get("transaction_id").toString());
		weixinData.setCreateTime(new Date());
		appWeixinDataService.save(weixinData);
    }

    private Map<String,Object> getTradeInfo(String mobile,String goodsType) throws ServiceException {
    	Map<String,Object> result = new HashMap<String,Object>();
        String customerName = "";
        // An unknown goods type throws ERROR_GOODS_TYPE with the type appended. The description
        // becomes the order's customer name.
        AppResourceGoods appResourceGoods = appResourceGoodsService.findByGoodsType(goodsType);
        if(appResourceGoods != null) {
        	customerName = appResourceGoods.getDescribe();
        }else {
        	throw new ServiceException("ERROR_GOODS_TYPE", "商品类型错误"+goodsType);
        }
        double orderAmount = 0;
		// 测试手机号按0.01元下单
		if(testMobile.contains(mobile)){
			orderAmount = 0.01;
		}else {
			orderAmount = appResourceGoods.getAmount();
		}
		result.put("customerName", customerName);
		// The amount is stored as a boxed Double. addTradeOrder turns it into a BigDecimal through
		// its string form.
		result.put("orderAmount", orderAmount);
        return result;
    }

}
