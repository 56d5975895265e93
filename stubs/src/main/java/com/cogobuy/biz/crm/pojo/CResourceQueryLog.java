// Stand-in for the CRM resource query log pojo.
package com.cogobuy.biz.crm.pojo;

public class CResourceQueryLog implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String companyId;
    private String companyName;
    private String browseType;
    private String customerId;
    private String ip;
    private String cookie;
    private String userAgent;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getBrowseType() { return browseType; }
    public void setBrowseType(String browseType) { this.browseType = browseType; }
    public String getCustomerId() { return customerId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getCookie() { return cookie; }
    public void setCookie(String cookie) { this.cookie = cookie; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
}
