// Stand-in for the CRM resource browse log model.
package com.cogobuy.biz.crm.model;

public class ResourceBrowseLog implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String visitTimeStr;
    private String userId;
    private String resourceCustomerId;
    private String resourceCustomerName;
    private String province;
    private String city;
    private String industryType1;
    private String industryType2;

    public void setId(String id) { this.id = id; }
    public void setVisitTimeStr(String visitTimeStr) { this.visitTimeStr = visitTimeStr; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getResourceCustomerId() { return resourceCustomerId; }
    public void setResourceCustomerId(String resourceCustomerId) { this.resourceCustomerId = resourceCustomerId; }
    public void setResourceCustomerName(String resourceCustomerName) { this.resourceCustomerName = resourceCustomerName; }
    public void setProvince(String province) { this.province = province; }
    public void setCity(String city) { this.city = city; }
    public void setIndustryType1(String industryType1) { this.industryType1 = industryType1; }
    public void setIndustryType2(String industryType2) { this.industryType2 = industryType2; }
}
