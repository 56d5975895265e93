// Stand-in for the remote CRM user service (Dubbo): reads users from the b_user table.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.IUserService;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

@Service(version = "1.0")
public class UserServiceImpl implements IUserService {
    @Autowired
    private JdbcTemplate jdbc;

    /** The b_user row with this id as a BUser, or null when there is none. */
    @Override
    public BUser getEntityById(String userId) {
        if (userId == null) {
            return null;
        }
        List<BUser> rows = jdbc.query(
                "SELECT user_id, company_id, company_name, name, code, mobile FROM b_user WHERE user_id = ?",
                (rs, i) -> {
                    BUser u = new BUser();
                    u.setUserId(rs.getString("user_id"));
                    u.setCompanyId(rs.getString("company_id"));
                    u.setCompanyName(rs.getString("company_name"));
                    u.setName(rs.getString("name"));
                    u.setCode(rs.getString("code"));
                    u.setMobile(rs.getString("mobile"));
                    return u;
                }, userId);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
