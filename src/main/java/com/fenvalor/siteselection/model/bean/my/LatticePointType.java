/*
 * Expandable adapter row at level 1, reported as TYPE_LEVEL_1, carrying a display name, an integer
 * logo resource and a switch state; its child rows are kept in the sub-item list inherited from
 * AbstractExpandableItem.
 */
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
    public int switchState;
    public LatticePointType(String name,int logoRes,int switchState){
        this.latticePointName = name;
        this.logoRes = logoRes;
        this.switchState = switchState;
    }
    @Override
    public int getItemType() {
        return Constants.TYPE_LEVEL_1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
