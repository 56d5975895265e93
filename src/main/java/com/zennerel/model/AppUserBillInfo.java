/*
 * Holds one row of the c_user_bill_info table, tying a user by userId to payment and push times,
 * counters, a price and two switches. Values are only stored and returned through the accessors
 * below, and no method here changes one value in response to another. A setter for lastPushTime
 * does not update any counter.
 */
package com.zennerel.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="c_user_bill_info")
public class AppUserBillInfo {

	/**
	 * The id uses IDENTITY generation, so the database assigns it on insert, and on a newly built
	 * object it stays null until then.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	private Integer id;
	@Column(name="user_id")
	private String userId;
	@Column(name="res_pay_time")
	private Date resPayTime;
	@Column(name="last_push_time")
	private Date lastPushTime;
	@Column(name="push_sum")
	private Integer pushSum;
	@Column(name="is_person_operate")
	private Boolean isPersonOperate;
	private Double price;
	@Column(name="push_count")
	private Integer pushCount;
	@Column(name="push_switch")
	private Boolean pushSwitch;
	@Column(name="pay_sum")
	private Integer paySum;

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

	public Date getResPayTime() {
		return resPayTime;
	}

	public void setResPayTime(Date resPayTime) {
		this.resPayTime = resPayTime;
	}

	public Date getLastPushTime() {
		return lastPushTime;
	}

	public void setLastPushTime(Date lastPushTime) {
		this.lastPushTime = lastPushTime;
	}

	public Integer getPushSum() {
		return pushSum;
	}

	public void setPushSum(Integer pushSum) {
		this.pushSum = pushSum;
	}

	public Boolean getIsPersonOperate() {
		return isPersonOperate;
	}

	public void setIsPersonOperate(Boolean isPersonOperate) {
		this.isPersonOperate = isPersonOperate;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getPushCount() {
		return pushCount;
	}

	public void setPushCount(Integer pushCount) {
		this.pushCount = pushCount;
	}

	public Boolean getPushSwitch() {
		return pushSwitch;
	}

	public void setPushSwitch(Boolean pushSwitch) {
		this.pushSwitch = pushSwitch;
	}

	public Integer getPaySum() {
		return paySum;
	}

	public void setPaySum(Integer paySum) {
		this.paySum = paySum;
	}

}
