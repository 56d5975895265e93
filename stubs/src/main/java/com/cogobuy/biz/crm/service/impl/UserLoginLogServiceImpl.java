// Stand-in for the remote CRM user login log service (Dubbo): keeps each login (user, ip, time) in memory.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.IUserLoginLogService;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class UserLoginLogServiceImpl implements IUserLoginLogService {
    public record LoginLog(BUser user, String ip, Date loginTime) {}

    /** Login logs in the order they were added. */
    public static final List<LoginLog> LOGS = new CopyOnWriteArrayList<>();

    @Override
    public void addLoginLog(BUser user, String ip) {
        LOGS.add(new LoginLog(user, ip, new Date()));
    }
}
