/*
 * Extends AppDataDictionary with a list of further dictionary entries, so one entry can carry a
 * set of entries of the same type.
 */
package com.zennerel.model.vo;

import com.zennerel.model.AppDataDictionary;

import java.io.Serializable;
import java.util.List;

public class AppDataDictionaryVO extends AppDataDictionary implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<AppDataDictionary> list;

    public List<AppDataDictionary> getList() {
        return list;
    }

    public void setList(List<AppDataDictionary> list) {
        this.list = list;
    }
}
