/*
 * Lists recommended positions around one map point and passes the user's choices on over EventBus.
 * The arguments carry an int "tag" mode and a reverse-geocode result. getNewData sets the icon and
 * buttons for the mode, shows the address, and asks the presenter for positions by city and
 * coordinates, adding a radius in mode 3. The presenter answers through
 * getCeJuPositionDataSuccess, which refills the list behind the adapter. In mode 3 it also asks
 * the presenter for map markers, which come back through initHuaYuanMarkersSuccess and are posted
 * as a HuayuanMarkerEvent.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.BaseFragment;
import com.fenvalor.siteselection.base.contract.main.CeJuPositionRecommendContract;
import com.fenvalor.siteselection.model.bean.main.CeJuPositionDataBean;
import com.fenvalor.siteselection.model.event.CeJuHuaYUanMessageEvent;
import com.fenvalor.siteselection.model.event.HuayuanMarkerEvent;
import com.fenvalor.siteselection.presenter.main.CeJuPositionRecommendPresenter;
import com.fenvalor.siteselection.ui.main.adapter.CeJuPositionRecommendAdapter;
import com.fenvalor.siteselection.util.AnimationUtils;
import com.fenvalor.siteselection.util.Utils;
import com.fenvalor.siteselection.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CeJuPositionRecommendFragment extends BaseFragment<CeJuPositionRecommendPresenter> implements CeJuPositionRecommendContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.img_ceju_action)
    ImageView imgCejuAction;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.action_shousuo)
    ImageView actionShousuo;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    Unbinder unbinder;
    /**
     * This list is handed to the adapter when it is built, so new results are written into this
     * same instance rather than replacing it.
     */
    private List<CeJuPositionDataBean> listData = new ArrayList<>();
    private ReverseGeoCodeResult reverseGeoCodeResult;
    private CeJuPositionRecommendAdapter adapter;
    /**
     * Mode from the "tag" argument: 1, 2 and 3 pick the qidian, zhongdian and yuandian icons; 3
     * also shows the collapse button, sends a radius and builds markers; any other value shows
     * neither icon nor collapse button.
     */
    private int flag;
    /**
     * Tracks whether llView is shown; it flips only in onAnimationEnd, not when the slide starts.
     */
    private boolean isVisible = true;
    Unbinder unbinder1;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ceju_position_recommend;
    }

    public static CeJuPositionRecommendFragment newInstance(Bundle args) {
        CeJuPositionRecommendFragment fragment = new CeJuPositionRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // The mode is read here, before the adapter exists, because the adapter constructor takes
        // it; a missing "tag" gives 0.
        Bundle args = getArguments();
        if (args != null) {
            flag = args.getInt("tag");
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));
        // Inflated against the RecyclerView so its layout params resolve, but not attached; the
        // adapter shows it while listData is empty.
        View viewEmpty = getLayoutInflater().inflate(R.layout.layout_no_detail, recyclerview, false);
        adapter = new CeJuPositionRecommendAdapter(R.layout.item_wangdian, listData, flag);
        adapter.setEmptyView(viewEmpty);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Runs last so the adapter and listener are in place before any result can arrive.
        getNewData(args);
    }

    @OnClick({R.id.action_shousuo, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_shousuo:
                setVisible();
                break;
            case R.id.tv_confirm:
                // Confirm posts code 200 with no LatLng, while item taps post the mode as the code
                // with a position.
                EventBus.getDefault().post(new CeJuHuaYUanMessageEvent("CeJuPositionRecommendFragment", 200, null));
                break;
        }
    }

    @Override
    public void getCeJuPositionDataSuccess(List<CeJuPositionDataBean> beanList) {
        // Clearing and refilling in place keeps the adapter pointing at the data it displays.
        listData.clear();
        listData.addAll(beanList);
        adapter.notifyDataChanged(flag);
        // Only mode 3 asks for markers; the presenter's answer arrives in
        // initHuaYuanMarkersSuccess.
        if (flag == 3) {
            mPresenter.initHuaYuanMarkers(beanList);
        }
    }

    @Override
    public void initHuaYuanMarkersSuccess(List<OverlayOptions> options) {
        // The markers are not drawn here; they are posted, tagged with this fragment's name, for
        // whichever subscriber handles the map.
        EventBus.getDefault().post(new HuayuanMarkerEvent("CeJuPositionRecommendFragment", options));
    }

    /**
     * Can be called again with new arguments to reload the list; null arguments leave everything
     * unchanged. The bundle must hold a "reverseGeoCodeResult" parcelable, and its address detail
     * is read straight away.
     */
    public void getNewData(Bundle arguments) {
        if (arguments != null) {
            flag = arguments.getInt("tag");
            if (flag == 3) {
                actionShousuo.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
            } else {
                actionShousuo.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
            }
            if (flag == 1) {
                imgCejuAction.setBackgroundResource(R.drawable.qidian);
            } else if (flag == 2) {
                imgCejuAction.setBackgroundResource(R.drawable.zhongdian);
            } else if (flag == 3) {
                imgCejuAction.setBackgroundResource(R.drawable.yuandian);
            }
            reverseGeoCodeResult = arguments.getParcelable("reverseGeoCodeResult");
            ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult.getAddressDetail();
            // The parts are joined with no separator.
            tvAddress.setText(String.format("%s", component.city + component.district + component.street + component.streetNumber));
            // Request parameters: cityName, latitude and longitude always, plus the int
            // huaYuanRadius only in mode 3.
            Map<String, Object> map = new HashMap<>();
            map.put("cityName", component.city);
            map.put("latitude", reverseGeoCodeResult.getLocation().latitude);
            map.put("longitude", reverseGeoCodeResult.getLocation().longitude);
            if (flag == 3) {
                map.put("radius", arguments.getInt("huaYuanRadius"));
            }
            mPresenter.getCeJuPositionData(Utils.getRequestBody(map));
        }
    }

    /**
     * Lets the host hide the collapse button from outside.
     */
    public void setActionShousuoViewGone() {
        actionShousuo.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes listData, the same list the adapter shows. Coordinates are stored
        // as strings, so a null or non-numeric value makes parseDouble throw.
        LatLng latLng = new LatLng(Double.parseDouble(listData.get(position).getLatitude()), Double.parseDouble(listData.get(position).getLongitude()));
        EventBus.getDefault().post(new CeJuHuaYUanMessageEvent("CeJuPositionRecommendFragment", flag, latLng));
    }

    private void setVisible() {
        // The button is measured before its height is read. That height plus 14dp, together with
        // 350dp, is passed to the slide animation.
        ViewUtil.measureView(actionShousuo);
        int btnHeight = actionShousuo.getMeasuredHeight();
        // When shown, the arrow switches to "up" and the panel slides out. isVisible becomes false
        // once the animation ends.
        if (isVisible) {
            actionShousuo.setBackgroundResource(R.drawable.up);
            AnimationUtils.slideOutFromTop(llView, SizeUtils.dp2px(350), btnHeight + SizeUtils.dp2px(14), false, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isVisible = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // When hidden, the arrow switches to "down" and the panel slides back in, setting
            // isVisible true at the end.
            actionShousuo.setBackgroundResource(R.drawable.down);
            AnimationUtils.slideInFromBelow(llView, SizeUtils.dp2px(350), btnHeight + SizeUtils.dp2px(14), false, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isVisible = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }
}
