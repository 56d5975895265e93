// Stand-in for the CRM resource settings view object (row of c_resource_set).
package com.cogobuy.biz.crm.model;

import java.util.Date;

public class ResourceSetVO implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String resourceSetId;
    private String userId;
    private String industryType;
    private String industryDetail;
    private String province;
    private String city;
    private Date updateTime;
    private Boolean showAdvert;
    private String[] industryTypes;
    private String[] industryDetails;
    private String[] provinces;
    private String[] citys;

    public String getResourceSetId() { return resourceSetId; }
    public void setResourceSetId(String resourceSetId) { this.resourceSetId = resourceSetId; }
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
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
    public Boolean getShowAdvert() { return showAdvert; }
    public void setShowAdvert(Boolean showAdvert) { this.showAdvert = showAdvert; }
    public String[] getIndustryTypes() { return industryTypes; }
    public void setIndustryTypes(String[] industryTypes) { this.industryTypes = industryTypes; }
    public String[] getIndustryDetails() { return industryDetails; }
    public void setIndustryDetails(String[] industryDetails) { this.industryDetails = industryDetails; }
    public String[] getProvinces() { return provinces; }
    public void setProvinces(String[] provinces) { this.provinces = provinces; }
    public String[] getCitys() { return citys; }
    public void setCitys(String[] citys) { this.citys = citys; }
}
