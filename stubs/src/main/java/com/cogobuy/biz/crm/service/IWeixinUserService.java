// Stand-in for the remote CRM Weixin user service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.WUser;

public interface IWeixinUserService {
    WUser getUserByBindUserId(String userId);
}
