/*
 * Handles user registration, profile lookup, profile field checks and the VIP rights summary,
 * using the user mapper and several other services. Registration passes a parameter map to the
 * mapper, which reports back through that same map (resultCode, userId). On success it saves a
 * resource setting for the new user, filled from an industry and area lookup keyed by device id.
 * Profile lookup adds a derived VIP status and an info-completeness flag to the loaded record. The
 * rights query combines sold records, a formatted expiry date and a templated text. The
 * class-level @Transactional runs each public call in a Spring transaction.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.core.ApiResult;
import com.zennerel.core.ResultGenerator;
import com.zennerel.dao.AppUserMapper;
import com.zennerel.model.AppResourceSet;
import com.zennerel.model.AppSysSet;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppResourceSoldVo;
import com.zennerel.model.vo.AppUserVo;
import com.zennerel.service.AppDataDictionaryService;
import com.zennerel.service.AppLoginService;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppResourceSetService;
import com.zennerel.service.AppResourceSoldService;
import com.zennerel.service.AppSysSetService;
import com.zennerel.service.AppTradeOrderService;
import com.zennerel.service.AppUserService;
import com.zennerel.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppUserServiceImpl extends AbstractService<AppUser> implements AppUserService {

	private final Logger log = LoggerFactory.getLogger(AppUserServiceImpl.class);

	@Resource
	private AppUserMapper    bUserMapper;
	@Resource
	private AppResourceSetService     appResourceSetService;
	@Resource
	private AppDataDictionaryService  bDataDictionaryService;
	@Resource
	private AppLoginService           appLoginService;
	@Resource
	private AppSysSetService          appSysSetService;
	@Resource
	private AppResourceSoldService    appResourceSoldService;
	@Resource
	private AppResourceCustomerService appResourceCustomerService;
	@Resource
	private AppTradeOrderService      appTradeOrderService;

	/**
	 * Returns null unless the mapper sets resultCode to 1. On success the new user's resource
	 * setting is saved, and its industry and area fields stay unset when the dictionary lookup
	 * returns null.
	 */
	@Override
	public String registerByAPP(Map<String, Object> paraMap) throws Exception{
		String userId = null;
		// The source entry is added before the mapper call so that it goes in with the
		// registration parameters.
		paraMap.put("source", "APP");
		bUserMapper.registerByAPP(paraMap);
		Integer resultCode = (Integer) paraMap.get("resultCode");
		if (resultCode == 1) {
			userId = (String) paraMap.get("userId");
			Map<String, String> industryAreaMap = bDataDictionaryService
					.getIndustryArea(String.valueOf(paraMap.get("deviceId")));
			// 为新用户保存资源设置（行业、地区）
			AppResourceSet appResourceSet = new AppResourceSet();
			appResourceSet.setUserId(userId);
			if (industryAreaMap != null) {
				appResourceSet.setIndustryType(industryAreaMap.get("industryType"));
				appResourceSet.setIndustryDetail(industryAreaMap.get("industryDetail"));
				appResourceSet.setProvince(industryAreaMap.get("province"));
				appResourceSet.setCity(industryAreaMap.get("city"));
			}
			appResourceSetService.save(appResourceSet);
		}
		return userId;	
	}

	/**
	 * Returns null when no user matches; otherwise vipStatus and isPerfectInfo are filled in
	 * before returning. vipStatus 2 is reached only when an expiration date exists but isVip is
	 * false.
	 */
	@Override
	public AppUserVo getAppUserByUserId(String userId) throws Exception {
		AppUserVo appUserVo = bUserMapper.getAppUserByUserId(userId);
		if (appUserVo != null) {
			// 计算VIP特权状态=0（普通会员），=1（成功开通会员），=2（开通过会员，但特权已经到期）
			if (appUserVo.getVipExpirationDate() == null) {
				//普通会员
				appUserVo.setVipStatus(0);
			} else if (appUserVo.getVipExpirationDate() != null && appUserVo.getIsVip()) {
				//成功开通会员
				appUserVo.setVipStatus(1);
			} else {
				//开通过会员，但特权已经过期
				appUserVo.setVipStatus(2);
			}
			// 判断是否完善信息
			if (appUserVo.getName().contains("赤狐用户") || appUserVo.getCompanyName().contains("未知")
					|| appUserVo.getPosition() == null || appUserVo.getEmail() == null) {
				// The profile counts as incomplete if the name still has the default user marker,
				// the company name has the unknown marker, or position or email is null. The check
				// calls contains on name and company name, so both must be non-null here. The tip
				// stays unset when the perfect_info_tip setting is missing.
				appUserVo.setIsPerfectInfo(0);
				AppSysSet appSysSet = appSysSetService.getAppSysSetByType("perfect_info_tip");
				if (appSysSet != null) {
					appUserVo.setPerfectInfoTip(appSysSet.getValue());
				}
			} else {
				appUserVo.setIsPerfectInfo(1);
			}
		}
		return appUserVo;
	}

	@Override
	public List<AppUser> findVaildUser(String accountId) throws Exception {
		return bUserMapper.findVaildUser(accountId);
	}

	@Override
	public List<AppUser> findVaildUserByMobile(String mobile, String code)
			throws Exception {
		Map<String, Object> paraMap = new HashMap<>();
		paraMap.put("code", code);
		paraMap.put("mobile", mobile);
		return bUserMapper.findVaildUserByMobile(paraMap);
	}

	/**
	 * Only non-empty fields are checked, in the order company, name, email, position, and the
	 * first failure is returned. A null result means every given field passed, so callers must
	 * treat null as success. Lengths count Java chars, e.g. a 1-character name fails and a
	 * 2-character one passes.
	 */
	@Override
	public ApiResult verifyUserInfo(String companyName, String userName, String email,
			String position) throws Exception {
		// 公司名称
		if (!StringUtils.isEmpty(companyName)) {
			if (companyName.length() > 100 || companyName.length() < 2) {
				return ResultGenerator.genFailResult("公司名称长度应为2-100个字");
			}

			//公司名称不重复；重复则提示：“公司名称重复，请换一个公司名称，如**-销售1部”
			Integer count = bUserMapper.isCompanyRepeat(companyName);
			if (count > 0) {
				return ResultGenerator.genFailResult("公司名称重复，请换一个公司名称，如" + companyName + "-销售1部");
			}
		}

		// 姓名（2~100个字）
		if (!StringUtils.isEmpty(userName) && (userName.length() > 100 || userName.length() < 2)) {
			return ResultGenerator.genFailResult("姓名长度应为2-100个字");
		}

		// 邮箱
		if (!StringUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
			return ResultGenerator.genFailResult("邮箱格式错误");
		}

		// 职位
		if (!StringUtils.isEmpty(position) && position.length() > 50) {
			return ResultGenerator.genFailResult("职位不能超过50个字");
		}
		return null;
	}

	/**
	 * The result always has soldRecord and vipExpirationDate, which is null when the cached map
	 * holds no date. vipRight is added only when the vip_right setting exists.
	 */
	@Override
	public Map<String, Object> findVipRights(String userId) throws Exception {
		Map<String, Object> resultMap = new HashMap<>();
		List<AppResourceSoldVo> list = appResourceSoldService.findByUserId(userId);
		// VIP特权卖给商户的数据
		resultMap.put("soldRecord", list);

		// VIP会员的到期时间
		Map<String, Object> vipMap = appTradeOrderService.isVipResourceCache(userId);
		String vipExpirationDate = null;
		if (vipMap.get("vipExpirationDate") != null) {
			// The date is formatted as yyyy-MM-dd so it can be compared as text with the sentinel
			// string below; a stored date of that exact day becomes the permanent label.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			vipExpirationDate = sdf.format(vipMap.get("vipExpirationDate"));
		}
		// 2099-12-31 表示永久有效
		if ("2099-12-31".equals(vipExpirationDate)) {
			vipExpirationDate = "永久有效";
		}
		resultMap.put("vipExpirationDate", vipExpirationDate);

		// VIP特权权益文案
		int count = appResourceCustomerService.getNewNormPoolCount();
		AppSysSet appSysSet = appSysSetService.findById("vip_right");
		Map<String, String> paramMap = new HashMap<>();
		// The pool count goes to the template builder as text under the key newNormPoolCount, e.g.
		// 120 is passed as "120".
		paramMap.put("newNormPoolCount", String.valueOf(count));
		if (appSysSet != null) {
			String vipRight = CommonUtil.buildContentByTemplate(appSysSet.getValue(), paramMap);
			resultMap.put("vipRight", vipRight);
		}
		return resultMap;
	}

}
