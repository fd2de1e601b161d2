/*
 * Index-bar header item that carries a list of city maps along with its own suspension tag and
 * index tag, all supplied through the constructor.
 */
package com.fenvalor.siteselection.model.bean.main;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;
import java.util.Map;

/**
 * 一级列表首标头
 *
 *
 */

public class ProvinceHeaderBean extends BaseIndexPinyinBean {
    private List<Map<String, Object>> cityList;
    private String suspensionTag;
    /**
     * The index tag is passed in rather than derived from text, which matches isNeedToPinyin
     * returning false and getTarget returning null.
     */
    public ProvinceHeaderBean(List<Map<String, Object>> cityList, String suspensionTag, String baseIndexTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(baseIndexTag);

    }


    public List<Map<String, Object>> getCityList() {
        return cityList;
    }

    /**
     * Setters return this so several can be chained on one instance.
     */
    public ProvinceHeaderBean setCityList(List<Map<String, Object>> cityList) {
        this.cityList = cityList;
        return this;
    }


    public ProvinceHeaderBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public String getTarget() {
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }
}
