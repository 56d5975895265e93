/*
 * Serves the customer resource library: a paged customer list, a customer detail with recent
 * remarks, the advert-card display flag, and tip texts read from system settings. The list call
 * first merges the user's stored filter settings into the request, queries a page, then may put an
 * advert card at the head of the page. The card depends on the advert_num, advert_day,
 * advert_feedback and advert_filter settings. Both the list and detail responses are built on the
 * map returned by the VIP status lookup, with the page or customer data added to it.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppCustomerRemarks;
import com.zennerel.model.AppSysSet;
import com.zennerel.model.vo.AppAdvertVO;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.model.vo.AppResourceSetVO;
import com.zennerel.service.AppCustomerRemarksService;
import com.zennerel.service.AppResourceBillService;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppResourceFeedbackService;
import com.zennerel.service.AppResourceSetService;
import com.zennerel.service.AppSysSetService;
import com.zennerel.service.AppTradeOrderService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 功能描述:
 * 客户资源库相关api
 */
@RestController
@RequestMapping("/resource")
public class AppResourceCustomerController {

    /**
     * Used by the catch blocks below, which log the exception and return a generic failure result
     * instead of rethrowing.
     */
    private Logger log = LoggerFactory.getLogger(AppResourceCustomerController.class);
    @Resource
    private AppResourceCustomerService resourceCustomerService;
    @Resource
    private AppTradeOrderService tradeOrderService;
    @Resource
    private AppResourceFeedbackService feedbackService;
    @Resource
    private AppResourceBillService billService;
    @Resource
    private AppResourceSetService resourceSetService;
    @Resource
    private AppSysSetService sysSetService;
    @Resource
    private AppCustomerRemarksService customerRemarksService;

    /**
     * 客户资源库列表查询
     *
     * @return
     */
    @PostMapping("/list")
    public ApiResult list(@RequestParam(defaultValue = "1") Integer pageNo,
                          @RequestParam(defaultValue = "20") Integer pageSize, AppResourceSetVO resourceSet) {
        // A user id is required because the stored filter settings and the VIP status are both
        // looked up by it.
        if (StringUtils.isEmpty(resourceSet.getUserId())) {
            return ResultGenerator.genFailResult("参数错误");
        }
        try {
            // Replaces the filter fields in the request with the stored settings, or with freshly
            // saved ones when an update was requested, so the query always runs with what is
            // persisted.
            resourceSet = getCoditionInfo(resourceSet);
            Page<AppResourceCustomerVO> page = resourceCustomerService.find(pageNo, pageSize, resourceSet);
            PageInfo<AppResourceCustomerVO> pageInfo = new PageInfo<>(page);
            //是否是客户资源库Vip用户
            Map<String, Object> resultMap = tradeOrderService.isVipResourceCache(resourceSet.getUserId());
            //是否存在广告卡片
            try {
                // The advert_num setting is the lowest page number that can carry an advert card;
                // a missing or non-numeric value throws and is caught by the inner catch, so the
                // page is returned without a card.
                AppSysSet advertNum = sysSetService.getAppSysSetByType("advert_num");
                int number = Integer.parseInt(advertNum.getValue());
                if (pageInfo != null && pageInfo.getPageNum() >= number) {
                    // The card is added only when the stored showAdvert flag is false and the
                    // settings have an update time.
                    if (!resourceSet.getShowAdvert()) {
                        if (resourceSet.getUpdateTime() != null) {
                            List<AppResourceCustomerVO> resultList = new ArrayList<>();
                            AppResourceCustomerVO advertVO = new AppResourceCustomerVO();
                            AppSysSet advertDay = sysSetService.getAppSysSetByType("advert_day");
                            int num = Integer.parseInt(advertDay.getValue());
                            // Compares updateTime plus advert_day days with today at day
                            // precision: with advert_day 3, settings updated 2 days ago give a
                            // later date (result > 0, feedback card); settings updated 5 days ago
                            // give an earlier date (result < 0, filter card); the same day gives
                            // 0, which also picks the filter card.
                            int result = DateUtils.truncatedCompareTo(DateUtils.addDays(resourceSet.getUpdateTime(), num), new Date(), java.util.Calendar.DATE);
                            AppAdvertVO advertInfo = null;
                            if (result > 0) {
                                advertInfo = getAdvertInfo("advert_feedback");
                            } else {
                                advertInfo = getAdvertInfo("advert_filter");
                            }
                            // advertInfo is null when its setting could not be read or parsed; the
                            // page list is then rebuilt with only its original items.
                            if (advertInfo != null) {
                                advertVO.setType(advertInfo.getType());
                                advertVO.setAdvert(advertInfo);
                                resultList.add(advertVO);
                            }
                            // The card goes first and the page items follow, so a page that gets a
                            // card returns one more entry than pageSize.
                            resultList.addAll(pageInfo.getList());
                            pageInfo.setList(resultList);
                        }
                    }
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
            // The VIP status map serves as the response body, and the page info is added to it
            // under pageInfo.
            resultMap.put("pageInfo", pageInfo);
            return ResultGenerator.genSuccessResult(resultMap);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
    }

    /**
     * 修改广告卡片显示状态
     *
     * @return
     */
    @PostMapping("/advert")
    public ApiResult advert(String userId,Boolean showAdvert) {
        // Both values are required; a null showAdvert would leave the stored flag undefined.
        if (StringUtils.isEmpty(userId) || showAdvert == null) {
            return ResultGenerator.genFailResult("参数错误");
        }
        try {
            resourceSetService.updateAdvert(userId, showAdvert);
            return ResultGenerator.genSuccessResult("修改成功");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
    }

    /**
     * Reads the named setting and converts its value from JSON into an AppAdvertVO with json-lib;
     * any failure, such as an unreadable setting or malformed JSON, is logged and null is
     * returned.
     */
    private AppAdvertVO getAdvertInfo(String configName) {
        AppAdvertVO appAdvert = null;
        try {
            AppSysSet advertSet = sysSetService.getAppSysSetByType(configName);
            JSONObject value = JSONObject.fromObject(advertSet.getValue());
            appAdvert = (AppAdvertVO) JSONObject.toBean(value, AppAdvertVO.class);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        return appAdvert;
    }

    /**
     * Mutates and returns the same request object: provinces, cities, industry types, industry
     * details, update time and showAdvert are all overwritten with the stored values, so any
     * filter values the client sent are only used when an update was requested.
     */
    private AppResourceSetVO getCoditionInfo(AppResourceSetVO resourceSet) {
        AppResourceSetVO setVO = new AppResourceSetVO();
        //如果是更新配置，先更新再取配置
        if (resourceSet.getIsUpdateConfig() != null && resourceSet.getIsUpdateConfig()) {
            setVO = resourceSetService.updateResourceSet(resourceSet);
        } else {
            setVO = resourceSetService.getByUserId(resourceSet.getUserId());
        }
        resourceSet.setProvinces(setVO.getProvinces());
        resourceSet.setCitys(setVO.getCitys());
        resourceSet.setIndustryTypes(setVO.getIndustryTypes());
        resourceSet.setIndustryDetails(setVO.getIndustryDetails());
        resourceSet.setUpdateTime(setVO.getUpdateTime());
        resourceSet.setShowAdvert(setVO.getShowAdvert());
        return resourceSet;
    }

    /**
     * 客户资源库详情查询
     *
     * @return
     */
    @PostMapping("/detail")
    public ApiResult detail(@RequestParam String resCustomerId,
                            @RequestParam String userId) {
        try {
            //客户编号或者用户id为空
            if (StringUtils.isEmpty(resCustomerId) || StringUtils.isEmpty(userId)) {
                return ResultGenerator.genFailResult("客户编号不能为空");
            }
            AppResourceCustomerVO info = new AppResourceCustomerVO();
            Map<String, Object> result = tradeOrderService.isVipResourceCache(userId);
            // The customer info is placed in the same map as the VIP status, so the client gets
            // both in one response.
            info = resourceCustomerService.getInfo(resCustomerId, userId, true);
            result.put("customerInfo", info);
            //获取第一页的3条备注数据
            Page<AppCustomerRemarks> remarks = customerRemarksService.findByUserId(1, 3, userId, resCustomerId);
            // getResult returns only the rows, so the remarks are sent without paging metadata.
            result.put("remarks", remarks.getResult());
            return ResultGenerator.genSuccessResult(result);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
    }

    /**
     * 客户资源库设置信息查询
     *
     * @return
     */
    @PostMapping("/setting")
    public ApiResult getSettingInfo() {
        try {
            // Combines two settings into one response; a failure reading either one returns the
            // generic failure result instead of a partial map.
            Map<String, Object> result = new HashMap<>();
            //客户资源库提示信息
            AppSysSet appSysSet = sysSetService.getAppSysSetByType("res_customer_tips");
            result.put("tips", appSysSet.getValue());
            //筛选条数
            AppSysSet sysSet = sysSetService.getAppSysSetByType("filter_customer_num");
            result.put("filterNum", sysSet.getValue());

            return ResultGenerator.genSuccessResult(result);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("系统错误");
        }
    }

    /**
     * 标记和电话的提示
     *
     * @return
     */
    @PostMapping("/tips")
    public ApiResult getTipsInfo(String tipsType, String flagType) throws Exception {
        // Only FLAG and CALL fill tipsInfo; any other tipsType, including null, returns a success
        // result with an empty map, and exceptions here are not caught.
        Map<String, Object> result = new HashMap<>();
        if (StringUtils.equals("FLAG", tipsType)) {
            AppSysSet appSysSet = sysSetService.getAppSysSetByType("flag_tips");
            String flagTips = appSysSet.getValue();
            // Replaces every literal "flagType" in the setting text with the flagType parameter; a
            // null parameter becomes the empty string, which removes the placeholder.
            result.put("tipsInfo", flagTips.replace("flagType", StringUtils.defaultString(flagType)));
        } else if (StringUtils.equals("CALL", tipsType)) {
            AppSysSet callTips = sysSetService.getAppSysSetByType("call_tips");
            result.put("tipsInfo", callTips.getValue());
        }

        return ResultGenerator.genSuccessResult(result);
    }

}
