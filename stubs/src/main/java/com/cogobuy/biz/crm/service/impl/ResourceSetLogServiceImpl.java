// Stand-in for the remote CRM resource settings log service (Dubbo): keeps each settings change log in memory.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.CResourceSetLog;
import com.cogobuy.biz.crm.service.IResourceSetLogService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class ResourceSetLogServiceImpl implements IResourceSetLogService {
    /** Settings logs in the order they were added. */
    public static final List<CResourceSetLog> LOGS = new CopyOnWriteArrayList<>();

    @Override
    public void addEntity(CResourceSetLog log) {
        LOGS.add(log);
    }
}
