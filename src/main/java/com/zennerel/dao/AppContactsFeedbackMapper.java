/*
 * MyBatis mapper for AppContactsFeedback, with only the inherited generic CRUD methods.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppContactsFeedback;

public interface AppContactsFeedbackMapper extends	Mapper<AppContactsFeedback> {

}
