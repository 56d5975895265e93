// Stand-in for the remote CRM resource query log service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.CResourceQueryLog;

public interface IResourceQueryLogService {
    void addEntity(CResourceQueryLog log);
}
