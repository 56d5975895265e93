// Stand-in for the remote CRM Weixin push service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.model.UserExtentVO;

public interface IWeixinPushService {
    void openVipMsg(UserExtentVO userExtentVO);
}
