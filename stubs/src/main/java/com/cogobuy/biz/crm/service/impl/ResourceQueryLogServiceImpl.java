// Stand-in for the remote CRM resource query log service (Dubbo): keeps each FIND/GET query log in memory.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.CResourceQueryLog;
import com.cogobuy.biz.crm.service.IResourceQueryLogService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class ResourceQueryLogServiceImpl implements IResourceQueryLogService {
    /** Query logs in the order they were added. */
    public static final List<CResourceQueryLog> LOGS = new CopyOnWriteArrayList<>();

    @Override
    public void addEntity(CResourceQueryLog log) {
        LOGS.add(log);
    }
}
