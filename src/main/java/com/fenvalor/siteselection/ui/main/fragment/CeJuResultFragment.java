/*
 * Shows a driving summary between two geocoded points: the start and end addresses, the
 * straight-line distance, the route time and the route distance. The arguments supply
 * "startReverseGeoCodeResult" and "endReverseGeoCodeResult". getData reads them and starts a Baidu
 * driving search, whose listener passes the result to initView. setNewData swaps the arguments and
 * searches again. The fragment is registered on EventBus from initEventAndData until onDestroy. A
 * CeJuPointChangeMessageEvent from "MainActivity" resets the figures, and the exchange buttons
 * post CeJuResultMessageEvent with code 1 or 2.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.BaseFragment;
import com.fenvalor.siteselection.base.contract.main.CeJuResultContract;
import com.fenvalor.siteselection.model.event.CeJuPointChangeMessageEvent;
import com.fenvalor.siteselection.model.event.CeJuResultMessageEvent;
import com.fenvalor.siteselection.presenter.main.CeJuResultPresenter;
import com.fenvalor.siteselection.util.AnimationUtils;
import com.fenvalor.siteselection.util.ViewUtil;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CeJuResultFragment extends BaseFragment<CeJuResultPresenter> implements CeJuResultContract.View {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_unit_hour)
    TextView tvUnitHour;
    @BindView(R.id.tv_unit_minute)
    TextView tvUnitMinute;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_drive_distance)
    TextView tvDriveDistance;
    @BindView(R.id.ibtn_exchange_start)
    ImageButton ibtnExchangeStart;
    @BindView(R.id.ibtn_exchange_end)
    ImageButton ibtnExchangeEnd;
    @BindView(R.id.action_shousuo)
    ImageView actionShousuo;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    Unbinder unbinder;
    /**
     * Created in initEventAndData and destroyed in onDestroy. getData uses it, so setNewData only
     * works after initEventAndData has run.
     */
    private RoutePlanSearch mRoutePlanSearch;
    private ReverseGeoCodeResult startReverseGeoCodeResult;
    private ReverseGeoCodeResult endReverseGeoCodeResult;
    /**
     * Whether llView is expanded; it changes only when a slide animation ends.
     */
    private boolean isVisible = true;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static CeJuResultFragment newInstance(Bundle args) {
        CeJuResultFragment fragment = new CeJuResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the arguments before searching, because getData reads both points from
     * getArguments().
     */
    public void setNewData(Bundle args) {
        setArguments(args);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_ceju_result_view;
    }

    @Override
    protected void initEventAndData() {
        // Pairs with the unregister in onDestroy; without it the point-change subscriber never
        // fires.
        EventBus.getDefault().register(this);
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        // Only the driving callback does anything, since drivingSearch is the only search this
        // fragment issues.
        mRoutePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                initView(drivingRouteResult);
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
        getData();
    }

    private void getData() {
        // The arguments must be non-null and hold both parcelables, because getLocation is called
        // on each without a check.
        startReverseGeoCodeResult = getArguments().getParcelable("startReverseGeoCodeResult");
        endReverseGeoCodeResult = getArguments().getParcelable("endReverseGeoCodeResult");
        PlanNode startNode = PlanNode.withLocation(startReverseGeoCodeResult.getLocation());
        PlanNode endNode = PlanNode.withLocation(endReverseGeoCodeResult.getLocation());
        // The search is asynchronous; its result reaches initView through the listener set in
        // initEventAndData.
        mRoutePlanSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(startNode)
                .to(endNode));
    }

    private void initView(DrivingRouteResult drivingRouteResult) {
        // A new result first reopens the panel if it was collapsed.
        if (!isVisible) {
            setVisible();
        }
        // If no route lines come back, the panel still reopens, but every text keeps its previous
        // value.
        if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
            // Only the first route line is used for the time and the driving distance.
            DrivingRouteLine drivingPlan = drivingRouteResult.getRouteLines().get(0);
            ReverseGeoCodeResult.AddressComponent startAddressDetail = startReverseGeoCodeResult.getAddressDetail();
            ReverseGeoCodeResult.AddressComponent endAddressDetail = endReverseGeoCodeResult.getAddressDetail();
            tvStart.setText(String.format("%s", startAddressDetail.city + startAddressDetail.district + startAddressDetail.street + startAddressDetail.streetNumber));
            tvEnd.setText(String.format("%s", endAddressDetail.city + endAddressDetail.district + endAddressDetail.street + endAddressDetail.streetNumber));
            // DistanceUtil gives meters, and dividing by 1000 gives km to two decimals (12345.6 m
            // becomes "12.35"). This is the straight-line distance, not the route length.
            tvDistance.setText(String.format(Locale.CHINESE, "%.2f", DistanceUtil.getDistance(startReverseGeoCodeResult.getLocation(), endReverseGeoCodeResult.getLocation()) / 1000.0));
            // route duration in seconds
            int duration = drivingPlan.getDuration();
            // Integer division drops leftover seconds. 5000 s gives hour 1 and (5000 % 3600) / 60
            // = 23, shown as 1 时 23 分; 2999 s gives hour 0, hides the hour views and shows 49 分钟.
            int hour = duration / 60 / 60;
            if (hour == 0) {
                tvHour.setVisibility(View.GONE);
                tvUnitHour.setVisibility(View.GONE);
                tvTime.setText(String.format(Locale.CHINESE, "%d", duration / 60));
                tvUnitMinute.setText("分钟");
            } else {
                tvHour.setVisibility(View.VISIBLE);
                tvUnitHour.setVisibility(View.VISIBLE);
                tvHour.setText(String.format(Locale.CHINESE, "%d", hour));
                tvUnitHour.setText("时");
                tvTime.setText(String.format(Locale.CHINESE, "%d", (duration % 3600) / 60));
                tvUnitMinute.setText("分");
            }
            // The route length in meters is shown as km, so 15678 becomes "15.68".
            int distance = drivingPlan.getDistance();
            tvDriveDistance.setText(String.format(Locale.CHINESE, "%.2f", (double) distance / 1000.0));
        }
    }

    @OnClick({R.id.ibtn_exchange_start, R.id.ibtn_exchange_end, R.id.action_shousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_exchange_start:
                // Code 1 asks the subscriber to re-pick the start point, and code 2 (below) the
                // end point.
                EventBus.getDefault().post(new CeJuResultMessageEvent("CeJuResultFragment", 1));
                break;
            case R.id.ibtn_exchange_end:
                EventBus.getDefault().post(new CeJuResultMessageEvent("CeJuResultFragment", 2));
                break;
            case R.id.action_shousuo:
                setVisible();
                break;
        }
    }

    /**
     * Delivered on the main thread. Only events whose message is "MainActivity" are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCeJuPointChangeMessageEvent(CeJuPointChangeMessageEvent event) {
        if (event.message.equals("MainActivity")) {
            // Code 1 shows the start prompt and code 2 the end prompt; any other code only zeroes
            // the figures.
            if (event.code == 1) {
                tvStart.setText("请单击地图选择起点");
            } else if (event.code == 2) {
                tvEnd.setText("请单击地图选择终点");
            }
            // Every figure is zeroed and the hour views are hidden, so the time reads 0 分钟 until a
            // new route arrives.
            tvDistance.setText("0");
            tvHour.setVisibility(View.GONE);
            tvUnitHour.setVisibility(View.GONE);
            tvTime.setText("0");
            tvUnitMinute.setText("分钟");
            tvDriveDistance.setText("0");
        }
    }

    private void setVisible() {
        ViewUtil.measureView(actionShousuo);
        // The button's measured height alone is the offset for this panel's slide, unlike the list
        // fragment, which adds fixed sizes.
        int btnHeight = actionShousuo.getMeasuredHeight();
        if (isVisible) {
            actionShousuo.setBackgroundResource(R.drawable.up);
            AnimationUtils.slideOutFromTop(llView, btnHeight, false, new Animator.AnimatorListener() {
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
            actionShousuo.setBackgroundResource(R.drawable.down);
            AnimationUtils.slideInFromBelow(llView, btnHeight, false, new Animator.AnimatorListener() {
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

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initEventAndData created the search.
        if (mRoutePlanSearch != null)
            mRoutePlanSearch.destroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
