/*
 * Stores one contact person for table c_resource_contacts: name, position, department, two phone
 * numbers and an email, linked to a parent record through resCustomerId. It only holds values
 * through accessors, so several contacts can point at the same resCustomerId, and nothing here
 * checks that the parent exists.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_contacts")
public class AppResourceContacts implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The key is a caller-supplied String with no generation strategy, so it must be set before
     * saving.
     */
    @Id
    private String resourceContactsId;
    private String resCustomerId;
    private String contactsName;
    private String position;
    private String department;
    /**
     * Mobile and landline numbers are separate fields, and either may be null independently of the
     * other.
     */
    private String mobilePhone;
    private String phone;
    private String email;

    public String getResourceContactsId() {
        return resourceContactsId;
    }

    public void setResourceContactsId(String resourceContactsId) {
        this.resourceContactsId = resourceContactsId;
    }

    public String getResCustomerId() {
        return resCustomerId;
    }

    public void setResCustomerId(String resCustomerId) {
        this.resCustomerId = resCustomerId;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
