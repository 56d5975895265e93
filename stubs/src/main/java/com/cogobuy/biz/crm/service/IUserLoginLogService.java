// Stand-in for the remote CRM user login log service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.BUser;

public interface IUserLoginLogService {
    void addLoginLog(BUser user, String ip);
}
