// Stand-in for the remote CRM resource browse log service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.model.ResourceBrowseLog;

public interface IResourceBrowseLogService {
    void addLog(ResourceBrowseLog log);
}
