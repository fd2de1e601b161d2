/*
 * Shows each district's name, with its label description placed in the tier view.
 */
package com.fenvalor.siteselection.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.main.DistrictDataBean;

import java.util.List;

public class DistrictAdapter extends BaseQuickAdapter<DistrictDataBean, BaseViewHolder> {

    public DistrictAdapter(int layoutResId, @Nullable List<DistrictDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistrictDataBean item) {
        // The tier view is made visible on every bind, so the label shows even when the layout
        // starts it hidden.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_tier, item.getLabelDesc())
                .setVisible(R.id.tv_tier, true);
    }

}
