/*
 * Serves resource customers: reading one record with its contacts, paging through the pool,
 * masking contact data for users who are not VIP, and copying a resource record into the user's
 * own customers and contacts. VIP state comes from the map returned by
 * tradeOrderService.isVipResourceCache, read by key. Masking edits the given objects in place and
 * also masks the attached contact list through the contacts service. Paged queries call
 * PageHelper.startPage right before the mapper query so that paging applies to that query. The
 * transfer reloads the record unmasked by id, so callers only need to supply the resource customer
 * id.
 */
package com.zennerel.service.impl;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.appleframework.exception.ServiceException;
import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppResourceCustomerMapper;
import com.zennerel.model.AppContacts;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppCustomerMemo;
import com.zennerel.model.AppResourceContacts;
import com.zennerel.model.AppResourceCustomer;
import com.zennerel.model.AppTransferCustomerLog;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppResourceContactsVO;
import com.zennerel.model.vo.AppResourceCustomerVO;
import com.zennerel.model.vo.AppResourceSetVO;
import com.zennerel.service.AppContactsService;
import com.zennerel.service.AppCustomerMemoService;
import com.zennerel.service.AppCustomerService;
import com.zennerel.service.AppResourceContactsService;
import com.zennerel.service.AppResourceCustomerService;
import com.zennerel.service.AppTradeOrderService;
import com.zennerel.service.AppTransferCustomerLogService;
import com.zennerel.service.AppUserService;
import com.zennerel.util.FilterHelper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppResourceCustomerServiceImpl extends AbstractService<AppResourceCustomer> implements AppResourceCustomerService {
    
    private Logger log = LoggerFactory.getLogger(AppResourceCustomerServiceImpl.class);
    
    @Resource
    private AppResourceCustomerMapper resourceCustomerMapper;
    @Resource
    private AppResourceContactsService resourceContactsService;
    @Resource
    private AppTradeOrderService tradeOrderService;
    @Resource
    private AppCustomerMemoService customerMemoService;
    @Resource
    private AppCustomerService customerService;
    @Resource
    private AppContactsService contactsService;
    @Resource
    private AppUserService userService;
    @Resource
    private AppTransferCustomerLogService transferLogService;
    
    /**
     * Contacts are split only when isNeedSplit is true; otherwise the contact list is attached as
     * loaded. Standard-type records are masked for non-VIP users after the contacts are attached,
     * so the contacts are masked too.
     */
    @Override
    public AppResourceCustomerVO getInfo(String resCustomerId, String userId, Boolean isNeedSplit) {
        
        AppResourceCustomerVO resourceCustomerVO = resourceCustomerMapper.getById(resCustomerId);
        if (resourceCustomerVO != null) {
            
            List<AppResourceContactsVO> resultContacts = null;
            List<AppResourceContactsVO> findContacts = resourceContactsService.findByResCustomerId(resCustomerId);
            Map<String, Object> map = tradeOrderService.isVipResourceCache(userId);
            
            // isVip must be present in the map, because unboxing a null value throws.
            boolean isVip = (boolean) map.get("isVip");
            
            if (isNeedSplit) {
                resultContacts = new ArrayList<AppResourceContactsVO>();
                for (AppResourceContactsVO resourceContactsVO : findContacts) {
                    // Each field becomes up to five numbers, masked when the user is not VIP, or
                    // null when the field is empty.
                    String[] phone = this.getResourceContactInfo(resourceContactsVO.getPhone(), isVip);
                    String[] mobilePhone = this.getResourceContactInfo(resourceContactsVO.getMobilePhone(), isVip);
                    // While the customer has no phones, a contact whose name matches the
                    // customer's contact name supplies those phones and is left out of the
                    // returned list. Once phones are set, later matches are kept as ordinary
                    // contacts. If the match has no numbers, phones stay empty and that contact is
                    // still dropped, so a later match can fill them.
                    if (ArrayUtils.isEmpty(resourceCustomerVO.getPhones()) && StringUtils.equals(resourceContactsVO.getContactsName(), resourceCustomerVO.getContactsName())) {
                        String[] contactsInfo = null;
                        if (!ArrayUtils.isEmpty(mobilePhone)) {
                            if (!ArrayUtils.isEmpty(phone)) {
                                // Mobiles come first, then landlines, so ["138***"] and ["010***"]
                                // give ["138***", "010***"].
                                contactsInfo = Arrays.copyOf(mobilePhone, mobilePhone.length + phone.length);
                                System.arraycopy(phone, 0, contactsInfo, contactsInfo.length - phone.length, phone.length);
                            } else {
                                contactsInfo = mobilePhone;
                            }
                        } else {
                            if (!ArrayUtils.isEmpty(phone)) {
                                contactsInfo = phone;
                            }
                        }
                        resourceCustomerVO.setPhones(contactsInfo);
                    } else {
                        resourceContactsVO.setContactsPhones(phone);
                        resourceContactsVO.setContactsMobiles(mobilePhone);
                        resultContacts.add(resourceContactsVO);
                    }
                }
            } else {
                resultContacts = findContacts;
            }
            
            resourceCustomerVO.setResContactsList(resultContacts);
            if ("standard".equals(resourceCustomerVO.getDataType()) && !isVip) {
                resourceCustomerVO = this.transformVo(resourceCustomerVO);
            }
        }
        return resourceCustomerVO;
    }
    
    /**
     * Unlike getInfo, this does no VIP check, splitting or masking.
     */
    @Override
    public AppResourceCustomerVO getResourceInfo(String resCustomerId){
        AppResourceCustomerVO resourceCustomerVO = resourceCustomerMapper.getById(resCustomerId);
        if(resourceCustomerVO != null){
            List<AppResourceContactsVO> findContacts = resourceContactsService.findByResCustomerId(resCustomerId);
            resourceCustomerVO.setResContactsList(findContacts);
        }
        return resourceCustomerVO;
    }
    
    @Override
    public Page<AppResourceCustomerVO> find(Integer pageNo, Integer pageSize, AppResourceSetVO resourceSet) {
        
        Map<String, Object> map = tradeOrderService.isVipResourceCache(resourceSet.getUserId());
        boolean vipUserFlag = (boolean) map.get("isVip");
        // vipStatus is unboxed only for non-VIP users, so it must be non-null for them.
        Integer vipStatus = (Integer) map.get("vipStatus");
        
        boolean isShowRecommend = false;
        
        // Recommended records are shown unmasked for VIP users and for non-VIP users with vipStatus 0
        if (!vipUserFlag) {
            if (vipStatus == 0) {
                isShowRecommend = true;
            }
        } else {
            isShowRecommend = true;
        }
        
        // The same flag goes into the query filter and into transformVoList, where it lets records
        // marked as recommended pass unmasked.
        resourceSet.setIsShowRecommend(isShowRecommend);
        
        PageHelper.startPage(pageNo, pageSize);
        Page<AppResourceCustomerVO> page = resourceCustomerMapper.find(FilterHelper.getMapResult(resourceSet));
        List<AppResourceCustomerVO> result = page.getResult();
        result = this.transformVoList(result, isShowRecommend);
        page.clear();
        page.addAll(result);
        return page;
    }
    
    /**
     * Returns the Page from the mapper, which carries the total that the pool service adds up.
     */
    @Override
    public Page<AppResourceCustomerVO> findByCondition(Integer pageNo, Integer pageSize, AppResourceSetVO resourceSet) {
        PageHelper.startPage(pageNo, pageSize);
        return resourceCustomerMapper.findBySet(resourceSet);
    }
    
    @Override
    public Page<AppResourceCustomerVO> findFromBill(Integer pageNo, Integer pageSize, AppResourceSetVO resourceSet) {
        PageHelper.startPage(pageNo, pageSize);
        return resourceCustomerMapper.findFromBill(resourceSet);
    }
    
    /**
     * Removes from the given list itself every record whose id matches the resCustomerId of one of
     * the user's memos, then returns that same list. The list must support removal through its
     * iterator. Each record scans the memos until the first match.
     */
    public List<AppResourceCustomerVO> removeMemoData(String userId, List<AppResourceCustomerVO> result) {
        List<AppCustomerMemo> customerMemo = customerMemoService.findByUserId(userId);
        Iterator<AppResourceCustomerVO> iterator = result.iterator();
        while (iterator.hasNext()) {
            AppResourceCustomerVO resourceCustomerVO = iterator.next();
            for (AppCustomerMemo appCustomerMemo : customerMemo) {
                if (StringUtils.equals(appCustomerMemo.getResCustomerId(), resourceCustomerVO.getResourceCustomerId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        return result;
    }
    
    @Override
    public AppResourceCustomerVO transformVo(AppResourceCustomerVO vo) {
        // Numbers longer than three characters keep the first three plus "***", so "13812345678"
        // becomes "138***" while "123" stays.
        if (!StringUtils.isEmpty(vo.getContactsMobile())) {
            vo.setContactsMobile(vo.getContactsMobile().length() <= 3 ? vo.getContactsMobile() : vo.getContactsMobile().substring(0, 3) + "***");
        }
        if (!StringUtils.isEmpty(vo.getPhone())) {
            vo.setPhone(vo.getPhone().length() <= 3 ? vo.getPhone() : vo.getPhone().substring(0, 3) + "***");
        }
        if (!StringUtils.isEmpty(vo.getEmail())) {
            vo.setEmail(vo.getEmail().lastIndexOf("@") == -1 ? vo.getEmail() : ("***" + vo.getEmail().substring(vo.getEmail().lastIndexOf("@"))));
        }
        if (!StringUtils.isEmpty(vo.getContactsEmail())) {
            vo.setContactsEmail(vo.getContactsEmail().lastIndexOf("@") == -1 ? vo.getContactsEmail() : ("***" + vo.getContactsEmail().substring(vo.getContactsEmail().lastIndexOf("@"))));
        }
        // The description comes from the first non-empty of description, industrys and remark, cut
        // to 100 characters plus "..." when longer. A 150-character remark with the other two
        // empty becomes its first 100 characters followed by "...".
        if (!StringUtils.isEmpty(vo.getDescription())) {
            vo.setDescription(vo.getDescription().length() <= 100 ? vo.getDescription() : vo.getDescription().substring(0, 100) + "...");
        } else if (!StringUtils.isEmpty(vo.getIndustrys())) {
            vo.setDescription(vo.getIndustrys().length() <= 100 ? vo.getIndustrys() : vo.getIndustrys().substring(0, 100) + "...");
        } else if (!StringUtils.isEmpty(vo.getRemark())) {
            vo.setDescription(vo.getRemark().length() <= 100 ? vo.getRemark() : vo.getRemark().substring(0, 100) + "...");
        }
        // Industrys and remark are cleared after the description is built, so masked records never
        // carry them.
        vo.setIndustrys(null);
        vo.setRemark(null);
        vo.setResContactsList(resourceContactsService.transformVoList(vo.getResContactsList()));
        return vo;
    }
    
    /**
     * Null or empty input yields a new empty list. With isShowRecommend true, records whose
     * isRecommend equals "1" are added unchanged, and every other record is masked.
     */
    @Override
    public List<AppResourceCustomerVO> transformVoList(List<AppResourceCustomerVO> resCustomerList, boolean isShowRecommend) {
        List<AppResourceCustomerVO> result = new ArrayList<AppResourceCustomerVO>();
        if (CollectionUtils.isEmpty(resCustomerList)) {
            return result;
        }
        for (AppResourceCustomerVO resCustomer : resCustomerList) {
            if (isShowRecommend) {
                if (StringUtils.equals("1", resCustomer.getIsRecommend())) {
                    result.add(resCustomer);
                    continue;
                }
            }
            result.add(this.transformVo(resCustomer));
        }
        return result;
    }
    
    /**
     * Builds the customer from the reloaded record rather than from resCustomerVO, so masked
     * values in the caller's object are not copied.
     */
    @Override
    public AppCustomer transferToCustomer(String userId, Integer memoInfo, AppResourceCustomerVO resCustomerVO, boolean isIntention) throws ServiceException {
        
        AppResourceCustomerVO resourceCustomer = this.getResourceInfo(resCustomerVO.getResourceCustomerId());
        
        AppUser user = userService.findById(userId);
        
        AppCustomer customer = new AppCustomer();
        customer.setIndustry(resourceCustomer.getIndustryType());
        customer.setIndustryDetail(resourceCustomer.getIndustryDetail());
        customer.setCustomerName(resourceCustomer.getCustomerName());
        customer.setArea(resourceCustomer.getArea());
        // Spaces are removed and the address is cut to 200 characters; a missing address becomes
        // an empty string.
        String address = "";
        if (!StringUtils.isEmpty(resourceCustomer.getAddress())) {
            address = resourceCustomer.getAddress().replaceAll(" ", "");
            if (!StringUtils.isEmpty(address) && address.length() > 200) {
                address = address.substring(0, 200);
            }
        }
        customer.setAddress(address);
        customer.setProvince(resourceCustomer.getProvince());
        customer.setCity(resourceCustomer.getCity());
        customer.setEmployeeNumber(resourceCustomer.getEmployeeNumber());
        customer.setDescription(resourceCustomer.getDescription());
        // The fixed source label and create type mark the customer as made from a resource.
        customer.setSource("APP潜在客户");
        customer.setPhone(resourceCustomer.getPhone());
        customer.setCreateType("RESOURCE");
        customer.setCapital(resourceCustomer.getCapital());
        customer.setEstablishedTime(resourceCustomer.getEstablishedTime());
        customer.setWebsite(resourceCustomer.getWebsite());
        customer.setRemark(resourceCustomer.getRemark());
        customer.setIsShowPc(isIntention);
        AppCustomer createCustomer = null;
        try {
            createCustomer = customerService.createCustomer(user, customer);
        } catch (ServiceException e1) {
            // For an existing customer, the exception message is used as that customer's id. Memo
            // info is updated on it and the method returns at once, so no contacts are copied and
            // no transfer log is written.
            if (StringUtils.equals("EXISTS_CUSTOMER", e1.getCode())) {
                createCustomer = new AppCustomer();
                createCustomer.setCustomerId(e1.getMessage());
                createCustomer.setCustomerName(resourceCustomer.getCustomerName());
                createCustomer.setIsShowPc(true);
                customerService.updateMemoInfo(user.getUserId(), createCustomer, memoInfo);
                return createCustomer;
            }
            // Any other ServiceException is logged and rethrown, so no contacts are copied.
            log.error(e1.getMessage(), e1);
            throw e1;
        }
        
        List<AppResourceContactsVO> resContactsList = resourceCustomer.getResContactsList();
        
        this.transferContacts(resContactsList, createCustomer, user, memoInfo, isIntention);
        
        // A transfer log is written only for intention transfers. A failure there is only logged,
        // so the created customer is still returned.
        try {
            if (isIntention) {
                this.addTransferLog(user, resourceCustomer, createCustomer.getCustomerId());
            }
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }
        
        return createCustomer;
    }
    
    /**
     * Creates one contact of the new customer for each resource contact. Each failed creation is
     * logged at info level and the loop goes on. memoInfo is stored as both the memo info and the
     * last operate type, stamped with the current time.
     */
    private void transferContacts(List<AppResourceContactsVO> resContactsList, AppCustomer createCustomer, AppUser user, Integer memoInfo, boolean isIntention) {
        if (!CollectionUtils.isEmpty(resContactsList)) {
            for (AppResourceContacts resContacts : resContactsList) {
                AppContacts contacts = new AppContacts();
                contacts.setCustomerId(createCustomer.getCustomerId());
                contacts.setCustomerName(createCustomer.getCustomerName());
                contacts.setCreateType("RESOURCE");
                contacts.setEmail(resContacts.getEmail());
                // Mobiles are normalized to a comma list, so "138 139;137" becomes "138,139,137",
                // giving mobile "138" and otherMobile "139,137". An empty value gives "", which
                // splits into one empty string, so mobile is set to "".
                String mobileStr = getContactInfo(resContacts.getMobilePhone());
                String[] mobiles = mobileStr.split(",");
                contacts.setMobile(mobiles[0]);
                if (mobiles.length > 1) {
                    // Only the first number and its comma are cut off.
                    contacts.setOtherMobile(mobileStr.substring(mobiles[0].length() + 1));
                }
                contacts.setPosition(resContacts.getPosition());
                contacts.setDepartment(resContacts.getDepartment());
                contacts.setName(resContacts.getContactsName());
                contacts.setMemoInfo(memoInfo);
                contacts.setLastOperateType(memoInfo);
                contacts.setLastOperateTime(new Date());
                contacts.setIsShowPc(isIntention);
                String phoneStr = getContactInfo(resContacts.getPhone());
                String[] phones = phoneStr.split(",");
                contacts.setPhone(phones[0]);
                if (phones.length > 1) {
                    contacts.setOtherPhone(phoneStr.substring(phones[0].length() + 1));
                }
                try {
                    contactsService.createContacts(user, contacts);
                } catch (ServiceException e) {
                    log.info(e.getMessage(), e);
                }
            }
        }
    }
    
    private void addTransferLog(AppUser user, AppResourceCustomerVO resourceCustomer, String customerId) {
        AppTransferCustomerLog transferLog = new AppTransferCustomerLog();
        transferLog.setResCustomerId(resourceCustomer.getResourceCustomerId());
        transferLog.setCustomerName(resourceCustomer.getCustomerName());
        transferLog.setCustomerId(customerId);
        transferLog.setUserId(user.getUserId());
        transferLog.setUserName(user.getName());
        transferLog.setCompanyId(user.getCompanyId());
        transferLog.setCompanyName(user.getCompanyName());
        transferLog.setCreateTime(new Date());
        transferLogService.add(transferLog);
    }
    
    /**
     * Splits on runs of commas, semicolons, periods and spaces and rejoins the parts with single
     * commas, cutting off the trailing comma. Null or empty input returns "".
     */
    private String getContactInfo(String contactInfo) {
        String result = "";
        if (!StringUtils.isEmpty(contactInfo)) {
            String[] contacts = contactInfo.split("[,;. ]+");
            if (!ArrayUtils.isEmpty(contacts)) {
                for (String contact : contacts) {
                    result += (contact + ",");
                }
                result = result.substring(0, result.lastIndexOf(","));
            }
        }
        return result;
    }
    
    /**
     * Splits on the same delimiters as getContactInfo but keeps at most the first five parts. When
     * isVip is false, each part longer than three characters is masked to its first three plus
     * "***". Null or empty input returns null, and for VIP users the split array is returned
     * unmasked. For "13800000000;13900000000" and a non-VIP user, the result is ["138***",
     * "139***"].
     */
    private String[] getResourceContactInfo(String contactInfo, boolean isVip) {
        String[] contacts = null;
        List<String> contactsPhone = new ArrayList<String>();
        if (!StringUtils.isEmpty(contactInfo)) {
            contacts = contactInfo.split("[,;. ]+");
            if (!ArrayUtils.isEmpty(contacts)) {
                if (contacts.length > 5) {
                    contacts = Arrays.copyOf(contacts, 5);
                }
                if (!isVip) {
                    for (String contact : contacts) {
                        contact = contact.length() <= 3 ? contact : contact.substring(0, 3) + "***";
                        contactsPhone.add(contact);
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(contactsPhone)) {
            contacts = contactsPhone.toArray(new String[contactsPhone.size()]);
        }
        return contacts;
    }
    
    /**
     * The count is cached in "dayCache" under one fixed key, so the mapper query and the log line
     * run only on a cache miss.
     */
    @Override
    @Cacheable(value = "dayCache", key = "'CurResourceCustomerCount()'")
    public int getNewNormPoolCount() {
        log.info("穿透查询最近客户资源数");
        return resourceCustomerMapper.getNewNormPoolCount();
    }
    
}
