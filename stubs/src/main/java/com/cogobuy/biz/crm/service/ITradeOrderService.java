// Stand-in for the remote CRM trade order service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.BUser;
import java.util.Map;

public interface ITradeOrderService {
    Map<String, Object> isBuyNormResourceCache(BUser user);

    void updateNormResourceCache(String userId);
}
