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

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getVisitTimeStr() { return visitTimeStr; }
    public void setVisitTimeStr(String visitTimeStr) { this.visitTimeStr = visitTimeStr; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getResourceCustomerId() { return resourceCustomerId; }
    public void setResourceCustomerId(String resourceCustomerId) { this.resourceCustomerId = resourceCustomerId; }
    public String getResourceCustomerName() { return resourceCustomerName; }
    public void setResourceCustomerName(String resourceCustomerName) { this.resourceCustomerName = resourceCustomerName; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getIndustryType1() { return industryType1; }
    public void setIndustryType1(String industryType1) { this.industryType1 = industryType1; }
    public String getIndustryType2() { return industryType2; }
    public void setIndustryType2(String industryType2) { this.industryType2 = industryType2; }
}
