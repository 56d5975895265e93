/*
 * Holds a set of condition values: a user id, a resource customer id, a memo status, a dictionary
 * code and name, flag values and three record markers. It is a plain serializable bean with no
 * logic, so every value is exactly what a caller last set, or null.
 */
package com.zennerel.model.vo;

import java.io.Serializable;

public class AppMemoCoditionVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId; // 用户id

	private String resCustomerId; // 客户资源id

	private Integer memoInfo; // 备注状态

	/**
	 * Although it is declared with C-style brackets, flags is an ordinary String array, the same
	 * type the accessors take and return.
	 */
	private String flags[];

	private String code; // 字典编号

	private String flagName; // 字典名

	/**
	 * isCall, isCopy and isSave are Strings rather than Booleans, so their text carries the answer
	 * and any of them may also be null.
	 */
	private String isCall; // 是否有拨打记录

	private String isCopy; // 是否有导入记录

	private String isSave; // 是否有保存记录

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getResCustomerId() {
		return resCustomerId;
	}

	public void setResCustomerId(String resCustomerId) {
		this.resCustomerId = resCustomerId;
	}

	public Integer getMemoInfo() {
		return memoInfo;
	}

	public void setMemoInfo(Integer memoInfo) {
		this.memoInfo = memoInfo;
	}

	public String[] getFlags() {
		return flags;
	}

	public void setFlags(String[] flags) {
		this.flags = flags;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFlagName() {
		return flagName;
	}

	public void setFlagName(String flagName) {
		this.flagName = flagName;
	}

	public String getIsCall() {
		return isCall;
	}

	public void setIsCall(String isCall) {
		this.isCall = isCall;
	}

	public String getIsCopy() {
		return isCopy;
	}

	public void setIsCopy(String isCopy) {
		this.isCopy = isCopy;
	}

	public String getIsSave() {
		return isSave;
	}

	public void setIsSave(String isSave) {
		this.isSave = isSave;
	}

}
