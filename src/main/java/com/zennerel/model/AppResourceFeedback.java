/*
 * Records one feedback result that a user gives on a customer, in table c_resource_feedback, with
 * a creation time and a database-generated id.
 */
package com.zennerel.model;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_feedback")
public class AppResourceFeedback implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation means the id is filled by the database on insert, so leave it null for
     * new rows.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String customerId;
    private String userId;
    /**
     * The result is free text; nothing here limits it to a fixed set of values.
     */
    private String feedbackResult;
    /**
     * Callers set this themselves; the class never stamps a time.
     */
    private Date createTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFeedbackResult() {
        return feedbackResult;
    }

    public void setFeedbackResult(String feedbackResult) {
        this.feedbackResult = feedbackResult;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
