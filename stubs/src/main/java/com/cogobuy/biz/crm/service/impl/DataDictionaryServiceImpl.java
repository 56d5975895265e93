// Stand-in for the remote CRM data dictionary service (Dubbo), in-memory rows from crm-dictionary.csv.
package com.cogobuy.biz.crm.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.cogobuy.biz.crm.model.BDataDictionaryVO;
import com.cogobuy.biz.crm.pojo.BDataDictionary;
import com.cogobuy.biz.crm.service.IDataDictionaryService;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service(version = "1.0")
public class DataDictionaryServiceImpl implements IDataDictionaryService {
    static final int FEEDBACK_ROOT = 3;
    private final List<BDataDictionary> rows = new ArrayList<>();

    public DataDictionaryServiceImpl() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/crm-dictionary.csv"), StandardCharsets.UTF_8))) {
            in.lines().skip(1).filter(l -> !l.isBlank()).forEach(l -> {
                String[] f = l.split(",", 3);
                BDataDictionary d = new BDataDictionary();
                d.setId(Integer.valueOf(f[0].trim()));
                d.setPid(Integer.valueOf(f[1].trim()));
                d.setName(f[2].trim());
                rows.add(d);
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public List<BDataDictionary> findListByPid(Integer pid) {
        return rows.stream().filter(d -> Objects.equals(d.getPid(), pid)).collect(Collectors.toList());
    }

    @Override
    public List<BDataDictionary> findNameByPid(Integer pid) {
        return findListByPid(pid).stream().map(d -> {
            BDataDictionary n = new BDataDictionary();
            n.setName(d.getName());
            return n;
        }).collect(Collectors.toList());
    }

    @Override
    public List<BDataDictionary> findFeedbackList() {
        return findListByPid(FEEDBACK_ROOT);
    }

    @Override
    public List<BDataDictionaryVO> findIndustryArea(Integer pid) {
        return findListByPid(pid).stream().map(d -> {
            BDataDictionaryVO vo = new BDataDictionaryVO();
            vo.setId(d.getId());
            vo.setPid(d.getPid());
            vo.setName(d.getName());
            vo.setChildren(findListByPid(d.getId()));
            return vo;
        }).collect(Collectors.toList());
    }
}
