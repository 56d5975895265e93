/*
 * Declares contact lookups for a resource customer and two transform methods, one for a single
 * AppResourceContactsVO and one for a list, both returning the VO type.
 */
package com.zennerel.service;

import com.zennerel.core.Service;
import com.zennerel.model.AppResourceContacts;
import com.zennerel.model.vo.AppResourceContactsVO;

import java.util.List;

/**
 * 资源客户联系人表
 */
public interface AppResourceContactsService extends Service<AppResourceContacts> {
    
    /**
     * Returns a list of AppResourceContactsVO for one resource customer id.
     */
    public  List<AppResourceContactsVO> findByResCustomerId(String resCustomerId);
    
    /**
     * <p>转换联系人信息
     * @param member 传入条件
     */
    AppResourceContactsVO transformVo(AppResourceContactsVO member);
    
    /**
     * <p>转换联系人信息
     * @param contactsList 传入条件
     */
    List<AppResourceContactsVO> transformVoList(List<AppResourceContactsVO> contactsList);
    
    
    
}
