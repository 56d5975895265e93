/*
 * Builds the paged resource-customer pool for a user, choosing how to fill the page from the VIP
 * map returned by the trade order service. Non-VIP users without an expiration date get the
 * queried page with contact data masked. VIP users get it merged with records found from bills.
 * Non-VIP users with an expiration date get the query result unchanged. The merge widens the
 * customer and bill queries to cover every row up to the requested page, sorts the merged rows by
 * update time and cuts the requested page back out.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.model.vo.AppResourceSetVO;
import com.zennerel.service.AppResourceCustPoolService;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppTradeOrderService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceCustPoolServiceImpl implements AppResourceCustPoolService {
    
    @Resource
    private AppResourceCustomerService resourceCustomerService;
    @Resource
    private AppTradeOrderService tradeOrderService;
    
    @Override
    public Page<AppResourceCustomerVO> find(Integer pageNo, Integer pageSize, AppResourceSetVO resourceSet) throws ServiceException {
        List<AppResourceCustomerVO> result = new ArrayList<AppResourceCustomerVO>();
        // The map must hold an "isVip" entry, because casting a missing value to boolean throws on
        // unboxing.
        Map<String, Object> map = tradeOrderService.isVipResourceCache(resourceSet.getUserId());
        boolean isVip = (boolean) map.get("isVip");
        Object vipExpirationDate = map.get("vipExpirationDate");
        PageHelper.startPage(pageNo, pageSize);
        Page<AppResourceCustomerVO> info = resourceCustomerService.findByCondition(pageNo, pageSize, resourceSet);
        if (!isVip) {
            if (vipExpirationDate == null) {
                // Passing true keeps records whose isRecommend is "1" unmasked and masks the rest;
                // the same page object is refilled, so its total and paging fields are kept.
                result = resourceCustomerService.transformVoList(info.getResult(), true);
                info.clear();
                info.addAll(result);
            }
        } else {
            if(isVip || (!isVip && vipExpirationDate != null)){
                info = findStandardAndRecommend(info, resourceSet);
            }
        }
        return info;
    }
    
    private Page<AppResourceCustomerVO> findStandardAndRecommend(Page<AppResourceCustomerVO> page, AppResourceSetVO resourceSet) throws ServiceException {
        Map<String, Object> cacheMap = tradeOrderService.isVipResourceCache(resourceSet.getUserId());
        boolean isVip = (boolean) cacheMap.get("isVip");
        // The requested page number and size are saved because the page object's fields are
        // changed for the bill query and restored before returning.
        int returnPageNo = page.getPageNum();
        int returnPageSize = page.getPageSize();
        // For page 3 of size 10, the customer query is run again and the bill query asks for
        // page 1 of size 30, so both return their first 30 rows, enough to cut rows 20 to 29 from
        // the merged, re-sorted list.
        if (page.getPageNum() > 1) {
            page = resourceCustomerService.findByCondition(1, page.getPageSize() * page.getPageNum(), resourceSet);
        }
        List<AppResourceCustomerVO> list = new ArrayList<AppResourceCustomerVO>(25);
        Long totalCount = 0l;
        if (!isVip) {
            List<AppResourceCustomerVO> transformVoList = resourceCustomerService.transformVoList(page.getResult(), true);
            page.clear();
            page.addAll(transformVoList);
        }
        list.addAll(page.getResult());
        // The reported total is the sum of both query totals, so paging counts cover both sources.
        totalCount += page.getTotal();
        Page<AppResourceCustomerVO> pageBill = resourceCustomerService.findFromBill(page.getPageNum(), page.getPageSize(), resourceSet);
        if (pageBill.getTotal() > 0l) {
            totalCount += pageBill.getTotal();
            list.addAll(pageBill.getResult());
            // Sorts newest updateTime first, so every merged record needs a non-null updateTime.
            // Sorting only happens when bill rows exist.
            Comparator<AppResourceCustomerVO> comparator = new Comparator<AppResourceCustomerVO>() {
                public int compare(AppResourceCustomerVO s1, AppResourceCustomerVO s2) {
                    if (s1.getUpdateTime().getTime() > s2.getUpdateTime().getTime()) {
                        return -1;
                    }
                    if (s1.getUpdateTime().getTime() < s2.getUpdateTime().getTime()) {
                        return 1;
                    }
                    return 0;
                }
            };
            Collections.sort(list, comparator);
        }
        page.setTotal(totalCount);
        page.clear();
        // With the saved page 3 of size 10, a merged list of 25 yields rows 20 to 24, a list of 35
        // yields rows 20 to 29, and a list of 15 leaves the page empty.
        if ((list != null) && (list.size() >= ((returnPageNo - 1) * returnPageSize))) {
            if (list.size() >= (returnPageNo * returnPageSize)) {
                page.addAll(list.subList((returnPageNo - 1) * returnPageSize, returnPageNo * returnPageSize));
            } else {
                page.addAll(list.subList((returnPageNo - 1) * returnPageSize, list.size()));
            }
        }
        page.setPageNum(returnPageNo);
        page.setPageSize(returnPageSize);
        return page;
    }
    
}
