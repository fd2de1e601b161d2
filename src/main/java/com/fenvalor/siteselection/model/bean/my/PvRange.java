/*
 * Adapter row whose only data is an integer switch state, reported to the multi-item adapter under
 * TYPE_PV_RANGE.
 */
package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

/**
 * 核心商圈
 */
public class PvRange implements MultiItemEntity {
    public int switchState;
    public PvRange(int switchState){
        this.switchState = switchState;
    }

    @Override
    public int getItemType() {
        return Constants.TYPE_PV_RANGE;
    }
}
