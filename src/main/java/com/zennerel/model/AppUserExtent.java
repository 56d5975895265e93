/*
 * Holds extra per-user data for table b_user_extent: a payment time, an expiry date and a status
 * code, keyed by userId.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "b_user_extent")
public class AppUserExtent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Keyed by userId with no generation strategy, so each user has at most one row here and the
     * id must be set before saving.
     */
    @Id
    private String userId;
    private Date payTime;
    private Date vipExpirationDate;
    /**
     * An Integer with no values defined here; null means unset.
     */
    private Integer vipStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Date getVipExpirationDate() {
        return vipExpirationDate;
    }

    public void setVipExpirationDate(Date vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }

    public Integer getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(Integer vipStatus) {
        this.vipStatus = vipStatus;
    }
}
