/*
 * Exposes POST endpoints under /test for trying out request signing, Redis caching and the goods
 * service. createSign rebuilds a request signature: it picks a secret, joins the sorted
 * parameters, appends the secret and takes an uppercase MD5 hex, then returns the joined string,
 * the secret and the sign. The cache endpoints write and read one fixed Redis key. The goods
 * endpoints call AppResourceGoodsService and turn an exception into a failure result with an empty
 * message.
 */
package com.zennerel.web;

import com.zennerel.configurer.RedisService;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.model.AppResourceGoods;
import com.zennerel.service.AppAppraiseService;
import com.zennerel.service.AppResourceGoodsService;
import com.zennerel.util.AliPayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.codec.digest.HmacAlgorithms;
import org.apache.commons.codec.digest.HmacUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
public class TestController{

    @Resource
    private RedisService redisService;
    @Resource
    private AppAppraiseService appAppraiseService;
    @Resource
    private AppResourceGoodsService appResourceGoodsService;
    /**
     * Compared literally with dev and test, so a combined value such as "dev,test" matches neither
     * and createSign refuses.
     */
    @Value("${spring.profiles.active}")
    private String env;
    @Value("${sign.key}")
    private String signKey;

    @PostMapping("/createSign")
    public ApiResult createSign(HttpServletRequest request) {
        // signs are made here only in the dev and test profiles, which check none
        if (!"dev".equals(env) && !"test".equals(env)) {
            return ResultGenerator.genFailResult("仅开发和测试环境可用");
        }
        String userId = request.getParameter("userId");
        String secret = "SIGN_SECRET_PLACEHOLDER";

        // with a user id the secret is derived from device id and user id with the server's key
        if(!StringUtils.isEmpty(userId)){
            String deviceId = request.getParameter("deviceId");
            // If deviceId is absent, getParameter gives null and the concatenation yields "null"
            // followed by the user id, so an HMAC is still produced.
            secret = new HmacUtils(HmacAlgorithms.HMAC_MD5, signKey).hmacHex(deviceId + userId).toUpperCase();
        }

        // sorted key=value pairs joined by '&', without the sign parameter
        List<String> keys = new ArrayList<String>(request.getParameterMap().keySet());
        // Removing sign lets an already signed request reproduce its own string, while userId and
        // deviceId stay in it.
        keys.remove("sign");
        // Natural String order is case sensitive, so keys b, A and a sort to A, a, b.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // getParameter returns only the first value of a repeated name, so a=1&a=2 contributes
            // just a=1.
            sb.append(key).append("=").append(request.getParameter(key)).append("&");
        }
        String linkString = sb.toString();
        // Drops the trailing '&'. With no parameters left the string is empty and the end index is
        // -1, which StringUtils.substring counts from the end, giving an empty string again.
        linkString = StringUtils.substring(linkString, 0, linkString.length() - 1);
        System.out.println("参数："+linkString);
        // For example, parameters b=2 and a=1 give "a=1&b=2", and the sign is the uppercase MD5
        // hex of that string followed by the secret.
        String sign = DigestUtils.md5Hex(linkString + secret).toUpperCase();
        System.out.println("参数+签名密钥："+sign);
        Map<String,String> map = new HashMap<>();
        map.put("parm",linkString);
        map.put("secret",secret);
        map.put("sign",sign);
        return ResultGenerator.genSuccessResult(map);
    }

    @PostMapping("/setCache")
    public ApiResult setCache(){

        Object str = "haha";
        // Stores the value under the fixed key devuser_test with an expiry of 10. The unit of that
        // expiry is set by RedisService.
        redisService.set("devuser_test",str, 10l);
        return ResultGenerator.genSuccessResult(true);
    }

    @PostMapping("/getCache")
    public ApiResult getCache(){
        // Reads the key written by setCache and returns whatever RedisService gives, without
        // checking for absence.
        Object obj = redisService.get("devuser_test");
       return ResultGenerator.genSuccessResult(obj);
    }

    @PostMapping("/findAllGoods")
    public ApiResult findAllGoods(){
        AppResourceGoods appResourceGoods = new AppResourceGoods();
        // Asks only for goods not flagged as deleted.
        appResourceGoods.setIsDelete(false);
        try {
            Map<String,Object> goodsMap = appResourceGoodsService.findAllGoods(appResourceGoods);
            return ResultGenerator.genSuccessResult(goodsMap);
        } catch (Exception e) {
            e.printStackTrace();
            return ResultGenerator.genFailResult("");
        }
    }

    @PostMapping("/findByGoodsType")
    public ApiResult findByGoodsType(){
        try {
            // The results are discarded. The call reports only whether all three lookups ran,
            // stopping at the first one that throws.
            appResourceGoodsService.findByGoodsType("VIP_HALF_YEAR");
            appResourceGoodsService.findByGoodsType("VIP_THREE_MON");
            appResourceGoodsService.findByGoodsType("VIP_YEAR");
            return ResultGenerator.genSuccessResult();
        } catch (Exception e) {
            e.printStackTrace();
            return ResultGenerator.genFailResult("");
        }
    }
    @PostMapping("/deleteCache")
    public ApiResult deleteCache(){
        try {
            appResourceGoodsService.deleteAllGoodsCache();
            return ResultGenerator.genSuccessResult();
        } catch (Exception e) {
            e.printStackTrace();
            return ResultGenerator.genFailResult("");
        }
    }




    @PostMapping("/devuser")
    public ApiResult xiaowei(){
        // Runs alipayQuery with a fixed id and a null second argument and returns its result
        // unchanged.
        return ResultGenerator.genSuccessResult(AliPayUtil.alipayQuery("CH00000000000000000",null));
    }

}
