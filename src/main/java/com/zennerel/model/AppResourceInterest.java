/*
 * Captures one user's interest profile for table c_resource_interest: location, industry, founding
 * time, capital code and headcount criteria, plus an interest type, a numeric weight and an isLast
 * flag. All fields are wrapper types or Strings, so any of them can be null, and an unset weight
 * or flag is distinct from zero or false. The class only stores values; nothing here computes the
 * weight or keeps a single row flagged as last.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_interest")
public class AppResourceInterest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this id on insert through IDENTITY generation.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String userId;
    /**
     * userName is stored alongside userId, so it can drift if the user's name changes without this
     * row being updated.
     */
    private String userName;
    private String province;
    private String city;
    private String industryType;
    private String industryDetail;
    private String establishedTime;
    private String capitalCode;
    private String employeeNumber;
    private Integer interestType;
    /**
     * A Double, so it is null until set; unboxing a null weight into a double throws
     * NullPointerException.
     */
    private Double weight;
    /**
     * With a Boolean getter named getIsLast, bean tools see the property as isLast, and a null
     * value is neither true nor false.
     */
    private Boolean isLast;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getEstablishedTime() {
        return establishedTime;
    }

    public void setEstablishedTime(String establishedTime) {
        this.establishedTime = establishedTime;
    }

    public String getCapitalCode() {
        return capitalCode;
    }

    public void setCapitalCode(String capitalCode) {
        this.capitalCode = capitalCode;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public Integer getInterestType() {
        return interestType;
    }

    public void setInterestType(Integer interestType) {
        this.interestType = interestType;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Boolean getIsLast() {
        return isLast;
    }

    public void setIsLast(Boolean isLast) {
        this.isLast = isLast;
    }
}
