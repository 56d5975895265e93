/*
 * Maps one row of table c_appraise with four string columns, keyed by appraiseId, which has no
 * generation strategy and so must be set before insert.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_appraise")
public class AppAppraise implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private String appraiseId;
    /**
     * appraiseType is a String, so any text is accepted; no enum or fixed list restricts it here.
     */
    private String appraiseType;
    private String appraiseExplain;
    /**
     * contactInfo is free-form text with no format check.
     */
    private String contactInfo;

    public String getAppraiseId() {
        return appraiseId;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    public String getAppraiseType() {
        return appraiseType;
    }

    public void setAppraiseType(String appraiseType) {
        this.appraiseType = appraiseType;
    }

    public String getAppraiseExplain() {
        return appraiseExplain;
    }

    public void setAppraiseExplain(String appraiseExplain) {
        this.appraiseExplain = appraiseExplain;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
}
