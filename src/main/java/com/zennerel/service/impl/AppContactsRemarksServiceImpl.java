/*
 * Manages remarks on contacts. It adds a remark under a generated id, deletes a remark by user id
 * and remark id, and lists a user's remarks on one contact a page at a time.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppContactsRemarksMapper;
import com.zennerel.model.AppContactsRemarks;
import com.zennerel.service.AppContactsRemarksService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.UUID;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppContactsRemarksServiceImpl extends AbstractService<AppContactsRemarks> implements AppContactsRemarksService {


    @Resource
    private AppContactsRemarksMapper contactsRemarksMapper;


    @Override
    public AppContactsRemarks add(AppContactsRemarks contactsRemarks){
        // An upper-case random UUID becomes the key before saving, so the new record can be found
        // again at once.
        String remarksId = UUID.randomUUID().toString().toUpperCase();
        contactsRemarks.setRemarksId(remarksId);
        save(contactsRemarks);
        // Reads the record back by its new id, so the caller gets the stored row rather than the
        // object passed in.
        return findById(remarksId);
    }


    @Override
    public void deleteByUserId(String userId, String remarkId){
        // The delete is keyed on both the user id and the remark id.
        contactsRemarksMapper.deleteByUserId(userId, remarkId);
    }

    @Override
    public Page<AppContactsRemarks> findByUserId(Integer pageNo, Integer pageSize, String userId, String contactsId){
        // PageHelper.startPage pages only the next query on this thread, so it must stay directly
        // before the mapper call. For example, pageNo 2 with pageSize 10 gives rows 11 to 20.
        PageHelper.startPage(pageNo,pageSize);
        return contactsRemarksMapper.findByUserId(userId, contactsId);
    }

}
