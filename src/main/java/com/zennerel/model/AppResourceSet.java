/*
 * Stores a user's filter settings for table c_resource_set: industry type and detail, province and
 * city, an advert display flag and a last-update time. It holds values only and applies none of
 * them itself.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_set")
public class AppResourceSet implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The String key has no generation strategy and must be supplied before saving.
     */
    @Id
    private String resourceSetId;
    /**
     * Nothing in this class limits a user to one settings row, so uniqueness per userId is not
     * enforced here.
     */
    private String userId;
    private String industryType;
    private String industryDetail;
    private String province;
    private String city;
    private Date updateTime;
    /**
     * A Boolean wrapper, so null is a third state besides true and false; unboxing it directly
     * throws when it is null.
     */
    private Boolean showAdvert;

    public String getResourceSetId() {
        return resourceSetId;
    }

    public void setResourceSetId(String resourceSetId) {
        this.resourceSetId = resourceSetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getIndustryDetail() {
        return industryDetail;
    }

    public void setIndustryDetail(String industryDetail) {
        this.industryDetail = industryDetail;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getShowAdvert() {
        return showAdvert;
    }

    public void setShowAdvert(Boolean showAdvert) {
        this.showAdvert = showAdvert;
    }
}
