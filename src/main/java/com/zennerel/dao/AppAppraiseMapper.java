/*
 * MyBatis mapper for AppAppraise, with only the inherited generic CRUD methods.
 */
package com.zennerel.dao;

import com.zennerel.core.Mapper;
import com.zennerel.model.AppAppraise;

public interface AppAppraiseMapper extends Mapper<AppAppraise>{

}
