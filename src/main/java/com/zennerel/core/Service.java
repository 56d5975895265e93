/*
 * Generic service contract over one entity type T, covering save, delete, update and lookups by
 * id, field, id string, Condition or all rows.
 */
package com.zennerel.core;

import java.util.List;

import org.apache.ibatis.exceptions.TooManyResultsException;

import tk.mybatis.mapper.entity.Condition;

public interface Service<T> {

    void save(T model);

    void save(List<T> models);

    void deleteById(String id);

    void deleteByIds(String ids);

    void update(T model);

    T findById(String id);

    T findById(Integer id);
    
    /**
     * Expects at most one match; more than one is signalled by MyBatis's TooManyResultsException.
     */
    T findBy(String fieldName, Object value) throws TooManyResultsException; //按字段名和值查找单个实例

    List<T> findByIds(String ids);

    List<T> findByCondition(Condition condition);


    List<T> findAll();
}
