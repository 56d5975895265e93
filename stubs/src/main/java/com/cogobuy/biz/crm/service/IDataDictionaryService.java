// Stand-in for the remote CRM data dictionary service (Dubbo).
package com.cogobuy.biz.crm.service;

import com.cogobuy.biz.crm.model.BDataDictionaryVO;
import com.cogobuy.biz.crm.pojo.BDataDictionary;
import java.util.List;

public interface IDataDictionaryService {
    List<BDataDictionary> findListByPid(Integer pid);

    List<BDataDictionary> findNameByPid(Integer pid);

    List<BDataDictionary> findFeedbackList();

    List<BDataDictionaryVO> findIndustryArea(Integer pid);
}
