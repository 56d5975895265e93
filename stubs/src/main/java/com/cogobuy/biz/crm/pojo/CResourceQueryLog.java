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

    public void setUserId(String userId) { this.userId = userId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public void setBrowseType(String browseType) { this.browseType = browseType; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setIp(String ip) { this.ip = ip; }
    public void setCookie(String cookie) { this.cookie = cookie; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
}
