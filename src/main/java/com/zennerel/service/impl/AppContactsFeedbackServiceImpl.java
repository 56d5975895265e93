/*
 * Spring-managed service for AppContactsFeedback records, transactional on every public method. It
 * adds no operations beyond the generic ones it inherits from AbstractService.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppContactsFeedbackMapper;
import com.zennerel.model.AppContactsFeedback;
import com.zennerel.service.AppContactsFeedbackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppContactsFeedbackServiceImpl extends AbstractService<AppContactsFeedback> implements AppContactsFeedbackService {


    @Resource
    private AppContactsFeedbackMapper contactsFeedbackMapper;

}
