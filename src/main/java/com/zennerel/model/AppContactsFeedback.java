/*
 * Maps one row of table c_contacts_feedback, keyed by an auto-increment integer feedbackId that
 * MySQL assigns on insert and the mapper writes back into the object. contactsId has the same name
 * and type as the key of AppContacts but is a plain column; no link between the two is declared.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_contacts_feedback")
public class AppContactsFeedback implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer feedbackId;
    private String contactsId;
    private String feedbackResult;
    /**
     * score is a nullable Integer with no range check in this class.
     */
    private Integer score;
    private Date createTime;
    /**
     * This class does not fill createTime or updateTime itself; they hold whatever the caller
     * sets.
     */
    private Date updateTime;

    public Integer getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(Integer feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getFeedbackResult() {
        return feedbackResult;
    }

    public void setFeedbackResult(String feedbackResult) {
        this.feedbackResult = feedbackResult;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
