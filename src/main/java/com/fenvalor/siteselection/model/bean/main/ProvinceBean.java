package com.fenvalor.siteselection.model.bean.main;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 省份，按名称拼音排序索引
 */
public class ProvinceBean extends BaseIndexPinyinBean {
    /**
     * Gson fills both fields from the province list; there are no setters.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name is what the index bar turns into pinyin.
     */
    @Override
    public String getTarget() {
        // A null name means there is no text to index for this row.
        return name;
    }
}
