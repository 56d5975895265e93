/*
 * Lists the service-store goods that are not deleted and adjusts them by the user's VIP status.
 * The goods map comes from the goods service, then the VIP lookup decides whether goods with
 * showType 1 are flagged as deleted in that map's goodList. Any exception during either step
 * returns one generic internal-error result.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceGoods;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppResourceGoodsService;
import com.zennerel.service.AppTradeOrderService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 服务商店相关 API
 */
@RestController
@RequestMapping(value = "/resourceGoods")
public class AppResourceGoodsController {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private AppResourceGoodsService appResourceGoodsService;

    @Resource
    private AppResourceCustomerService appResourceCustomerService;

    @Resource
    private AppTradeOrderService appTradeOrderService;

    /**
     * 服务商店及资源购买查看
     *
     * @param userId 用户id
     * @return
     */
    @PostMapping(value = "/findAllGoods")
    public ApiResult findAllGoods(String userId){
        //商品列表
        Map<String, Object> resuleMap = new HashMap<>();

        //只查询未删除的商品
        AppResourceGoods appResourceGoods = new AppResourceGoods();
        // Used as the query condition so the service returns only goods whose delete flag is
        // false.
        appResourceGoods.setIsDelete(false);

        try{
            // Replaces the empty map with the service result, which is expected to hold the goods
            // under goodList.
            resuleMap = appResourceGoodsService.findAllGoods(appResourceGoods);
            //查询会员状态
            Map<String, Object> map = appTradeOrderService.isVipResourceCache(userId);
            // A missing vipStatus is null, and comparing it below throws; the catch then returns
            // the failure result.
            Integer vipStatus = (Integer) map.get("vipStatus");
            //非0状态时，将showType为1的商品标记为删除
            if(vipStatus != 0){
                List<AppResourceGoods> list = (List<AppResourceGoods>)resuleMap.get("goodList");
                for (AppResourceGoods resourceGoods : list) {
                    // The goods stay in the list with isDelete set to true, so the client receives
                    // them flagged rather than removed.
                    if(resourceGoods.getShowType() == 1){
                        resourceGoods.setIsDelete(true);
                    }
                }
                // The list was changed in place, so this puts back the same object already stored
                // under goodList.
                resuleMap.put("goodList",list);
            }
        }catch(Exception e){
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("内部错误，请联系系统管理员");
        }
        return ResultGenerator.genSuccessResult(resuleMap);

    }
}
