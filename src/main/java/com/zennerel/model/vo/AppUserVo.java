/*
 * Extends AppUser with VIP and profile-completion values for one user, kept as a serializable bean
 * with no logic.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppUser;

import java.io.Serializable;

public class AppUserVo extends AppUser implements Serializable{

    private static final long serialVersionUID = 1L;

    /**
     * vipStatus is an Integer held next to the Boolean isVip, and nothing here keeps the two in
     * step.
     */
    private Integer vipStatus;

    private Boolean isVip;

	/**
	 * The VIP expiration date is held as a String, not a Date, so ordering or comparing it depends
	 * on its text format.
	 */
	private String vipExpirationDate;

	private String perfectInfoTip;

	private Integer isPerfectInfo;

    public Integer getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(Integer vipStatus) {
        this.vipStatus = vipStatus;
    }

    public Boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }

	public String getVipExpirationDate() {
		return vipExpirationDate;
	}

	public void setVipExpirationDate(String vipExpirationDate) {
		this.vipExpirationDate = vipExpirationDate;
	}

	public String getPerfectInfoTip() {
		return perfectInfoTip;
	}

	public void setPerfectInfoTip(String perfectInfoTip) {
		this.perfectInfoTip = perfectInfoTip;
	}

	public Integer getIsPerfectInfo() {
		return isPerfectInfo;
	}

	public void setIsPerfectInfo(Integer isPerfectInfo) {
		this.isPerfectInfo = isPerfectInfo;
	}
}
