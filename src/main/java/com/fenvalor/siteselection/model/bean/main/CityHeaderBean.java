/*
 * Pinyin-index header item for a list; it gives the index library no target text, since getTarget
 * returns null.
 */
package com.fenvalor.siteselection.model.bean.main;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 列表遍历首标头
 *
 *
 */

public class CityHeaderBean extends BaseIndexPinyinBean {
    @Override
    public String getTarget() {
        return null;
    }

}
