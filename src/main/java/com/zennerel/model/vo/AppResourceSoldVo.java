/*
 * Serializable subtype of AppResourceSold with a fixed serialVersionUID and no members.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppResourceSold;
import java.io.Serializable;

public class AppResourceSoldVo extends AppResourceSold implements Serializable {
    private static final long serialVersionUID = 1L;

}
