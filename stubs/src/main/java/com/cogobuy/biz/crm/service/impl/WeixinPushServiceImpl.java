// Stand-in for the remote CRM Weixin push service (Dubbo): keeps each VIP-opened template message in memory instead of sending it.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.model.UserExtentVO;
import com.cogobuy.biz.crm.service.IWeixinPushService;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class WeixinPushServiceImpl implements IWeixinPushService {
    /** VIP-opened Weixin messages, in call order. */
    public static final List<UserExtentVO> OPEN_VIP_MSGS = new CopyOnWriteArrayList<>();

    @Override
    public void openVipMsg(UserExtentVO userExtentVO) {
        OPEN_VIP_MSGS.add(userExtentVO);
    }
}
