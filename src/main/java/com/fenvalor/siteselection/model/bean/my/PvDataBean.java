package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

/**
 * PV数等级
 */
public class PvDataBean implements MultiItemEntity {
    /**
     * Level sent back as "pv" when the map asks for the population points of this level.
     */
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Type 2 is the PV value cell of PvNumAdapter.
     */
    @Override
    public int getItemType() {
        // Every PvDataBean reports the same type, so each one lands in the PV value cell.
        return Constants.TYPE_PV;
    }
}
