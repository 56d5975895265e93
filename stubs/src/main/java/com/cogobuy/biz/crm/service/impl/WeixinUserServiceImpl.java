// Stand-in for the remote CRM Weixin user service (Dubbo): Weixin accounts bound to users, kept in memory (none by default).
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.WUser;
import com.cogobuy.biz.crm.service.IWeixinUserService;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Service(version = "1.0")
public class WeixinUserServiceImpl implements IWeixinUserService {
    /** Bound Weixin users by bound user id; empty by default. */
    public static final Map<String, WUser> BOUND = new ConcurrentHashMap<>();

    /** The Weixin user bound to this user id, or null when none is bound. */
    @Override
    public WUser getUserByBindUserId(String userId) {
        return userId == null ? null : BOUND.get(userId);
    }
}
