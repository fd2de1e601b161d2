/*
 * Shows each feedback image in img_camera. A bean whose default image id is 0 is loaded from the
 * file at its path; otherwise that id is loaded as a drawable resource.
 */
package com.fenvalor.siteselection.ui.my.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.model.bean.my.FeedBackImgBean;
import com.fenvalor.siteselection.util.LoadingImageUtils;

import java.io.File;
import java.util.List;

public class FeedBackCameraAdapter extends BaseQuickAdapter<FeedBackImgBean, BaseViewHolder> {
    public FeedBackCameraAdapter(int layoutResId,  @Nullable List<FeedBackImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackImgBean item) {
        // Only 0 selects the file branch, so a bean with both a path and a non-zero id shows the
        // resource, not the file.
        if (item.getDefaultImgId() == 0){
            LoadingImageUtils.glideDrawable(mContext,new File(item.getPath()),(ImageView) helper.getView(R.id.img_camera));
        }else {
            LoadingImageUtils.glideDrawable(mContext,item.getDefaultImgId(),(ImageView) helper.getView(R.id.img_camera));
        }

    }

}
