/*
 * Fills outlet rows with a logo loaded from the item's address string, the name, the address, a
 * brand label and the opening time.
 */
package com.fenvalor.siteselection.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.main.QCSQWDDataBean;
import com.fenvalor.siteselection.util.LoadingImageUtils;

import java.util.List;

public class LatticePointListAdapter extends BaseQuickAdapter<QCSQWDDataBean, BaseViewHolder> {

    public LatticePointListAdapter(int layoutResId, @Nullable List<QCSQWDDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QCSQWDDataBean item) {
        LoadingImageUtils.glide(mContext, item.getLogo(), (ImageView) helper.getView(R.id.img_icon));
        // The brand label is 本品 (own brand) only when getIsgm returns 1; any other value,
        // including 0, shows 竞品 (competitor).
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_brand_type, item.getIsgm() == 1 ? "本品" : "竞品")
                .setText(R.id.tv_time, item.getOpenTime());
    }

}
