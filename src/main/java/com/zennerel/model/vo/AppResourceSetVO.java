/*
 * Extends the resource-set bean with string arrays of industry types, industry details, provinces
 * and cities, plus two Boolean flags, so multi-valued choices travel in one serializable object.
 * The arrays are stored and returned as the same references, not copies, and each field stays null
 * until set.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppResourceSet;
import java.io.Serializable;

public class AppResourceSetVO extends AppResourceSet implements Serializable {
    private static final long serialVersionUID = 1L;

    private String[] industryTypes;
    private String[] industryDetails;
    private String[] provinces;
    private String[] citys;
    /**
     * Boolean wrappers, so null is a third state; with getIs accessors the bean properties are
     * named isUpdateConfig and isShowRecommend.
     */
    private Boolean isUpdateConfig;
    private Boolean isShowRecommend;

    public String[] getIndustryTypes() {
        return industryTypes;
    }

    public void setIndustryTypes(String[] industryTypes) {
        this.industryTypes = industryTypes;
    }

    public String[] getIndustryDetails() {
        return industryDetails;
    }

    public void setIndustryDetails(String[] industryDetails) {
        this.industryDetails = industryDetails;
    }

    public String[] getProvinces() {
        return provinces;
    }

    public void setProvinces(String[] provinces) {
        this.provinces = provinces;
    }

    public String[] getCitys() {
        return citys;
    }

    public void setCitys(String[] citys) {
        this.citys = citys;
    }

    public Boolean getIsUpdateConfig() {
        return isUpdateConfig;
    }

    public void setIsUpdateConfig(Boolean isUpdateConfig) {
        this.isUpdateConfig = isUpdateConfig;
    }

    public Boolean getIsShowRecommend() {
        return isShowRecommend;
    }

    public void setIsShowRecommend(Boolean isShowRecommend) {
        this.isShowRecommend = isShowRecommend;
    }
}
