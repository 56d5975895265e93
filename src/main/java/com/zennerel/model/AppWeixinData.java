/*
 * Stores one record of thirteen String fields plus a creation time in table c_weixin_data, under a
 * database-generated id. Every field apart from the id and createTime is plain text, including the
 * fee amounts and the end time, so the object keeps values as received and does no parsing,
 * checking or conversion.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_weixin_data")
public class AppWeixinData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation means the database fills the id on insert, so new records are saved with
     * it null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String appid;
    private String bankType;
    /**
     * cashFee and totalFee are Strings, so any sum or comparison needs parsing to a number first,
     * and a null or blank value fails that parse.
     */
    private String cashFee;
    private String mchId;
    private String nonceStr;
    private String openid;
    /**
     * outTradeNo is stored as text with no declared link to any order row, so matching it to an
     * order is a string comparison.
     */
    private String outTradeNo;
    private String resultCode;
    /**
     * sign is held as received; nothing in this class computes or checks it.
     */
    private String sign;
    /**
     * timeEnd stays a String while createTime is a Date, so the two cannot be compared directly
     * without parsing timeEnd.
     */
    private String timeEnd;
    private String totalFee;
    private String tradeType;
    private String transactionId;
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
