/*
 * Maps one row of table c_contacts_remarks: a string key remarksId that must be set before insert,
 * userId and contactsId stored as plain strings, and the remark text in content.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_contacts_remarks")
public class AppContactsRemarks implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private String remarksId;
    private String userId;
    private String contactsId;
    /**
     * content is an unbounded String here, with no length check before it is written.
     */
    private String content;

    public String getRemarksId() {
        return remarksId;
    }

    public void setRemarksId(String remarksId) {
        this.remarksId = remarksId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
