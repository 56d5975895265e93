/*
 * Holds one named entry annotated for table b_data_dictionary, with a numeric id and a numeric
 * pid, exposed through plain accessors.
 */
package com.zennerel.model;

import java.io.Serializable;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "b_data_dictionary")
public class AppDataDictionary implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation leaves the id to the database on insert, so a new object should carry a
     * null id until it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String name;
    private Integer pid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }
}
