/*
 * List item for a multi-type adapter holding one integer cover range; getItemType returns
 * TYPE_BENPIN_RANGE so the adapter can pick its layout.
 */
package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

/**
 * 本品覆盖范围
 */
public class BenpinRange implements MultiItemEntity {
    public int coverRange;
    public BenpinRange(int coverRange){
        this.coverRange = coverRange;
    }

    @Override
    public int getItemType() {
        return Constants.TYPE_BENPIN_RANGE;
    }
}
