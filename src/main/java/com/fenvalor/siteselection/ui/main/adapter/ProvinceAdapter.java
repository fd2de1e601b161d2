/*
 * Binds each province bean's name into the tv_name view of rows that the indexlib CommonAdapter
 * inflates from the given layout id; no other field of the bean is shown.
 */
package com.fenvalor.siteselection.ui.main.adapter;

import android.content.Context;

import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.main.ProvinceBean;
import com.fenvalor.siteselection.util.indexlib.CommonAdapter;
import com.fenvalor.siteselection.util.indexlib.ViewHolder;

import java.util.List;

public class ProvinceAdapter extends CommonAdapter<ProvinceBean> {

    public ProvinceAdapter(Context context, int layoutId, List<ProvinceBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, ProvinceBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }

}
