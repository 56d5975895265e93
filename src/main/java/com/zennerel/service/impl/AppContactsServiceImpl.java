/*
 * Creates contacts, builds a contact's detail view together with the other contacts of the same
 * customer, masks contact details for limited display, and marks contacts as saved to the address
 * book. Contact list queries are paged with PageHelper. Each query's cache key is recorded in
 * Redis, in a set kept per charge user under "findAppContacts_keys_" plus the user id.
 * delContactsCacheByUserId later walks that set, evicts every recorded key from "contactCache",
 * and then deletes the set. Phone numbers are merged into arrays from a main field and a delimited
 * "other" field.
 */
package com.zennerel.service.impl;

import com.appleframework.exception.ServiceException;
import com.zennerel.configurer.RedisService;
import com.zennerel.core.AbstractService;
import com.zennerel.core.Constants;
import com.zennerel.dao.AppContactsMapper;
import com.zennerel.model.AppContacts;
import com.zennerel.model.AppCustomer;
import com.zennerel.model.AppUser;
import com.zennerel.model.vo.AppContactsVO;
import com.zennerel.model.vo.AppCustomerContactsVO;
import com.zennerel.service.AppContactsService;
import com.zennerel.service.AppCustomerService;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppContactsServiceImpl extends AbstractService<AppContacts> implements AppContactsService {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Resource
    private AppContactsMapper contactsMapper;
    @Resource
    private AppCustomerService customerService;
    @Resource
    private AppContactsService appContactsService;
    @Resource
    private RedisService redisService;


    @Override
    public AppContactsVO createContacts(AppUser user, AppContacts contacts) throws ServiceException {
        // 如果不存在客户,先创建客户
        if (StringUtils.isEmpty(contacts.getCustomerId()) && StringUtils.isEmpty(contacts.getCustomerName())) {
            throw new ServiceException("客户不能为空");
        } else {
            // When only an id is given, the name is copied from the stored customer.
            if(StringUtils.isEmpty(contacts.getCustomerName())){
                AppCustomer appCustomer = customerService.findById(contacts.getCustomerId());
                contacts.setCustomerName(appCustomer.getCustomerName());
            }else if(StringUtils.isEmpty(contacts.getCustomerId())){
                AppCustomer customer = new AppCustomer();
                customer.setCustomerName(contacts.getCustomerName());
                customer = customerService.createCustomer(user, customer);
                contacts.setCustomerId(customer.getCustomerId());
            }
        }

        String id = UUID.randomUUID().toString().toUpperCase();
        contacts.setContactsId(id);
        contacts.setCompanyId(user.getCompanyId());
        contacts.setCompanyName(user.getCompanyName());
        // The charge user fields fall back to the caller only when left empty, so a request can
        // assign the contact to another user.
        if (StringUtils.isEmpty(contacts.getChargeUserId())) {
            contacts.setChargeUserId(user.getUserId());
        }
        if (StringUtils.isEmpty(contacts.getChargeUserName())) {
            contacts.setChargeUserName(user.getName());
        }
        contacts.setCreateById(user.getUserId());
        contacts.setCreateByName(user.getName());
        contacts.setCreateTime(new Date());
        save(contacts);
        // The returned view is a property copy of the saved entity, so it carries the generated id
        // and the audit fields.
        return getContactsVO(contacts);
    }

    @Override
    public void updateMemoInfo(String userId, AppContacts contacts) {
        contactsMapper.updateMemoInfo(userId, contacts);
    }

    @Override
    public AppCustomerContactsVO getContactsInfo(AppContactsVO appContactsVO) throws ServiceException {
        // The customer is fetched by the charge user id and the customer id. If none is found, the
        // call fails with NOT_EXISTS.
        AppCustomer appCustomer = customerService.getCustomerInfo(appContactsVO.getChargeUserId(),appContactsVO.getCustomerId());
        if (null == appCustomer) {
            throw new ServiceException("NOT_EXISTS", "公司不存在");
        }
        // 目前逻辑只支持同一个客户下面的所有联系人
        List<AppContactsVO> contactsList = contactsMapper.findByCustomerId(appContactsVO.getChargeUserId(), appContactsVO.getCustomerId());

        AppCustomerContactsVO customerContactsVo = new AppCustomerContactsVO();
        customerContactsVo.setIndustry(appCustomer.getIndustry());
        customerContactsVo.setIndustryDetail(appCustomer.getIndustryDetail());
        customerContactsVo.setArea(appCustomer.getProvince() + " " + appCustomer.getCity());
        // Finds the requested contact in the customer's list, fills its label and its number
        // arrays, and moves it out of the list into the contacts slot. If it is absent, the
        // contacts slot stays unset and the whole list becomes the other contacts.
        for (AppContactsVO contactsVO : contactsList) {
            if (StringUtils.equals(contactsVO.getContactsId(), appContactsVO.getContactsId())) {
                // 设置联系人最后一次操作类型描述
                contactsVO.setLastOperateTypeName(getMemoInfo(contactsVO.getMemoInfo()));
                String[] mobilePhone = transferVO(contactsVO.getMobile(), contactsVO.getOtherMobile());
                String[] phone = transferVO(contactsVO.getPhone(), contactsVO.getOtherPhone());
                contactsVO.setPhones(phone);
                contactsVO.setMobiles(mobilePhone);
                customerContactsVo.setCustomerId(contactsVO.getCustomerId());
                customerContactsVo.setCustomerName(contactsVO.getCustomerName());
                customerContactsVo.setContacts(contactsVO);
                // 移除联系人,剩下的就是其他联系人
                contactsList.remove(contactsVO);
                break;
            }
        }

        customerContactsVo.setOtherContactsList(contactsList);
        return customerContactsVo;
    }

    /**
     * Maps the last-operation code to its label: 529, 530 and 531 give the three texts below, and
     * null or any other code gives an empty string.
     */
    private String getMemoInfo(Integer id) {
        String content = "";
        if (id == null) {
            return content;
        }
        switch (id) {
            case 529:
                content = "有意向";
                break;
            case 530:
                content = "无意向";
                break;
            case 531:
                content = "下次跟进";
                break;
            default:
                break;
        }
        return content;
    }

    private AppContactsVO getContactsVO(AppContacts contacts) {
        AppContactsVO contactsVo = new AppContactsVO();
        // Copies the properties whose names and types match; fields the view lacks are dropped.
        BeanUtils.copyProperties(contacts, contactsVo);
        return contactsVo;
    }

    /**
     * Builds a number array from a main value plus a delimited list. For example, value "123" and
     * otherValue "456, 789;000" split on runs of commas, semicolons, dots or spaces into 456, 789
     * and 000, giving [123, 456, 789, 000]. An empty main value returns null even when otherValue
     * holds numbers.
     */
    private String[] transferVO(String value, String otherValue) {
        String[] result = null;
        if (!StringUtils.isEmpty(value)) {
            result = new String[]{value};
            if (!StringUtils.isEmpty(otherValue)) {
                String[] other = otherValue.split("[,;. ]+");
                // The array grows to fit the extra parts, which are copied into its tail after the
                // main value.
                result = Arrays.copyOf(result, result.length + other.length);
                System.arraycopy(other, 0, result, result.length - other.length, other.length);
            }
        }
        return result;
    }

    @Override
    public List<AppContactsVO> findAppContacts(Integer page, Integer size, AppContactsVO appContactsVO) throws ServiceException {
        // Nothing may run between startPage and the mapper call, because the paging applies only
        // to the next query on this thread.
        PageHelper.startPage(page, size);
        List<AppContactsVO> list = contactsMapper.findAppContacts(appContactsVO);
        // The key joins the charge user id, page, size and condition string with no separators.
        // For example, user "U1", page 1 and size 10 give "findAppContacts(U1110", followed by the
        // conditions and ")".
        String key = "findAppContacts(" + appContactsVO.getChargeUserId() + page + size + appContactsVO.getCacheConditionStr() + ")";
        log.info("联系人穿透查询key:{}", key);
        // Adds the key to this user's key registry, a Redis set, in one step, so concurrent
        // queries do not lose each other's keys.
        redisService.addToSet("findAppContacts_keys_" + appContactsVO.getChargeUserId(), key);
        return list;
    }

    @Override
    public void delContactsCacheByUserId(String userId) {
        // Evicts every key that findAppContacts recorded for this user, then removes the registry
        // so it starts empty next time.
        for (Object key : redisService.members("findAppContacts_keys_" + userId)) {
            appContactsService.delContactsCache((String) key);
        }
        redisService.remove("findAppContacts_keys_" + userId);
    }

    @Override
    @CacheEvict(value = "contactCache",key = "#key")
    public void delContactsCache(String key) {
        log.info(key);
    }

    @Override
    public void saveAddressBook(String[] contactsIds) throws ServiceException {
        List<AppContacts> list = new ArrayList<AppContacts>();
        for (String contactsId : contactsIds) {
            AppContacts appContacts = new AppContacts();
            appContacts.setLastOperateTime(new Date());
            appContacts.setLastOperateType(Constants.SAVE_ADDRESS_BOOK);
            appContacts.setContactsId(contactsId);
            list.add(appContacts);
        }
        contactsMapper.batchUpdateContacts(list);
    }


    @Override
    public AppCustomerContactsVO hideContactsInfo(AppContactsVO appContactsVO) throws ServiceException {
           // Builds the normal detail view first, then masks the main contact, when the requested
           // one was found, and each of the other contacts.
           AppCustomerContactsVO contactsInfo = getContactsInfo(appContactsVO);
               if(contactsInfo!=null) {
                   if (contactsInfo.getContacts() != null) {
                       contactsInfo.setContacts(transformVo(contactsInfo.getContacts()));
                   }
                   List<AppContactsVO> otherContacts = new ArrayList<AppContactsVO>();
                   for (AppContactsVO contactsVO : contactsInfo.getOtherContactsList()) {
                       otherContacts.add(transformVo(contactsVO));
                   }
                   contactsInfo.setOtherContactsList(otherContacts);
           }
            return contactsInfo;
    }

    /**
     * 转换联系人信息
     */
    public AppContactsVO  transformVo(AppContactsVO contacts) {
          // Masks in place, so the returned object is the same one that was passed in.
        if (! StringUtils.isEmpty(contacts.getMobile())) {
            // A number of three or more characters keeps its first three, so "13812345678" becomes
            // "138***"; shorter numbers stay as they are. The phone field is handled the same way.
            contacts.setMobile(contacts.getMobile().length()<3 ? contacts.getMobile() : contacts.getMobile().substring(0,3) + "***");
        }
        if (! StringUtils.isEmpty(contacts.getPhone())) {
            contacts.setPhone(contacts.getPhone().length()<3 ? contacts.getPhone() :contacts.getPhone().substring(0,3) + "***");
        }
        if (! StringUtils.isEmpty(contacts.getEmail())) {
            contacts.setEmail( contacts.getEmail().lastIndexOf("@")==-1 ? contacts.getEmail() : "***" + contacts.getEmail().substring(contacts.getEmail().lastIndexOf("@")));
        }
        // The number arrays and the other numbers are masked the same way, number by number.
        contacts.setMobiles(hideNumbers(contacts.getMobiles()));
        contacts.setPhones(hideNumbers(contacts.getPhones()));
        if (! StringUtils.isEmpty(contacts.getOtherMobile())) {
            contacts.setOtherMobile(StringUtils.join(hideNumbers(contacts.getOtherMobile().split("[,;. ]+")), ","));
        }
        if (! StringUtils.isEmpty(contacts.getOtherPhone())) {
            contacts.setOtherPhone(StringUtils.join(hideNumbers(contacts.getOtherPhone().split("[,;. ]+")), ","));
        }
        return contacts;
    }

    private String[] hideNumbers(String[] numbers) {
        if (numbers == null) {
            return null;
        }
        String[] hidden = new String[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            hidden[i] = numbers[i].length() < 3 ? numbers[i] : numbers[i].substring(0, 3) + "***";
        }
        return hidden;
    }

}
