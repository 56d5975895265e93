/*
 * Maps one row of table c_customer, keyed by the string customerId, which has no generation
 * strategy and must be set before insert. A row holds the customer's descriptive attributes as
 * strings, next to copied ids and names for its company, charge user and creator, a creation time
 * and an isShowPc flag. Every field starts as null, so a new instance with one field set is a
 * probe that filters on that field alone in AbstractService.findBy.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_customer")
public class AppCustomer implements Serializable {
    /**
     * A fixed serialVersionUID keeps cached, Java-serialized customers readable after fields are
     * added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * customerId shares its name and String type with fields in AppContacts and AppCustomerMemo,
     * but no relation to those tables is declared here.
     */
    @Id
    private String customerId;
    private String customerName;
    private String companyId;
    /**
     * companyName, chargeUserName and createByName are stored copies; this class never recomputes
     * them from their ids.
     */
    private String companyName;
    private String chargeUserId;
    private String chargeUserName;
    private String createById;
    private String createByName;
    /**
     * createTime is returned by reference, so a caller that edits the Date edits this object.
     */
    private Date createTime;
    private String createType;
    private String source;
    /**
     * industry and industryDetail, and area, province and city, are independent strings; nothing
     * checks that a detail or a city belongs to its parent value.
     */
    private String industry;
    private String industryDetail;
    private String area;
    private String province;
    private String city;
    private String address;
    /**
     * employeeNumber, capital and establishedTime are text, so sorting or comparing them in SQL
     * goes by characters: '9' sorts after '10'.
     */
    private String employeeNumber;
    private String description;
    private String phone;
    private String capital;
    private String establishedTime;
    /**
     * website is kept as given, with no URL validation.
     */
    private String website;
    private String remark;
    /**
     * This Boolean flag may be null, and selective writes then skip it, so clearing it needs an
     * explicit false.
     */
    private Boolean isShowPc;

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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryDetail() {
        return industryDetail;
    }

    public void setIndustryDetail(String industryDetail) {
        this.industryDetail = industryDetail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getEstablishedTime() {
        return establishedTime;
    }

    public void setEstablishedTime(String establishedTime) {
        this.establishedTime = establishedTime;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The getter is get-prefixed because isShowPc is a Boolean wrapper; is-prefixed getters apply
     * only to primitive boolean.
     */
    public Boolean getIsShowPc() {
        return isShowPc;
    }

    public void setIsShowPc(Boolean isShowPc) {
        this.isShowPc = isShowPc;
    }
}
