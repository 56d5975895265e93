/*
 * Records one feedback result per customer and user pair: addFeedback looks up an existing row by
 * both ids and either inserts the new feedback or overwrites the stored one, while
 * getResourceFeedback exposes the same lookup.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceFeedbackMapper;
import com.zennerel.model.AppResourceFeedback;
import com.zennerel.service.AppResourceFeedbackService;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceFeedbackServiceImpl extends AbstractService<AppResourceFeedback>
    implements AppResourceFeedbackService {
    @Resource
    private AppResourceFeedbackMapper cResourceFeedbackMapper;

    @Override
    public void addFeedback(AppResourceFeedback feedback) {
        // The lookup and the following save or update run in the same class-level transaction.
        AppResourceFeedback oldFeedback = cResourceFeedbackMapper.getResourceFeedback(feedback.getCustomerId(), feedback.getUserId());
        if(null == oldFeedback){
            feedback.setCreateTime(new Date());
            save(feedback);
        }else{
            // When a row already exists, only the result and the timestamp are copied over. Any
            // other field set on the incoming feedback is ignored, and createTime is reset to now
            // on every repeat submission.
            oldFeedback.setFeedbackResult(feedback.getFeedbackResult());
            oldFeedback.setCreateTime(new Date());
            update(oldFeedback);
        }
    }

    @Override
    public AppResourceFeedback getResourceFeedback(String customerId, String userId) {
        return cResourceFeedbackMapper.getResourceFeedback(customerId, userId);
    }

}
