// Stand-in for the CRM resource-settings log pojo.
package com.cogobuy.biz.crm.pojo;

public class CResourceSetLog implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    private String industryType;
    private String industryDetail;
    private String province;
    private String city;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getIndustryType() { return industryType; }
    public void setIndustryType(String industryType) { this.industryType = industryType; }
    public String getIndustryDetail() { return industryDetail; }
    public void setIndustryDetail(String industryDetail) { this.industryDetail = industryDetail; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
}
