/*
 * Extends the memo bean with two string properties, code and flagName, so one serializable object
 * carries the memo and these values; setters only store and getters only return.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppCustomerMemo;
import java.io.Serializable;

public class AppCustomerMemoVO extends AppCustomerMemo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String flagName;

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
}
