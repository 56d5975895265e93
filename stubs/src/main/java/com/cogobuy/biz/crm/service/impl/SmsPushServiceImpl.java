// Stand-in for the remote CRM SMS push service (Dubbo): keeps each VIP-opened and pay-error message in memory instead of sending it.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.ISmsPushService;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Service(version = "1.0")
public class SmsPushServiceImpl implements ISmsPushService {
    public record OpenVip(String userId, String userName, String mobile, Date vipExpirationDate) {}

    /** VIP-opened SMS notices, in call order. */
    public static final List<OpenVip> OPEN_VIP = new CopyOnWriteArrayList<>();
    /** Users sent a payment-error SMS, in call order. */
    public static final List<BUser> PAY_ORDER_ERRORS = new CopyOnWriteArrayList<>();

    @Override
    public void openVip(String userId, String userName, String mobile, Date vipExpirationDate) {
        OPEN_VIP.add(new OpenVip(userId, userName, mobile, vipExpirationDate));
    }

    @Override
    public void addPayOrderError(BUser user) {
        PAY_ORDER_ERRORS.add(user);
    }
}
