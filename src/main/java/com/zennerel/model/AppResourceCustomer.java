/*
 * Holds a full customer profile for table c_resource_customer: name, location by area, province
 * and city, industry codes, contact details, company size and capital, founding time, website,
 * free text and a last-update time. Every value apart from updateTime is a String, so
 * numeric-looking fields such as employee count and capital are stored as text and need parsing
 * before any comparison. The class has no behaviour beyond getters and setters, and no setter
 * touches updateTime, so callers must keep it current themselves.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_customer")
public class AppResourceCustomer implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so resourceCustomerId must be assigned by the caller and
     * be unique within the table.
     */
    @Id
    private String resourceCustomerId;
    private String customerName;
    private String dataType;
    private String area;
    private String province;
    private String city;
    /**
     * industryType and industryDetail are two separate strings; nothing here checks that the
     * detail belongs to the type.
     */
    private String industryType;
    private String industryDetail;
    /**
     * industrys is a third industry field alongside industryType and industryDetail, kept as a
     * single String with no format enforced here.
     */
    private String industrys;
    /**
     * The contacts fields hold one contact inline on the profile, independent of any separate
     * contact records.
     */
    private String contactsName;
    private String contactsMobile;
    private String contactsPosition;
    private String contactsEmail;
    private String phone;
    private String email;
    private String address;
    /**
     * Held as text, so a value like "120" sorts after "1000" in string order; compare numerically
     * only after parsing.
     */
    private String employeeNumber;
    private String capital;
    /**
     * establishedTime is a String rather than a Date, unlike updateTime, so its format is whatever
     * the writer supplied.
     */
    private String establishedTime;
    private String website;
    private String description;
    private String remark;
    /**
     * The getter returns this same Date instance, so mutating the result mutates the profile.
     */
    private Date updateTime;

    public String getResourceCustomerId() {
        return resourceCustomerId;
    }

    public void setResourceCustomerId(String resourceCustomerId) {
        this.resourceCustomerId = resourceCustomerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIndustryDetail() {
        return industryDetail;
    }

    public void setIndustryDetail(String industryDetail) {
        this.industryDetail = industryDetail;
    }

    public String getIndustrys() {
        return industrys;
    }

    public void setIndustrys(String industrys) {
        this.industrys = industrys;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getContactsPosition() {
        return contactsPosition;
    }

    public void setContactsPosition(String contactsPosition) {
        this.contactsPosition = contactsPosition;
    }

    public String getContactsEmail() {
        return contactsEmail;
    }

    public void setContactsEmail(String contactsEmail) {
        this.contactsEmail = contactsEmail;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
