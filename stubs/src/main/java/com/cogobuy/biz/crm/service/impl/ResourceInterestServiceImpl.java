// Stand-in for the remote CRM resource interest service (Dubbo): records each user whose interests and bill were to be recomputed.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.service.IResourceInterestService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class ResourceInterestServiceImpl implements IResourceInterestService {
    /** User ids passed to countInterestAndPushBill, in call order. */
    public static final List<String> USER_IDS = new CopyOnWriteArrayList<>();

    @Override
    public void countInterestAndPushBill(String userId) {
        USER_IDS.add(userId);
    }
}
