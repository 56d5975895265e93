// Stand-in for the remote CRM trade order service (Dubbo): answers a user's VIP state from b_user_extent; records cache refresh requests.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.ITradeOrderService;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

@Service(version = "1.0")
public class TradeOrderServiceImpl implements ITradeOrderService {
    /** User ids passed to updateNormResourceCache, in call order. */
    public static final List<String> CACHE_UPDATES = new CopyOnWriteArrayList<>();

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns a new mutable map with isVip (Boolean: expiry not before now), vipExpirationDate
     * (Date or null) and vipStatus (Integer: 0 never VIP, 1 VIP, 2 expired), the same rule as
     * AppUserServiceImpl.getAppUserByUserId.
     */
    @Override
    public Map<String, Object> isBuyNormResourceCache(BUser user) {
        Date expiry = null;
        if (user != null && user.getUserId() != null) {
            List<Timestamp> rows = jdbc.query(
                    "SELECT vip_expiration_date FROM b_user_extent WHERE user_id = ?",
                    (rs, i) -> rs.getTimestamp(1), user.getUserId());
            Timestamp t = rows.isEmpty() ? null : rows.get(0);
            expiry = t == null ? null : new Date(t.getTime());
        }
        boolean isVip = expiry != null && !expiry.before(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("isVip", isVip);
        map.put("vipExpirationDate", expiry);
        map.put("vipStatus", expiry == null ? 0 : isVip ? 1 : 2);
        return map;
    }

    @Override
    public void updateNormResourceCache(String userId) {
        CACHE_UPDATES.add(userId);
    }
}
