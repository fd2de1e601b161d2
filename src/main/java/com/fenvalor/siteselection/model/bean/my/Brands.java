/*
 * Adapter list entry for a single brand with id, name, logo URL, state and a parentType value,
 * reported to the multi-item adapter under TYPE_BRANDS.
 */
package com.fenvalor.siteselection.model.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;

public class Brands implements MultiItemEntity {
    public int brandId;
    public String brandName;
    public String logoUrl;
    /**
     * Stored exactly as given; the class defines no allowed range of states.
     */
    public int brandState;
    public int parentType;

    /**
     * parentType links the brand back to its group.
     */
    public Brands(int brandId,String brandName,String logoUrl,int brandState,int parentType){
        this.brandId = brandId;
        this.brandName = brandName;
        this.logoUrl = logoUrl;
        this.brandState = brandState;
        this.parentType = parentType;
    }

    @Override
    public int getItemType() {
        return Constants.TYPE_BRANDS;
    }
}
