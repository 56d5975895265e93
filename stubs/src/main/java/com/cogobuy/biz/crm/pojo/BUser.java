// Stand-in for the CRM user pojo (row of b_user).
package com.cogobuy.biz.crm.pojo;

public class BUser implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String companyId;
    private String companyName;
    private String name;
    private String code;
    private String mobile;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getCompanyId() { return companyId; }
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
}
