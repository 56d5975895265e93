// Stand-in for the remote CRM resource settings log service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.CResourceSetLog;

public interface IResourceSetLogService {
    void addEntity(CResourceSetLog log);
}
