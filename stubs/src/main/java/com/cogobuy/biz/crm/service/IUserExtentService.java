// Stand-in for the remote CRM user extent (VIP info) service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.model.UserExtentVO;

public interface IUserExtentService {
    UserExtentVO getUserInfo(String userId);
}
