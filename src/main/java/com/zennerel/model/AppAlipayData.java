/*
 * Maps one row of table c_alipay_data: an auto-increment integer key, then string identifiers,
 * BigDecimal amounts and Date timestamps, each with a plain getter and setter. Every field is a
 * reference type, so an unset value is null rather than zero or false. The selective insert and
 * update in AbstractService skip nulls, and a fresh instance with one field set is the
 * single-field probe that AbstractService.findBy builds. Column names come from field names in
 * underscore form, so buyerLogonId maps to buyer_logon_id.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_alipay_data")
public class AppAlipayData implements Serializable {
    /**
     * A fixed serialVersionUID lets Java serialization, as RedisService uses it, still read cached
     * copies after compatible changes such as an added field.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY=MYSQL the mapper reads LAST_INSERT_ID() after insert and sets it here, so
     * leave id null when saving and look rows up with the findById(Integer) overload.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String appId;
    private String buyerId;
    private String buyerLogonId;
    /**
     * BigDecimal keeps decimal amounts exact: 0.1 plus 0.2 stays 0.3, where double arithmetic
     * would give 0.30000000000000004.
     */
    private BigDecimal buyerPayAmount;
    /**
     * fundBillList is held as one string column; this class does not parse or split its contents.
     */
    private String fundBillList;
    /**
     * The Date getters return the stored object itself, not a copy, so changing a returned Date
     * changes this record before it is saved.
     */
    private Date gmtClose;
    private Date gmtCreate;
    private Date gmtPayment;
    private Date gmtRefund;
    private BigDecimal invoiceAmount;
    /**
     * notifyId, outBizNo, outTradeNo and tradeNo are kept exactly as given, without trimming or
     * format checks.
     */
    private String notifyId;
    private Date notifyTime;
    private String notifyType;
    private String outBizNo;
    private String outTradeNo;
    private BigDecimal pointAmount;
    private BigDecimal receiptAmount;
    /**
     * refundFee and sendBackFee stay null until set, and a selective update then leaves their
     * columns untouched instead of writing zero.
     */
    private BigDecimal refundFee;
    private String sellerEmail;
    private String sellerId;
    private BigDecimal sendBackFee;
    /**
     * sign and signType are ordinary stored strings; SignInterceptor reads the request parameter
     * named sign, never this field.
     */
    private String sign;
    private String signType;
    private String subject;
    /**
     * totalAmount is independent of buyerPayAmount, invoiceAmount, receiptAmount and pointAmount;
     * no sum across them is checked here.
     */
    private BigDecimal totalAmount;
    private String tradeNo;
    /**
     * tradeStatus is free text; this class enforces no set of allowed values.
     */
    private String tradeStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerLogonId() {
        return buyerLogonId;
    }

    public void setBuyerLogonId(String buyerLogonId) {
        this.buyerLogonId = buyerLogonId;
    }

    public BigDecimal getBuyerPayAmount() {
        return buyerPayAmount;
    }

    public void setBuyerPayAmount(BigDecimal buyerPayAmount) {
        this.buyerPayAmount = buyerPayAmount;
    }

    public String getFundBillList() {
        return fundBillList;
    }

    public void setFundBillList(String fundBillList) {
        this.fundBillList = fundBillList;
    }

    public Date getGmtClose() {
        return gmtClose;
    }

    public void setGmtClose(Date gmtClose) {
        this.gmtClose = gmtClose;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtPayment() {
        return gmtPayment;
    }

    public void setGmtPayment(Date gmtPayment) {
        this.gmtPayment = gmtPayment;
    }

    public Date getGmtRefund() {
        return gmtRefund;
    }

    public void setGmtRefund(Date gmtRefund) {
        this.gmtRefund = gmtRefund;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public Date getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(Date notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    public String getOutBizNo() {
        return outBizNo;
    }

    public void setOutBizNo(String outBizNo) {
        this.outBizNo = outBizNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public BigDecimal getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(BigDecimal pointAmount) {
        this.pointAmount = pointAmount;
    }

    public BigDecimal getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(BigDecimal receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    public String getSellerEmail() {
        return sellerEmail;
    }

    public void setSellerEmail(String sellerEmail) {
        this.sellerEmail = sellerEmail;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public BigDecimal getSendBackFee() {
        return sendBackFee;
    }

    public void setSendBackFee(BigDecimal sendBackFee) {
        this.sendBackFee = sendBackFee;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }
}
