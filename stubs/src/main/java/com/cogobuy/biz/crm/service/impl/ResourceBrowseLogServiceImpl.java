// Stand-in for the remote CRM resource browse log service (Dubbo): keeps each browse log in memory.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.model.ResourceBrowseLog;
import com.cogobuy.biz.crm.service.IResourceBrowseLogService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class ResourceBrowseLogServiceImpl implements IResourceBrowseLogService {
    /** Browse logs in the order they were added. */
    public static final List<ResourceBrowseLog> LOGS = new CopyOnWriteArrayList<>();

    @Override
    public void addLog(ResourceBrowseLog log) {
        LOGS.add(log);
    }
}
