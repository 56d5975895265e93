/*
 * Describes one order in table c_trade_order: who placed it, what goods type and customer name it
 * concerns, the amount, a status code, extra info, and start and end times. It holds values only;
 * status changes and the end time are written by whoever calls the setters.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_trade_order")
public class AppTradeOrder implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is a caller-assigned String, kept apart from tradeNo, which is a second identifier
     * with no uniqueness rule declared here.
     */
    @Id
    private String tradeOrderId;
    private String tradeNo;
    private String userId;
    private String userName;
    private String goodsType;
    private String resCustomerName;
    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, because equals also
     * checks scale, so 1.0 and 1.00 are not equal even though compareTo returns 0.
     */
    private BigDecimal orderAmount;
    /**
     * An Integer code with no meanings defined here; it stays null until setOrderStatus is called.
     */
    private Integer orderStatus;
    private String orderInfo;
    private Date createTime;
    private Date endTime;

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getResCustomerName() {
        return resCustomerName;
    }

    public void setResCustomerName(String resCustomerName) {
        this.resCustomerName = resCustomerName;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
