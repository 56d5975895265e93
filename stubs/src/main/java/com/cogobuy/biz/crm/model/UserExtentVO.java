// Stand-in for the CRM user-with-VIP-info view object.
package com.cogobuy.biz.crm.model;

import java.util.Date;

public class UserExtentVO implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String userName;
    private String mobile;
    private String openId;
    private Date payTime;
    private Date vipExpirationDate;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public Date getPayTime() { return payTime; }
    public void setPayTime(Date payTime) { this.payTime = payTime; }
    public Date getVipExpirationDate() { return vipExpirationDate; }
    public void setVipExpirationDate(Date vipExpirationDate) { this.vipExpirationDate = vipExpirationDate; }
}
