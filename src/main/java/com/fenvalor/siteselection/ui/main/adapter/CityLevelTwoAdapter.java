/*
 * Fills each row with the search item's name and tier description; the row layout must contain
 * tv_name and tv_tier views.
 */
package com.fenvalor.siteselection.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;

import java.util.List;

public class CityLevelTwoAdapter extends BaseQuickAdapter<SearchDataBean, BaseViewHolder> {

    public CityLevelTwoAdapter(int layoutResId, @Nullable List<SearchDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean item) {
        // Both texts are set on every bind, so reused rows show no stale text.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_tier, item.getTierDesc());
    }

}
