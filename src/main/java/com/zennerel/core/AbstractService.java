/*
 * Supplies generic save, delete, update and find methods for an entity type T, delegating each
 * call to an injected Mapper<T>. A concrete subclass must bind T to a real model class, because
 * modelClass is resolved from that binding at construction and findBy needs it.
 */
package com.zennerel.core;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.ibatis.exceptions.TooManyResultsException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.util.ClassUtils;

import tk.mybatis.mapper.entity.Condition;

/**
 * 基于通用MyBatis Mapper插件的Service接口的实现
 */
public abstract class AbstractService<T> implements Service<T> {

    @Autowired
    protected Mapper<T> mapper;

    /**
     * getUserClass looks past a CGLIB proxy subclass; if T is not bound, this is null and findBy
     * fails with a NullPointerException.
     */
    private final Class<?> modelClass = GenericTypeResolver.resolveTypeArgument(ClassUtils.getUserClass(getClass()), AbstractService.class);// 当前泛型真实类型的Class

    public void save(T model) {
        mapper.insertSelective(model);
    }

    public void save(List<T> models) {
        mapper.insertList(models);
    }

    public void deleteById(String id) {
        mapper.deleteByPrimaryKey(id);
    }

    public void deleteByIds(String ids) {
        mapper.deleteByIds(ids);
    }

    public void update(T model) {
        mapper.updateByPrimaryKeySelective(model);
    }

    public T findById(String id) {
        return mapper.selectByPrimaryKey(id);
    }

    public T findById(Integer id) {
        return mapper.selectByPrimaryKey(id);
    }

    /**
     * Sets one declared field on a fresh instance, leaving every other property null, and passes
     * that instance to selectOne; for example, findBy("mobile", "x") on AppAccount queries by
     * mobile alone. Inherited fields are not found, and a value of the wrong type throws an
     * IllegalArgumentException that is not wrapped.
     */
    @SuppressWarnings("unchecked")
    public T findBy(String fieldName, Object value) throws TooManyResultsException {
        try {
            T model = (T) modelClass.getDeclaredConstructor().newInstance();
            Field field = modelClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(model, value);
            return mapper.selectOne(model);
        } catch (ReflectiveOperationException e) {
            throw new ServiceException(e.getMessage(), e);
        }
    }

    public List<T> findByIds(String ids) {
        return mapper.selectByIds(ids);
    }

    public List<T> findByCondition(Condition condition) {
        return mapper.selectByCondition(condition);
    }

    public List<T> findAll() {
        return mapper.selectAll();
    }
}
