/*
 * Declares feedback storage and a lookup of one feedback record.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppResourceFeedback;

/**
 * 资源反馈信息统计表
 */
public interface AppResourceFeedbackService extends Service<AppResourceFeedback> {
    
    /**
     * 新增数据，并更新资源反馈总统计信息
     * @param resourceFeedback
     */
    public void addFeedback(AppResourceFeedback resourceFeedback);
    
    /**
     * Takes a resource customer id and a user id and returns a single AppResourceFeedback.
     */
    public AppResourceFeedback getResourceFeedback(String resCustId,String userId);
}
