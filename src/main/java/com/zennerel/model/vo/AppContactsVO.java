/*
 * Extends AppContacts with search inputs and display values carried alongside a contact, such as
 * phone and mobile arrays and a last-operate type name.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppContacts;

public class AppContactsVO extends AppContacts{
	private static final long serialVersionUID = 1L;

	// 最后操作类型名称
	private String lastOperateTypeName;

	private String cacheConditionStr;

	private String searchLastOperateTime;

	private String[] phones;

	private String[] mobiles;

	private String searchValue;

	public String[] getPhones() {
		return phones;
	}

	public void setPhones(String[] phones) {
		this.phones = phones;
	}

	public String[] getMobiles() {
		return mobiles;
	}

	public void setMobiles(String[] mobiles) {
		this.mobiles = mobiles;
	}

	public String getLastOperateTypeName() {
		return lastOperateTypeName;
	}

	public void setLastOperateTypeName(String lastOperateTypeName) {
		this.lastOperateTypeName = lastOperateTypeName;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	/**
	 * Builds the key from the current state instead of a stored value: memoInfo, lastOperateTime
	 * and searchValue are appended in that order, skipping nulls, and the String hash of the
	 * joined text is returned in decimal. For example, with only searchValue "abc" set, the result
	 * is "96354". The parts join without separators, so equal joined text always gives an equal
	 * key.
	 */
	public String getCacheConditionStr() {
		StringBuffer sb = new StringBuffer();
		if (this.getMemoInfo() != null) {
			sb.append(this.getMemoInfo());
		}
		if (this.getLastOperateTime() != null) {
			sb.append(this.getLastOperateTime());
		}
		if (searchValue != null) {
			sb.append(searchValue);
		}
		return sb.toString().hashCode() + "";
	}

	public String getSearchLastOperateTime() {
		return searchLastOperateTime;
	}

	public void setSearchLastOperateTime(String searchLastOperateTime) {
		this.searchLastOperateTime = searchLastOperateTime;
	}
}
