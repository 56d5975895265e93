/*
 * Maps one row of table b_account. No key generation is declared, so accountId must be set before
 * insert, and it is Serializable so RedisService can cache it.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "b_account")
public class AppAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private String accountId;
    /**
     * Column names come from field names in underscore form, so accountId maps to account_id.
     */
    private String code;
    private String mobile;
    private String password;
    private String salt;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
