// Stand-in for the remote CRM SMS push service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.BUser;
import java.util.Date;

public interface ISmsPushService {
    void openVip(String userId, String userName, String mobile, Date vipExpirationDate);

    void addPayOrderError(BUser user);
}
