/*
 * Maps one row of table c_contacts, keyed by the string contactsId; no generation strategy is
 * declared, so the caller must assign it before insert. Besides the contact's own names, numbers
 * and email, a row stores ids and names for a customer, a company, a charge user and a creator,
 * plus the time and type of the last operation. All fields are reference types, so null means not
 * set.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_contacts")
public class AppContacts implements Serializable {
    /**
     * The constant serialVersionUID keeps Java-serialized instances, such as values cached through
     * RedisService, readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @Id
    private String contactsId;
    /**
     * Each name column is a copy stored next to its id; nothing in this class refreshes
     * customerName when the customer's own record changes.
     */
    private String customerId;
    private String customerName;
    private String companyId;
    private String companyName;
    private String chargeUserId;
    private String chargeUserName;
    private String createById;
    private String createByName;
    /**
     * getCreateTime and getLastOperateTime hand out the stored Date objects themselves, so a
     * caller that modifies them modifies this record.
     */
    private Date createTime;
    /**
     * createType is free text; this class enforces no allowed values.
     */
    private String createType;
    private String name;
    private String position;
    private String department;
    private String mobile;
    /**
     * Mobile and phone numbers each have a main column and an other column, and no format or
     * uniqueness check is made here.
     */
    private String otherMobile;
    private String phone;
    private String otherPhone;
    private String email;
    /**
     * memoInfo is an Integer, unlike the surrounding strings, with the same name and type as the
     * field in AppCustomerMemo.
     */
    private Integer memoInfo;
    /**
     * As a nullable Integer, lastOperateType keeps 0 distinct from not set, and selective updates
     * skip it when it is null.
     */
    private Integer lastOperateType;
    private Date lastOperateTime;
    /**
     * Boolean rather than boolean lets the flag be null, which selective writes treat as leave
     * unchanged.
     */
    private Boolean isShowPc;

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getChargeUserId() {
        return chargeUserId;
    }

    public void setChargeUserId(String chargeUserId) {
        this.chargeUserId = chargeUserId;
    }

    public String getChargeUserName() {
        return chargeUserName;
    }

    public void setChargeUserName(String chargeUserName) {
        this.chargeUserName = chargeUserName;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateType() {
        return createType;
    }

    public void setCreateType(String createType) {
        this.createType = createType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOtherMobile() {
        return otherMobile;
    }

    public void setOtherMobile(String otherMobile) {
        this.otherMobile = otherMobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getMemoInfo() {
        return memoInfo;
    }

    public void setMemoInfo(Integer memoInfo) {
        this.memoInfo = memoInfo;
    }

    public Integer getLastOperateType() {
        return lastOperateType;
    }

    public void setLastOperateType(Integer lastOperateType) {
        this.lastOperateType = lastOperateType;
    }

    public Date getLastOperateTime() {
        return lastOperateTime;
    }

    public void setLastOperateTime(Date lastOperateTime) {
        this.lastOperateTime = lastOperateTime;
    }

    /**
     * The getter is get-prefixed because JavaBeans recognises an is-prefixed getter only for
     * primitive boolean, not Boolean.
     */
    public Boolean getIsShowPc() {
        return isShowPc;
    }

    public void setIsShowPc(Boolean isShowPc) {
        this.isShowPc = isShowPc;
    }
}
