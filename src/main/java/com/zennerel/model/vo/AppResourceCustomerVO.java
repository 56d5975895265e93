/*
 * Extends AppResourceCustomer with values gathered for one resource customer: a department, its
 * contacts, feedback entries from BDataDictionary, recommendation and record flags, phone numbers,
 * a type and an attached advert. It holds no logic, and each getter returns the value last set, or
 * null.
 */
package com.zennerel.model.vo;

import com.cogobuy.biz.crm.pojo.BDataDictionary;
import com.zennerel.model.AppResourceCustomer;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AppResourceCustomerVO extends AppResourceCustomer implements Serializable {
    private static final long serialVersionUID = 1L;
	private String department;

	/**
	 * Contacts are held as AppResourceContactsVO objects, so each one can carry its own phone and
	 * mobile arrays.
	 */
	private List<AppResourceContactsVO> resContactsList;

	private List<BDataDictionary> feedBackList;

	private Boolean isRecord;

	/**
	 * isRecommend is a String while isRecord and isAddToCustomer are Booleans, so tests on it
	 * compare text rather than truth values.
	 */
	private String isRecommend;

	/**
	 * recommendTime is a mutable java.util.Date, and the setter stores the very reference it is
	 * given.
	 */
	private Date recommendTime;

	private Boolean isAddToCustomer;

	private String[] phones;

	private String type;


	private AppAdvertVO advert;

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public List<AppResourceContactsVO> getResContactsList() {
		return resContactsList;
	}

	public void setResContactsList(List<AppResourceContactsVO> resContactsList) {
		this.resContactsList = resContactsList;
	}

	public List<BDataDictionary> getFeedBackList() {
		return feedBackList;
	}

	public void setFeedBackList(List<BDataDictionary> feedBackList) {
		this.feedBackList = feedBackList;
	}

	public Boolean getIsRecord() {
		return isRecord;
	}

	public void setIsRecord(Boolean isRecord) {
		this.isRecord = isRecord;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		this.isRecommend = isRecommend;
	}

	public Date getRecommendTime() {
		return recommendTime;
	}

	public void setRecommendTime(Date recommendTime) {
		this.recommendTime = recommendTime;
	}

	public Boolean getIsAddToCustomer() {
		return isAddToCustomer;
	}

	public void setIsAddToCustomer(Boolean isAddToCustomer) {
		this.isAddToCustomer = isAddToCustomer;
	}

	public String[] getPhones() {
		return phones;
	}

	public void setPhones(String[] phones) {
		this.phones = phones;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public AppAdvertVO getAdvert() {
		return advert;
	}

	public void setAdvert(AppAdvertVO advert) {
		this.advert = advert;
	}

}
