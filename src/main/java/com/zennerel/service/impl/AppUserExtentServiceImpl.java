/*
 * Grants or extends a user's VIP period after a payment. addVipUser loads the user's extension row
 * by userId and computes an expiry from the purchased goods' time unit and count, read through
 * AppResourceGoodsService. A still-valid membership is extended from its current expiry, otherwise
 * from now.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppUserExtentMapper;
import com.zennerel.model.AppResourceGoods;
import com.zennerel.model.AppUserExtent;
import com.zennerel.service.AppResourceGoodsService;
import com.zennerel.service.AppUserExtentService;

import java.util.Calendar;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppUserExtentServiceImpl extends AbstractService<AppUserExtent> implements AppUserExtentService{

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private AppUserExtentMapper bUserExtentMapper;

    @Resource
    private AppResourceGoodsService appResourceGoodsService;

    @Override
    public void addVipUser(String userId, Date payTime, String goodsType) throws ServiceException {
        log.info("添加或更新vip记录");
        AppUserExtent userExtent = findById(userId);
        // The default expiry counts from the current time, not from payTime.
        Date vipExpirationDate = getVipExpirationDate(goodsType, new Date());
        if (userExtent == null) {
            userExtent = new AppUserExtent();
            userExtent.setPayTime(payTime);
            userExtent.setVipExpirationDate(vipExpirationDate);
            userExtent.setUserId(userId);
            // Only new rows get vipStatus 1; the update branch leaves the stored status as it is.
            userExtent.setVipStatus(1);
            save(userExtent);
        }else{
        	Date lastExpirationDate = userExtent.getVipExpirationDate();
        	// Compares by calendar day, so a positive result means the expiry falls after today.
        	// Example: with 3-month goods and an expiry ten days ahead, the new expiry is that
        	// date plus 3 months. An expiry today or earlier gives now plus 3 months.
        	int result = DateUtils.truncatedCompareTo(lastExpirationDate, new Date(), Calendar.DATE);
        	if(result > 0){
        		vipExpirationDate = getVipExpirationDate(goodsType, lastExpirationDate);
        	}
        	userExtent.setVipExpirationDate(vipExpirationDate);
        	userExtent.setPayTime(payTime);
            update(userExtent);
    	}
    }

    /**
     * 往前推到
     * @param goodsType
     * @param vipExpirationDate
     * @return
     * @throws ServiceException
     */
    private Date getVipExpirationDate(String goodsType, Date vipExpirationDate) throws ServiceException {
        AppResourceGoods resourceGoods = null;
        try {
            resourceGoods = appResourceGoodsService.findByGoodsType(goodsType);
            if(resourceGoods == null){
                throw new ServiceException("未找到goodsType={}的类型",goodsType);
            }
            // Units 天, 月 and 年 add days, months or years; any other unit leaves the date
            // unchanged.
            if("天".equals(resourceGoods.getUnit())){
                vipExpirationDate = DateUtils.addDays(vipExpirationDate, resourceGoods.getTimeCount());
            }else if("月".equals(resourceGoods.getUnit())){
                vipExpirationDate = DateUtils.addMonths(vipExpirationDate, resourceGoods.getTimeCount());
            }else if("年".equals(resourceGoods.getUnit())){
                vipExpirationDate = DateUtils.addYears(vipExpirationDate, resourceGoods.getTimeCount());
            }
        } catch (ServiceException e) {
            log.error(e.getMessage(), e);
        }
        return vipExpirationDate;
    }
}
