/*
 * Holds one user's account data for table b_user: ids for the user, account and company, the
 * company name, personal contact fields, an admin type and the last login time. All fields are
 * Strings apart from loginTime, and there is no logic, so every value is exactly what a setter
 * last stored.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "b_user")
public class AppUser implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The userId key has no generation strategy, so it must be assigned before the user is saved.
     */
    @Id
    private String userId;
    private String accountId;
    private String companyId;
    /**
     * companyName is kept next to companyId, so the two can disagree if only one of them is
     * updated.
     */
    private String companyName;
    private String name;
    private String code;
    private String mobile;
    private String email;
    private String position;
    /**
     * adminType is a free String; no set of allowed values is declared here.
     */
    private String adminType;
    /**
     * The getter returns this same mutable Date, so a caller changing it alters this object.
     */
    private Date loginTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAdminType() {
        return adminType;
    }

    public void setAdminType(String adminType) {
        this.adminType = adminType;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }
}
