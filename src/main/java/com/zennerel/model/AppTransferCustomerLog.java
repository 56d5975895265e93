/*
 * Logs one entry in table c_transfer_customer_log that ties a resCustomerId and a customerId to a
 * customer name, a user and a company, each of the latter two stored as both id and name, plus a
 * creation time.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_transfer_customer_log")
public class AppTransferCustomerLog implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id comes from the database on insert through IDENTITY, so a new log entry is saved with
     * it null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    /**
     * Two customer ids sit side by side, resCustomerId and customerId; the class does not relate
     * them, so callers must fill each one correctly.
     */
    private String resCustomerId;
    private String customerName;
    private String customerId;
    private String userId;
    /**
     * Names are copied next to their ids, so the log keeps the values as they were when written,
     * even if the user or company is later renamed.
     */
    private String userName;
    private String companyId;
    private String companyName;
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getResCustomerId() {
        return resCustomerId;
    }

    public void setResCustomerId(String resCustomerId) {
        this.resCustomerId = resCustomerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
