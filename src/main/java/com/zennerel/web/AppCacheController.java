/*
 * Provides two POST endpoints that drop data cached by other services. One clears the goods and
 * system-setting caches; the other clears a fixed set of customer condition caches through the
 * Redis cache service. Each endpoint reports success only when every call it makes returns
 * normally.
 */
package com.zennerel.web;

import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.service.AppRedisCacheService;
import com.zennerel.service.AppResourceGoodsService;
import com.zennerel.service.AppSysSetService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/cache")
public class AppCacheController {

    private final Logger log = LoggerFactory.getLogger(this.getClass());
	
	@Resource
    private AppResourceGoodsService appResourceGoodsService;
    @Resource
    private AppSysSetService appSysSetService;
    @Resource
    private AppRedisCacheService cacheService;
	  /**
     * 清除缓存
     */
    @PostMapping("/deleCache")
    public ApiResult deleteCache() {
        // The goods cache is cleared before the system-setting cache. If the first call throws,
        // the second is skipped and a failure is returned.
        try {
        	appResourceGoodsService.deleteAllGoodsCache();
        	appSysSetService.deleteAppSysSetCache();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("清除失败");
        }
        return ResultGenerator.genSuccessResult("清除成功");
    }

    @PostMapping("/clearRedis")
    public ApiResult clearRedisCache() {
        try {
            // The four IDs are cleared in this order, and the first exception stops the remaining
            // calls. Earlier entries may therefore already be gone when a failure is reported.
            cacheService.clearCustoemrCoditionCache(522);
            cacheService.clearCustoemrCoditionCache(541);
            cacheService.clearCustoemrCoditionCache(553);
            cacheService.clearCustoemrCoditionCache(556);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResultGenerator.genFailResult("清除失败");
        }
        return ResultGenerator.genSuccessResult("清除成功");
    }
    
}
