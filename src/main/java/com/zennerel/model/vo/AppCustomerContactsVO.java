/*
 * A serializable bean that groups one customer's identity, industry and area with a single
 * contact, a list of further contacts and a list of remarks. It has no logic: each setter stores
 * the given reference and each getter returns it, so the lists and the contact object are shared
 * with the caller, not copied, and any field may be null until set.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppContactsRemarks;
import java.io.Serializable;
import java.util.List;

public class AppCustomerContactsVO implements Serializable {
    /**
     * Fixed so that Java serialization still accepts streams written before compatible changes to
     * the fields.
     */
    private static final long serialVersionUID = 1L;

    private String customerId;
    private String customerName;
    private String industry;
    private String industryDetail;
    private String area;
    /**
     * Kept apart from otherContactsList; code that needs every contact must read both.
     */
    private AppContactsVO contacts;
    private List<AppContactsVO> otherContactsList;
    private List<AppContactsRemarks> marksList;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryDetail() {
        return industryDetail;
    }

    public void setIndustryDetail(String industryDetail) {
        this.industryDetail = industryDetail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public AppContactsVO getContacts() {
        return contacts;
    }

    public void setContacts(AppContactsVO contacts) {
        this.contacts = contacts;
    }

    public List<AppContactsVO> getOtherContactsList() {
        return otherContactsList;
    }

    public void setOtherContactsList(List<AppContactsVO> otherContactsList) {
        this.otherContactsList = otherContactsList;
    }

    public List<AppContactsRemarks> getMarksList() {
        return marksList;
    }

    public void setMarksList(List<AppContactsRemarks> marksList) {
        this.marksList = marksList;
    }
}
