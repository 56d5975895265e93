// Stand-in for the remote CRM user extent (VIP info) service (Dubbo): builds the VIP profile from b_user and b_user_extent.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.model.UserExtentVO;
import com.cogobuy.biz.crm.pojo.WUser;
import com.cogobuy.biz.crm.service.IUserExtentService;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

@Service(version = "1.0")
public class UserExtentServiceImpl implements IUserExtentService {
    @Autowired
    private JdbcTemplate jdbc;

    /** Null when the user does not exist; pay time and expiry are null when there is no extent row. */
    @Override
    public UserExtentVO getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        List<UserExtentVO> rows = jdbc.query(
                "SELECT u.user_id, u.name, u.mobile, e.pay_time, e.vip_expiration_date"
                        + " FROM b_user u LEFT JOIN b_user_extent e ON e.user_id = u.user_id WHERE u.user_id = ?",
                (rs, i) -> {
                    UserExtentVO vo = new UserExtentVO();
                    vo.setUserId(rs.getString("user_id"));
                    vo.setUserName(rs.getString("name"));
                    vo.setMobile(rs.getString("mobile"));
                    vo.setPayTime(toDate(rs.getTimestamp("pay_time")));
                    vo.setVipExpirationDate(toDate(rs.getTimestamp("vip_expiration_date")));
                    return vo;
                }, userId);
        if (rows.isEmpty()) {
            return null;
        }
        UserExtentVO vo = rows.get(0);
        WUser bound = WeixinUserServiceImpl.BOUND.get(userId);
        vo.setOpenId(bound == null ? null : bound.getOpenId());
        return vo;
    }

    private static Date toDate(Timestamp t) {
        return t == null ? null : new Date(t.getTime());
    }
}
