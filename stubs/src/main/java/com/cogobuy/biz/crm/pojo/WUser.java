// Stand-in for the CRM Weixin user pojo (a Weixin account bound to a user).
package com.cogobuy.biz.crm.pojo;

public class WUser implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String openId;

    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
}
