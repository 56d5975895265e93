// Stand-in for the remote CRM resource settings service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.model.ResourceSetVO;
import com.cogobuy.biz.crm.pojo.BUser;

public interface IResourceSetService {
    ResourceSetVO getByUser(BUser user);

    void updateResourceSetCache(String userId);
}
