/*
 * Expandable group row that can hold child MultiItemEntity items and is reported to the adapter as
 * TYPE_BRANDS_TYPE.
 */
package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

/**
 * 品牌展示
 */
public class BrandsType extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    public String brandsTypeName;
    public BrandsType(String name){
        this.brandsTypeName = name;
    }
    @Override
    public int getItemType() {
        return Constants.TYPE_BRANDS_TYPE;
    }
    /**
     * The fixed level 2 differs from LatticePointType, which returns 1; the adapter reads this
     * level when expanding and collapsing.
     */
    @Override
    public int getLevel() {
        return 2;
    }
}
