/*
 * Links a trade order id to a customer name and a user in table c_resource_sold, with a trade type
 * and a creation time.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_sold")
public class AppResourceSold implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the caller supplies this key.
     */
    @Id
    private String resourceSoldId;
    /**
     * tradeOrderId is a plain String with no declared relation, so nothing here checks that the
     * order exists.
     */
    private String tradeOrderId;
    /**
     * The customer is kept by name rather than by id, so a later rename is not reflected in this
     * row.
     */
    private String resCustomerName;
    private String userId;
    private String userName;
    /**
     * The getter exposes the stored Date itself, not a copy.
     */
    private Date createTime;
    private String tradeType;

    public String getResourceSoldId() {
        return resourceSoldId;
    }

    public void setResourceSoldId(String resourceSoldId) {
        this.resourceSoldId = resourceSoldId;
    }

    public String getTradeOrderId() {
        return tradeOrderId;
    }

    public void setTradeOrderId(String tradeOrderId) {
        this.tradeOrderId = tradeOrderId;
    }

    public String getResCustomerName() {
        return resCustomerName;
    }

    public void setResCustomerName(String resCustomerName) {
        this.resCustomerName = resCustomerName;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
