package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

/**
 * 网格化展示
 */
public class LatticePointType extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    public String latticePointName;
    public int logoRes;
    /**
     * This is a switch state stored as an int, as in the other switch beans.
     */
    public int swichState;
    public LatticePointType(String name,int logoRes,int swichState){
        this.latticePointName = name;
        this.logoRes = logoRes;
        this.swichState = swichState;
    }
    /**
     * Type 1 and level 1 make this the top expandable group, and each Brands group nests below it.
     */
    @Override
    public int getItemType() {
        return Constants.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
