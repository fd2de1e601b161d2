/*
 * Event that carries an adapter reference, a brand-type string and a list of multi-item entities
 * to whoever receives it.
 */
package com.fenvalor.siteselection.model.event;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BrandSwitchStateEvent {

    /**
     * Unlike the other two fields this one is not final, so it can be reassigned after
     * construction.
     */
    public  BaseMultiItemQuickAdapter baseMultiItemQuickAdapter;
    public final String brandsType;
    public final List<MultiItemEntity> brandsData;

    public BrandSwitchStateEvent(BaseMultiItemQuickAdapter baseMultiItemQuickAdapter,String brandsType,List<MultiItemEntity> brandsData){
        this.baseMultiItemQuickAdapter = baseMultiItemQuickAdapter;
        this.brandsType = brandsType;
        this.brandsData = brandsData;
    }
}
