/*
 * Makes AppCustomer serializable as a value object without adding fields.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppCustomer;

import java.io.Serializable;

public class AppCustomerVO extends AppCustomer implements Serializable {

    private static final long serialVersionUID = 1L;

}
