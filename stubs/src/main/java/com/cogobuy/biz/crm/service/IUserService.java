// Stand-in for the remote CRM user service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.pojo.BUser;

public interface IUserService {
    BUser getEntityById(String userId);
}
