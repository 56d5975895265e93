/*
 * Records a pairing of a customer id with a user id in table c_resource_bill, under a
 * database-generated integer id.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "c_resource_bill")
public class AppResourceBill implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY generation the id stays null until the row is inserted and the database
     * supplies it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String customerId;
    private String userId;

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
}
