/*
 * Adapter row holding a parentType, a display name and an integer switch state, reported under
 * TYPE_CHECK_ALL.
 */
package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

/**
 * 全选
 */
public class CheckAllBean implements MultiItemEntity {
    public int parentType;
    public String name;
    /**
     * An integer rather than a boolean; the class fixes no set of valid values.
     */
    public int switchState;
    public CheckAllBean(int parentType,String name,int switchState){
        this.parentType = parentType;
        this.name = name;
        this.switchState = switchState;
    }

    @Override
    public int getItemType() {
        return Constants.TYPE_CHECK_ALL;
    }
}
