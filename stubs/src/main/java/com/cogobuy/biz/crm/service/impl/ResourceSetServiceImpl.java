// Stand-in for the remote CRM resource settings service (Dubbo): reads the user's latest c_resource_set row; records cache refresh requests.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.model.ResourceSetVO;
import com.cogobuy.biz.crm.pojo.BUser;
import com.cogobuy.biz.crm.service.IResourceSetService;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

@Service(version = "1.0")
public class ResourceSetServiceImpl implements IResourceSetService {
    /** User ids passed to updateResourceSetCache, in call order. */
    public static final List<String> CACHE_UPDATES = new CopyOnWriteArrayList<>();

    @Autowired
    private JdbcTemplate jdbc;

    @Override
    public ResourceSetVO getByUser(BUser user) {
        if (user == null || user.getUserId() == null) {
            return null;
        }
        List<ResourceSetVO> rows = jdbc.query(
                "SELECT resource_set_id, user_id, industry_type, industry_detail, province, city, update_time, show_advert"
                        + " FROM c_resource_set WHERE user_id = ? ORDER BY update_time DESC LIMIT 1",
                (rs, i) -> toVO(rs), user.getUserId());
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public void updateResourceSetCache(String userId) {
        CACHE_UPDATES.add(userId);
    }

    private static ResourceSetVO toVO(ResultSet rs) throws SQLException {
        ResourceSetVO vo = new ResourceSetVO();
        vo.setResourceSetId(rs.getString("resource_set_id"));
        vo.setUserId(rs.getString("user_id"));
        vo.setIndustryType(rs.getString("industry_type"));
        vo.setIndustryDetail(rs.getString("industry_detail"));
        vo.setProvince(rs.getString("province"));
        vo.setCity(rs.getString("city"));
        Timestamp t = rs.getTimestamp("update_time");
        vo.setUpdateTime(t == null ? null : new Date(t.getTime()));
        boolean advert = rs.getBoolean("show_advert");
        vo.setShowAdvert(rs.wasNull() ? null : advert);
        vo.setIndustryTypes(split(vo.getIndustryType()));
        vo.setIndustryDetails(split(vo.getIndustryDetail()));
        vo.setProvinces(split(vo.getProvince()));
        vo.setCitys(split(vo.getCity()));
        return vo;
    }

    /** "a,b" gives ["a","b"]; null or empty gives null. */
    private static String[] split(String s) {
        return s == null || s.isEmpty() ? null : s.split(",");
    }
}
