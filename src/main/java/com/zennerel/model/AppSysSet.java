/*
 * Holds one key-value setting in table c_sys_set, keyed by type.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_sys_set")
public class AppSysSet implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Type is the primary key, so each type has at most one value row.
     */
    @Id
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
