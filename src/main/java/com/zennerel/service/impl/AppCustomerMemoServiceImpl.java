/*
 * Records what a user did with a resource customer and keeps one memo row per user and resource
 * customer. addMemoInfo first loads the resource customer and the user's VIP status. It then
 * branches on the code: "4", "5" and "6" set the copy, call and save flags, and any other code is
 * handled only for VIP users. The first memo copies contact details from the resource and may turn
 * the resource into a customer. Later memos either set flags, report a repeat, or change the memo
 * info and pass it on to the linked customer. findByUser pages memos, adds dictionary flag names
 * and masks mobile numbers for non-VIP users.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppCustomerMemoMapper;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppCustomerMemo;
import com.zennerel.model.AppDataDictionary;
import com.zennerel.model.AppSysSet;
import com.zennerel.model.vo.AppCustomerMemoVO;
import com.zennerel.model.vo.AppMemoCoditionVO;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.service.AppCustomerMemoService;
import com.zennerel.service.AppCustomerService;
import com.zennerel.service.AppDataDictionaryService;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppSysSetService;
import com.zennerel.service.AppTradeOrderService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service 实现 / AppCustomerMemo
 */
@Service
@Transactional
public class AppCustomerMemoServiceImpl extends AbstractService<AppCustomerMemo> implements AppCustomerMemoService {
	private Logger log = LoggerFactory.getLogger(AppCustomerMemoServiceImpl.class);

	@Resource
	private AppCustomerMemoMapper customerMemoMapper;
	@Resource
	private AppResourceCustomerService resourceCustomerService;
	@Resource
	private AppDataDictionaryService dataDictionaryService;
	@Resource
	private AppTradeOrderService tradeOrderService;
	@Resource
	private AppCustomerService customerService;
	@Resource
	private AppSysSetService sysSetService;

	@Override
	public Map<String, Object> addMemoInfo(AppCustomerMemoVO customerMemoVO) throws ServiceException {
		// The existence check comes before any VIP lookup, so an unknown resource customer id
		// fails with NOT_EXISTS and nothing is written.
		AppResourceCustomerVO info = resourceCustomerService.getResourceInfo(customerMemoVO.getResCustomerId());
		if (info == null)
			throw new ServiceException("NOT_EXISTS", "客户不存在");
		// The map from isVipResourceCache is returned to the caller, so status, callNum and
		// memoInfo are added on top of its entries. Its isVip value must be a non-null Boolean, or
		// the cast to boolean throws NullPointerException.
		Map<String, Object> result = tradeOrderService.isVipResourceCache(customerMemoVO.getUserId());
		boolean isVip = (boolean) result.get("isVip");
		if (StringUtils.equals("4", customerMemoVO.getCode())) {
			customerMemoVO.setIsCopy(true);
		} else if (StringUtils.equals("5", customerMemoVO.getCode())) {
			if (!isVip) {
				// A non-VIP call is refused only when the record count exactly equals the call_num
				// setting. The method then returns with callNum and no status. Example: call_num
				// "10" with 10 records returns early, while 9 records goes on. A non-numeric
				// setting makes parseInt throw.
				Integer recordNum = customerMemoMapper.getRecordNum(customerMemoVO.getUserId());
				AppSysSet establishSet = sysSetService.getAppSysSetByType("call_num");
				Integer callNum = Integer.parseInt(establishSet.getValue());
				if (callNum.equals(recordNum)) {
					result.put("callNum", callNum);
					return result;
				}
			}
			customerMemoVO.setIsCall(true);
		} else if (StringUtils.equals("6", customerMemoVO.getCode())) {
			customerMemoVO.setIsSave(true);
		} else {
			// For any code other than 4, 5 or 6, a non-VIP user gets the map back with no status
			// and no write.
			if (!isVip)
				return result;
		}
		// A null result means this user has no memo yet for this resource customer, which leads to
		// the create branch.
		AppCustomerMemo memo = customerMemoMapper.getById(customerMemoVO.getUserId(), customerMemoVO.getResCustomerId());
		if (memo == null) {
			AppCustomerMemo customerMemo = new AppCustomerMemo();
			// copyProperties also copies the copy, call and save flags set above. The resource
			// fields below then overwrite name, location and contact details.
			BeanUtils.copyProperties(customerMemoVO, customerMemo);
			customerMemo.setResCustomerName(info.getCustomerName());
			customerMemo.setArea(info.getArea());
			customerMemo.setProvince(info.getProvince());
			customerMemo.setCity(info.getCity());
			customerMemo.setIndustryType(info.getIndustryType());
			customerMemo.setIndustryDetail(info.getIndustryDetail());
			customerMemo.setContactsName(info.getContactsName());
			// isEmpty treats null and "" alike, so either falls back to the resource's general
			// phone.
			if (StringUtils.isEmpty(info.getContactsMobile())) {
				customerMemo.setContactsMobile(info.getPhone());
			} else {
				customerMemo.setContactsMobile(info.getContactsMobile());
			}
			customerMemo.setContactsPosition(info.getContactsPosition());
			customerMemo.setContactsEmail(info.getContactsEmail());

			// Only codes "1", "2" and "3" transfer the resource. For any other code a blank
			// AppCustomer comes back and its customer id is stored as is.
			AppCustomer transferCustomer = transferCustomer(customerMemoVO.getCode(), customerMemoVO.getMemoInfo(),
					customerMemoVO.getUserId(), info);
			customerMemo.setCustomerId(transferCustomer.getCustomerId());
			save(customerMemo);
			result.put("status", "CREATE");
		} else if (StringUtils.equalsAny(customerMemoVO.getCode(), "4", "5", "6")) {
			// A copy, call or save marks the existing memo and keeps its memo info.
			if (Boolean.TRUE.equals(customerMemoVO.getIsCopy()))
				memo.setIsCopy(true);
			if (Boolean.TRUE.equals(customerMemoVO.getIsCall()))
				memo.setIsCall(true);
			if (Boolean.TRUE.equals(customerMemoVO.getIsSave()))
				memo.setIsSave(true);
			update(memo);
			result.put("status", "MODIFY");
		} else {
			// An equal memo info value gives REPEAT and the stored value, with no write. A null
			// stored value always counts as a change.
			if (memo.getMemoInfo() != null && memo.getMemoInfo().equals(customerMemoVO.getMemoInfo())) {
				result.put("status", "REPEAT");
				result.put("memoInfo", memo.getMemoInfo());
			} else {
				result.put("status", "MODIFY");
				memo.setMemoInfo(customerMemoVO.getMemoInfo());
				update(memo);
				// The memo update comes first. Any error while updating the customer is logged and
				// swallowed inside the helper, so the memo change still stands.
				updateCustomerMemoInfo(memo, customerMemoVO.getCode(), customerMemoVO.getMemoInfo());
			}
		}
		return result;
	}

	/**
	 * Code "1" transfers with the last flag true, and "2" and "3" with false. A null key makes the
	 * switch throw NullPointerException, which is logged and rethrown.
	 */
	private AppCustomer transferCustomer(String key, Integer memoInfo, String userId,
			AppResourceCustomerVO resCustomerVO) throws ServiceException {
		AppCustomer customer = new AppCustomer();
		try {
			switch (key) {
			case "1":
				customer = resourceCustomerService.transferToCustomer(userId, memoInfo, resCustomerVO, true);
				break;
			case "2":
			case "3":
				customer = resourceCustomerService.transferToCustomer(userId, memoInfo, resCustomerVO, false);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			throw e;
		}
		return customer;
	}

	/**
	 * Returns quietly when the linked customer no longer exists. Code "1" forces isShowPc to true,
	 * while other codes keep the current value and turn only null into false.
	 */
	private void updateCustomerMemoInfo(AppCustomerMemo memo, String code, Integer memoInfo) {
		try {
			AppCustomer customer = customerService.findById(memo.getCustomerId());
			if (customer == null)
				return;
			if (StringUtils.equals("1", code)) {
				customer.setIsShowPc(true);
			} else if (customer.getIsShowPc() == null) {
				customer.setIsShowPc(false);
			}
			customer.setCustomerId(memo.getCustomerId());
			customerService.updateMemoInfo(memo.getUserId(), customer, memoInfo);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	@Override
	public void saveAddressBook(String userId, String[] ids) {
		for (String id : ids) {
			AppCustomerMemoVO customerMemoVO = new AppCustomerMemoVO();
			customerMemoVO.setResCustomerId(id);
			customerMemoVO.setUserId(userId);
			customerMemoVO.setCode("6");
			try {
				this.addMemoInfo(customerMemoVO);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
			}

		}

	}

	@Override
	public List<AppCustomerMemo> findByUserId(String userId) {

		return customerMemoMapper.findByUserId(userId);
	}

	@Override
	public Page<AppCustomerMemoVO> findByUser(Integer pageNo, Integer pageSize, AppMemoCoditionVO menVo) {
		// startPage affects only the next query, so it must stay directly before the mapper call.
		PageHelper.startPage(pageNo, pageSize);
		Page<AppCustomerMemoVO> page = customerMemoMapper.findByUser(getParam(menVo));
		List<AppCustomerMemoVO> list = page.getResult();
		List<AppCustomerMemoVO> result = new ArrayList<>();
		// VIP status is looked up once per page rather than once per row.
		Map<String, Object> map = tradeOrderService.isVipResourceCache(menVo.getUserId());
		boolean isVip=(boolean) map.get("isVip");
		for (AppCustomerMemoVO appCustomerMemo : list) {
			// A row with memo info gets the name of the dictionary entry with that id. A row
			// without memo info has its mobile masked for non-VIP users.
			if (appCustomerMemo.getMemoInfo() != null) {
				AppDataDictionary flag = dataDictionaryService.findById(appCustomerMemo.getMemoInfo());
				if (flag != null)
					appCustomerMemo.setFlagName(flag.getName());
			} else {
				if (!isVip)
					appCustomerMemo = transformVo(appCustomerMemo);
			}
				result.add(appCustomerMemo);
		}
		// The same Page object is cleared and refilled so its paging totals are kept for the
		// caller.
		page.clear();
		page.addAll(result);
		return page;
	}

	/**
	 * Keeps the first three characters and adds "***", so "12345678901" becomes "123***". Values
	 * of three characters or fewer are left unchanged.
	 */
	private AppCustomerMemoVO transformVo(AppCustomerMemoVO vo) {
		if (!StringUtils.isEmpty(vo.getContactsMobile()))
			vo.setContactsMobile(vo.getContactsMobile().length() <= 3 ? vo.getContactsMobile()
							: vo.getContactsMobile().substring(0, 3) + "***");
		return vo;
	}

	/**
	 * Optional filters are added only when present. Boolean.parseBoolean turns any text other than
	 * "true" (in any case) into false.
	 */
	private Map<String, Object> getParam(AppMemoCoditionVO menVo) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userId", menVo.getUserId());
		if (!ArrayUtils.isEmpty(menVo.getFlags()))
			param.put("flags", menVo.getFlags());
		if (!StringUtils.isEmpty(menVo.getIsCall()))
			param.put("isCall", Boolean.parseBoolean(menVo.getIsCall()));
		if (!StringUtils.isEmpty(menVo.getIsCopy()))
			param.put("isCopy", Boolean.parseBoolean(menVo.getIsCopy()));
		if (!StringUtils.isEmpty(menVo.getIsSave()))
			param.put("isSave", Boolean.parseBoolean(menVo.getIsSave()));
		return param;
	}
}
