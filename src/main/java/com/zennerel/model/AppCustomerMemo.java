/*
 * Maps one row of table c_customer_memo, keyed by an auto-increment integer id that MySQL assigns
 * on insert. A row links a userId with two customer references, resCustomerId with its name and
 * customerId. It also keeps area and industry strings, a copy of one contact's name, mobile,
 * position and email, and three Boolean flags.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_customer_memo")
public class AppCustomerMemo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Leave id null on save: with IDENTITY=MYSQL the generated key is read back into this field,
     * and rows are fetched with the findById(Integer) overload.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String userId;
    /**
     * resCustomerId and customerId are separate columns; nothing here requires them to match or to
     * be set together.
     */
    private String resCustomerId;
    private String resCustomerName;
    private String customerId;
    /**
     * memoInfo is a nullable Integer, with the same name and type as in AppContacts.
     */
    private Integer memoInfo;
    private String area;
    private String province;
    private String city;
    private String industryType;
    private String industryDetail;
    /**
     * These contact values are columns of this table, not a link to c_contacts, so they keep
     * whatever was written at save time.
     */
    private String contactsName;
    private String contactsMobile;
    private String contactsPosition;
    private String contactsEmail;
    /**
     * Each flag is true, false or null; selective updates skip null, so a flag is turned off only
     * by setting it to false.
     */
    private Boolean isCall;
    private Boolean isCopy;
    private Boolean isSave;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResCustomerId() {
        return resCustomerId;
    }

    public void setResCustomerId(String resCustomerId) {
        this.resCustomerId = resCustomerId;
    }

    public String getResCustomerName() {
        return resCustomerName;
    }

    public void setResCustomerName(String resCustomerName) {
        this.resCustomerName = resCustomerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Integer getMemoInfo() {
        return memoInfo;
    }

    public void setMemoInfo(Integer memoInfo) {
        this.memoInfo = memoInfo;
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

    /**
     * Boolean wrappers take get-prefixed accessors, so the bean properties are isCall, isCopy and
     * isSave.
     */
    public Boolean getIsCall() {
        return isCall;
    }

    public void setIsCall(Boolean isCall) {
        this.isCall = isCall;
    }

    public Boolean getIsCopy() {
        return isCopy;
    }

    public void setIsCopy(Boolean isCopy) {
        this.isCopy = isCopy;
    }

    public Boolean getIsSave() {
        return isSave;
    }

    public void setIsSave(Boolean isSave) {
        this.isSave = isSave;
    }
}
