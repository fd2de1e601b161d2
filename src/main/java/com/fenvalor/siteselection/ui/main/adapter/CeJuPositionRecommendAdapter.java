/*
 * Binds position recommendation items into list rows, showing for each an icon picked by the
 * item's type, its name, distance, address and a clickable setting button. The flag field is set
 * at construction and replaced through notifyDataChanged, and each bind reads it to choose that
 * button's background. Clicks on the button are registered here and go to whatever child-click
 * listener the owner sets on the adapter.
 */
package com.fenvalor.siteselection.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.main.CeJuPositionDataBean;
import com.fenvalor.siteselection.util.LoadingImageUtils;

import java.util.List;

public class CeJuPositionRecommendAdapter extends BaseQuickAdapter<CeJuPositionDataBean, BaseViewHolder> {

    /**
     * Values 1, 2 and 3 each select a button background; any other value leaves the background as
     * the layout or a recycled row left it.
     */
    private int flag;

    public CeJuPositionRecommendAdapter(int layoutResId, @Nullable List<CeJuPositionDataBean> data, int flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, CeJuPositionDataBean item) {
        // Types 1 and 2 load a logo from the item's address string, 3 to 5 use bundled drawables,
        // and any other type sets no image, so a recycled row can keep an earlier icon.
        switch (item.getType()) {
            case 1:
            case 2:
                LoadingImageUtils.glide(mContext, item.getLogo(), (ImageView) helper.getView(R.id.img_icon));
                break;
            case 3://车管所
                LoadingImageUtils.glideDrawable(mContext, R.drawable.cheguansuo, (ImageView) helper.getView(R.id.img_icon));
                break;
            case 4://二手车
                LoadingImageUtils.glideDrawable(mContext, R.drawable.ershouche, (ImageView) helper.getView(R.id.img_icon));
                break;
            case 5:
                LoadingImageUtils.glideDrawable(mContext, R.drawable.dianwei, (ImageView) helper.getView(R.id.img_icon));
                break;
        }
        // Distance is inserted with %s and a "km" suffix, so 3.5 shows as "3.5km".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_distance, String.format("%skm", item.getDistance()))
                .setText(R.id.tv_address, item.getAddress())
                .addOnClickListener(R.id.ibtn_setting);
        if (flag == 1) {
            helper.setBackgroundRes(R.id.ibtn_setting, R.drawable.qidian_btn);
        } else if (flag == 2) {
            helper.setBackgroundRes(R.id.ibtn_setting, R.drawable.zhongdian_btn);
        } else if (flag == 3) {
            helper.setBackgroundRes(R.id.ibtn_setting, R.drawable.yuandian_btn);
        }
    }

    /**
     * Every row is redrawn because convert reads flag on each bind, so all buttons switch
     * background together.
     */
    public void notifyDataChanged(int flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }
}
