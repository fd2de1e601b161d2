/*
 * Fills the rows of a map marker's description panel from Bundle items, where the int "tag" key
 * picks the kind of place and so the icon, the text views filled and the buttons that take clicks.
 * Tags 1 and 2 draw the marker bitmap given to the constructor, tag 3 shows scores for a candidate
 * point, and tags 5, 7, 8 and 9 use bundled pop-up icons. Tags 4 and 6, and any other value, bind
 * nothing. Views a branch does not touch keep the state the layout or a recycled row left them in.
 */
package com.fenvalor.siteselection.ui.main.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;

import java.util.List;
import java.util.Locale;

public class MarkerDescAdapter extends BaseQuickAdapter<Bundle, BaseViewHolder> {

    /**
     * Tags 1 and 2 draw this bitmap directly, so it must be non-null when such items are bound;
     * for tag 3 it only decides whether the logo is loaded or the icon is hidden.
     */
    private BitmapDescriptor preMarkerbitmap;

    public MarkerDescAdapter(int layoutResId, @Nullable List<Bundle> data, BitmapDescriptor preMarkerbitmap) {
        super(layoutResId, data);
        this.preMarkerbitmap = preMarkerbitmap;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bundle item) {
        // Bundle.getInt returns 0 when "tag" is missing, which matches no branch, so the row is
        // left unbound.
        int tag = item.getInt("tag");
        // A missing or empty address, openingDate or openTime is shown as "--", so an empty
        // address gives "地址：--".
        if (tag == 1) {
            helper.setImageBitmap(R.id.img_icon, preMarkerbitmap.getBitmap())
                    .setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv1, String.format("地址：%s", TextUtils.isEmpty(item.getString("address")) ? "--" : item.getString("address")))
                    .setText(R.id.tv2, String.format("开业时间：%s", TextUtils.isEmpty(item.getString("openingDate")) ? "--" : item.getString("openingDate")))
                    .setText(R.id.tv3, String.format("开业年限：%s", TextUtils.isEmpty(item.getString("openTime")) ? "--" : item.getString("openTime")))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true)
                    .setVisible(R.id.tv2, true)
                    .setVisible(R.id.tv3, true)
                    .setVisible(R.id.ibtn_feedback, true)
                    .addOnClickListener(R.id.ibtn_feedback);
        } else if (tag == 2) {
            // Uses the same icon, texts and feedback button as tag 1.
            helper.setImageBitmap(R.id.img_icon, preMarkerbitmap.getBitmap())
                    .setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv1, String.format("地址：%s", TextUtils.isEmpty(item.getString("address")) ? "--" : item.getString("address")))
                    .setText(R.id.tv2, String.format("开业时间：%s", TextUtils.isEmpty(item.getString("openingDate")) ? "--" : item.getString("openingDate")))
                    .setText(R.id.tv3, String.format("开业年限：%s", TextUtils.isEmpty(item.getString("openTime")) ? "--" : item.getString("openTime")))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true)
                    .setVisible(R.id.tv2, true)
                    .setVisible(R.id.tv3, true)
                    .setVisible(R.id.ibtn_feedback, true)
                    .addOnClickListener(R.id.ibtn_feedback);
        } else if (tag == 3) {
            // The logo is loaded through the application context with an error placeholder,
            // resized to 22dp square and kept out of the disk cache.
            if (preMarkerbitmap != null) {
                //图片用Glide加载
                Glide.with(MyApp.getAppComponent().getContext()).load(item.getString("logo"))
                        .apply(new RequestOptions().error(R.drawable.icon_error_img).override(SizeUtils.dp2px(22), SizeUtils.dp2px(22)).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into((ImageView) helper.getView(R.id.img_icon));
            } else {
                // Without a marker bitmap the icon is removed with GONE, and no branch here sets
                // it visible again.
                helper.getView(R.id.img_icon)
                        .setVisibility(View.GONE);
            }
            // A tag2 of 1 marks a recommended point: its title uses the "推荐点位" prefix and tv4 is
            // hidden.
            int tag2 = item.getInt("tag2");
            // Locale.CHINESE fixes the decimal format; a totalScore of 87.456 shows as 87.46, and
            // a missing key reads as 0.0 and shows 0.00.
            helper.setText(R.id.tv_name, String.format(Locale.CHINESE, "%s%.2f分", tag2 == 1 ? "推荐点位综合得分：" : "点位综合得分：", item.getDouble("totalScore")))
                    .setText(R.id.tv1, String.format(Locale.CHINESE, "客户便利度：%.2fkm", item.getDouble("gmConvenience")))
                    .setText(R.id.tv2, String.format(Locale.CHINESE, "本品平均距离：%.2fkm", item.getDouble("distancePoint")))
                    .setText(R.id.tv3, String.format(Locale.CHINESE, "竞品平均距离：%.2fkm", item.getDouble("distanceCompetitor")))
                    .setText(R.id.tv4, String.format("是否在本品5公里范围内：%s", item.getInt("isNear") == 0 ? "否" : "是"))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true)
                    .setVisible(R.id.tv2, true)
                    .setVisible(R.id.tv3, true);
            // tv4 shows the within-5km answer, "否" when isNear is 0 and "是" otherwise, but only
            // for non-recommended points.
            helper.getView(R.id.tv4)
                    .setVisibility(tag2 == 1 ? View.GONE : View.VISIBLE);
        } else if (tag == 4) {

        } else if (tag == 5) {//汽车商圈
            // For an auto business circle, %% prints a literal percent sign, so a luxuryRatio of
            // "35" shows "豪华占比：35%"; hasGm 0 shows "否", and tv_wangdian_list is made clickable.
            helper.setImageResource(R.id.img_icon, R.drawable.tanchuang_qicheshangquan)
                    .setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv1, String.format("等级：%s级", item.getString("areaLevel")))
                    .setText(R.id.tv2, String.format(Locale.CHINESE, "门店数量：%d家", item.getInt("quantity")))
                    .setText(R.id.tv3, String.format(Locale.CHINESE, "门店平均开业年限：%.2f年", item.getDouble("openYear")))
                    .setText(R.id.tv4, String.format(Locale.CHINESE, "门店平均距离：%.2f公里", item.getDouble("distance")))
                    .setText(R.id.tv5, String.format("豪华占比：%s%%", item.getString("luxuryRatio")))
                    .setText(R.id.tv6, String.format("是否本品布点：%s", item.getInt("hasGm") == 0 ? "否" : "是"))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true)
                    .setVisible(R.id.tv2, true)
                    .setVisible(R.id.tv3, true)
                    .setVisible(R.id.tv4, true)
                    .setVisible(R.id.tv5, true)
                    .setVisible(R.id.tv6, true)
                    .setVisible(R.id.tv_wangdian_list, true)
                    .addOnClickListener(R.id.tv_wangdian_list);
        } else if (tag == 6) {

        } else if (tag == 7) {//二手车
            // A used-car site shows only its name and address (or "--"), plus the feedback button.
            helper.setImageResource(R.id.img_icon, R.drawable.tanchuang_ershouche)
                    .setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv1, String.format("地址：%s", TextUtils.isEmpty(item.getString("address")) ? "--" : item.getString("address")))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true)
                    .setVisible(R.id.ibtn_feedback, true)
                    .addOnClickListener(R.id.ibtn_feedback);
        } else if (tag == 8) {//车管所
            // A vehicle administration office is bound the same way as a used-car site, with its
            // own icon.
            helper.setImageResource(R.id.img_icon, R.drawable.tanchuang_cheguansuo)
                    .setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv1, String.format("地址：%s", TextUtils.isEmpty(item.getString("address")) ? "--" : item.getString("address")))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true)
                    .setVisible(R.id.ibtn_feedback, true)
                    .addOnClickListener(R.id.ibtn_feedback);
        } else if (tag == 9) {//商业商圈
            // A commercial circle shows its type, or "--" when empty, and registers no clickable
            // button.
            helper.setImageResource(R.id.img_icon, R.drawable.tanchuang_shangyeshangquan)
                    .setText(R.id.tv_name, item.getString("name"))
                    .setText(R.id.tv1, String.format("商圈类型：%s", TextUtils.isEmpty(item.getString("type")) ? "--" : item.getString("type")))
                    .setVisible(R.id.tv_name, true)
                    .setVisible(R.id.tv1, true);
        }
    }

}
