/*
 * Runs the main map screen. It reads the last visited city from preferences, asks the presenter
 * for marker and layer data, and adds the returned overlay options to the Baidu map. For most
 * layers it keeps both the live overlay list and its options list, so switching a layer off and on
 * again needs no new request. EventBus subscribers handle city selection, layer switches, brand
 * filters and tool events posted by the drawer and bottom fragments, while district searches draw
 * city outlines and fit the camera once the expected number of results has arrived. Double clicks
 * are routed by mode: measuring places a start point, then an end point joined by a line; circle
 * drawing places one centre with a radius; custom-point mode requests a score for the tapped spot.
 * Each measuring or circle placement starts a reverse geocode, and its callback sends the result
 * to the bottom or result fragment.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.main.MainContract;
import com.fenvalor.siteselection.model.bean.main.MapDefaultDataBean;
import com.fenvalor.siteselection.model.bean.main.TuiJianDianWeiCustomDataBean;
import com.fenvalor.siteselection.model.event.BrandSwitchStateEvent;
import com.fenvalor.siteselection.model.event.CeJuHuaYUanMessageEvent;
import com.fenvalor.siteselection.model.event.CeJuPointChangeMessageEvent;
import com.fenvalor.siteselection.model.event.CeJuResultMessageEvent;
import com.fenvalor.siteselection.model.event.HuayuanMarkerEvent;
import com.fenvalor.siteselection.model.event.PvMessageEvent;
import com.fenvalor.siteselection.model.event.RefreshEvent;
import com.fenvalor.siteselection.model.event.SelectCityEvent;
import com.fenvalor.siteselection.model.event.SwitchStateDefaultEvent;
import com.fenvalor.siteselection.model.event.SwitchStateEvent;
import com.fenvalor.siteselection.model.http.response.BaseResponse;
import com.fenvalor.siteselection.presenter.main.MainPresenter;
import com.fenvalor.siteselection.ui.main.adapter.MarkerDescAdapter;
import com.fenvalor.siteselection.ui.main.fragment.CeJuPositionRecommendFragment;
import com.fenvalor.siteselection.ui.main.fragment.CeJuResultFragment;
import com.fenvalor.siteselection.ui.my.activity.FeedBackActivity;
import com.fenvalor.siteselection.ui.my.activity.SettingActivity;
import com.fenvalor.siteselection.ui.my.adapter.BenpinLatticePointAdapter;
import com.fenvalor.siteselection.ui.my.adapter.JingpinLatticePointAdapter;
import com.fenvalor.siteselection.ui.my.adapter.TuiJianDianWeiAdapter;
import com.fenvalor.siteselection.ui.my.fragment.AttemptDefaultFragment;
import com.fenvalor.siteselection.util.KeyBoardUtils;
import com.fenvalor.siteselection.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, receives district search callbacks and listens to both radio
 * groups. It registers with EventBus in initEventAndData and unregisters in onDestroy, so
 * subscriber methods only fire between those two calls.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, OnGetDistricSearchResultListener, RadioGroup.OnCheckedChangeListener {
    List<Overlay> markerBenPinFanweiList = new ArrayList<>();
    /**
     * Map widget whose pause, resume and destroy calls are forwarded from this activity's
     * lifecycle; its pixel width and height are also used when fitting the camera to district
     * bounds.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.rb_quanyv)
    RadioButton rbQuanyv;
    @BindView(R.id.rb_shiqu)
    RadioButton rbShiqu;
    @BindView(R.id.rg_quanyu_shiyu)
    RadioGroup rgQuanyuShiyu;
    @BindView(R.id.rb_ceju)
    RadioButton rbCeju;
    @BindView(R.id.rb_huayuan)
    RadioButton rbHuayuan;
    @BindView(R.id.rg_tool_child)
    RadioGroup rgToolChild;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    /**
     * Marker detail panel. showDescPopUp stores the tag of the marker it shows here, and
     * setDescState compares that tag with a layer type to decide whether switching the layer off
     * should hide the panel.
     */
    @BindView(R.id.rl_desc)
    LinearLayout rlDesc;
    @BindView(R.id.tv_select_city1)
    TextView tvSelectCity1;
    @BindView(R.id.tv_tool_desc)
    TextView tvToolDesc;
    /**
     * Right drawer container; initAttemptDefaut loads a new AttemptDefaultFragment into it for
     * each city or view-mode change.
     */
    @BindView(R.id.fl_main_right)
    FrameLayout flMainRight;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ibtn_setting)
    ImageButton ibtnSetting;
    @BindView(R.id.ibtn_setting1)
    ImageButton ibtnSetting1;
    @BindView(R.id.ibtn_level_add)
    ImageButton ibtnLevelAdd;
    @BindView(R.id.ibtn_level_decrease)
    ImageButton ibtnLevelDecrease;
    @BindView(R.id.ibtn_layer)
    ImageButton ibtnLayer;
    @BindView(R.id.ibtn_tool)
    ImageButton ibtnTool;
    @BindView(R.id.ibtn_delete)
    ImageButton ibtnDelete;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    /**
     * Bottom container for CeJuPositionRecommendFragment, shown and hidden through
     * setFlMainBottomVisible.
     */
    @BindView(R.id.fl_main_Bottom)
    FrameLayout flMainBottom;
    @BindView(R.id.ll_top_menu)
    LinearLayout llTopMenu;
    @BindView(R.id.tv_desc_tool_marker_tuijian)
    TextView tvDescToolMarkerTuijian;
    @BindView(R.id.rl_no_detail)
    RelativeLayout rlNoDetail;
    @BindView(R.id.rl_map_main)
    RelativeLayout rlMapMain;
    @BindView(R.id.rl_tool_desc)
    RelativeLayout rlToolDesc;
    @BindView(R.id.ll_tool_desc_clear)
    LinearLayout llToolDescClear;
    /**
     * Container for CeJuResultFragment, made visible once a result for the end point (or a
     * re-placed start point) arrives, and hidden when the tool mode is closed.
     */
    @BindView(R.id.fl_ceju_result)
    FrameLayout flCejuResult;
    private BaiduMap mBaiduMap;
    private DistrictSearch mDistrictSearch;

    /**
     * Marker currently highlighted by a tap. preMarkerbitmap holds its icon from before the
     * highlight, so the icon can be restored when another marker is chosen or the panel is
     * cleared.
     */
    private Marker preMarker;
    BitmapDescriptor preMarkerbitmap;
    /**
     * Highlight icon shared by the tapped marker and the custom recommended-site marker; it is
     * recycled in onDestroy.
     */
    BitmapDescriptor xuanZhongbitmap = BitmapDescriptorFactory.fromResource(R.drawable.xuanzhong);
    /**
     * Accumulates every outline point of the current district batch. setBoundsCityNum replaces it
     * with a new builder, and onGetDistrictResult ignores results while it is null.
     */
    private LatLngBounds.Builder builder;
    private String cityName;
    /**
     * True while a recommended-site detail (tag 3) is shown. In that state a double click requests
     * a custom score, other marker taps are ignored and zoom gestures are off.
     */
    private boolean isCustomMarker;
    private GeoCoder mSearch;
    /**
     * Measuring and circle modes are set together in initBtnLayout, so at most one of the two is
     * true at a time.
     */
    private boolean isCeJu;
    private boolean isHuaYuan;
    private InfoWindow mInfoWindow;
    /**
     * Brand coverage setting from the drawer. Coverage circles are added or shown only when it
     * equals 2; initBenpinFanweiMarkerSuccess and the switch events both update it.
     */
    private int coverRange;

    /**
     * Set when no city is stored at start-up; onMapLoaded then skips the outline search, because
     * there is no city name to search for.
     */
    private boolean isClientFirstUse;
    /**
     * Tracks whether the circle's info window is on screen, so a marker tap in circle mode can
     * toggle it.
     */
    private boolean isHuaYuanInfoShow;
    /**
     * Number of district results expected in the current batch; the camera is fitted when the
     * count of received results reaches it.
     */
    private int boundsCityNum;
    private ArrayList<DistrictResult> districtResults;
    /**
     * Last key received from PvMessageEvent; while it is still 0, a pvRange change only stores the
     * range and does not reload.
     */
    private int pvKey;
    /**
     * Range chosen in the drawer; removePvOverlaysSuccess sends luxury=true when it equals 2.
     */
    private int pvRange;
    /**
     * Carries the isModifyStartPoint flag from addCeJuMarker to the asynchronous geocode callback,
     * which uses it to keep the bottom panel hidden after a start point is re-placed.
     */
    private boolean isModifyStartPoint;
    /**
     * Geocode results for the measuring points. A null value means that point has no result yet,
     * and the geocode callback uses these nulls to decide whether an incoming result belongs to
     * the start or the end.
     */
    private ReverseGeoCodeResult startReverseGeoCodeResult;
    private ReverseGeoCodeResult endReverseGeoCodeResult;


    private AttemptDefaultFragment attemptDefaultFragment;
    private String districtName;
    /**
     * Current circle radius in metres (kilometres entered × 1000); it is passed to the bottom
     * fragment with each circle geocode result.
     */
    private int huaYuanRadius;
    /**
     * Uptime in milliseconds of the last back press that showed the exit toast.
     */
    private long system_time_flag;
    /**
     * Brand id taken from the last recommended-site detail; it is sent with each custom-point
     * request, and the custom result puts it back in its bundle.
     */
    private int brandIdTuijianDianWei;
    /**
     * Cached response from getLayerAllData. When a layer has no cached options, the presenter
     * rebuilds that layer from this response, and brand filters are applied to it as well.
     */
    private BaseResponse mapLayerAllDataBean;
    private float zoomLevel;


    @Override
    protected void initInject() {
        // Passes this activity to the activity component for injection.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Registered first so that events posted by the fragments loaded below can reach this
        // activity's subscribers.
        EventBus.getDefault().register(this);
        cityName = SPUtils.getInstance().getString("city_latest_visit");
        districtName = SPUtils.getInstance().getString("district_latest_visit");
        // Must run before any data loads: it creates mBaiduMap, which every success callback uses
        // to add overlays, and it installs the map-loaded callback that draws the first outline.
        initMapDistrict();
        // With no stored city, only the placeholder view is shown and no data is requested; the
        // map view appears once a SelectCityEvent supplies a city.
        if (TextUtils.isEmpty(cityName)) {
            rlNoDetail.setVisibility(View.VISIBLE);
            isClientFirstUse = true;
        } else {
            isClientFirstUse = false;
            rlMapMain.setVisibility(View.VISIBLE);
            tvSelectCity.setText(String.format("%s", cityName));
            // Both requests cover the whole city (centralArea false). The city outline is drawn
            // later by onMapLoaded, once the map can be fitted.
            initMapDefaultData(false);
            initMapLayerAllData(false);
        }
        // Does nothing while cityName is empty, so a first-time user gets no drawer fragment until
        // a city is chosen.
        initAttemptDefaut();

        // Locked closed so a swipe cannot open the drawer; only ibtn_layer opens it. The listener
        // unlocks it while open so it can be swiped shut, and locks it again once it closes.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        // One listener serves both groups; onCheckedChanged only acts on rb_quanyv and rb_shiqu,
        // so checks inside rgToolChild reach its default branch.
        rgQuanyuShiyu.setOnCheckedChangeListener(this);
        rgToolChild.setOnCheckedChangeListener(this);
    }

    /**
     * Requests layer data for the current city; the response is cached in mapLayerAllDataBean by
     * getLayerAllDataSuccess. centralArea is true only when called from setShiQuData.
     */
    private void initMapLayerAllData(boolean centralArea) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("centralArea", centralArea);
        mPresenter.getLayerAllData(Utils.getRequestBody(map));
    }

    /**
     * Also sends the logged-in account id. The response comes back through
     * getMapDefaultDataSuccess, which hands each section to the presenter.
     */
    private void initMapDefaultData(boolean centralArea) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount().getId());
        map.put("cityName", cityName);
        map.put("centralArea", centralArea);
        mPresenter.getMapDefaultData(Utils.getRequestBody(map));
    }

    @OnClick({R.id.ibtn_setting, R.id.ibtn_setting1, R.id.rb_ceju, R.id.rb_huayuan, R.id.ibtn_delete, R.id.ibtn_level_add, R.id.ibtn_level_decrease, R.id.ibtn_layer, R.id.ibtn_tool, R.id.tv_select_city, R.id.tv_select_city1, R.id.ll_clear, R.id.ll_tool_desc_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_setting:
            case R.id.ibtn_setting1:
                SettingActivity.startAction(this);
                break;

            case R.id.ibtn_level_add:
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
                break;

            case R.id.ibtn_level_decrease:
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
                break;

            case R.id.ibtn_layer:
                drawerLayout.openDrawer(flMainRight);
                break;

            case R.id.ibtn_tool:
                // Toggles the tool row between GONE and VISIBLE and swaps the button background to
                // match; if the row is INVISIBLE, neither branch applies and nothing changes.
                if (rgToolChild.getVisibility() == View.GONE) {
                    ibtnTool.setBackgroundResource(R.drawable.gongju_xuanzhong);
                    rgToolChild.setVisibility(View.VISIBLE);
                } else if (rgToolChild.getVisibility() == View.VISIBLE) {
                    rgToolChild.setVisibility(View.GONE);
                    ibtnTool.setBackgroundResource(R.drawable.gongju_weixuanzhong);
                }
                break;

            case R.id.tv_select_city:
            case R.id.tv_select_city1:
                startActivity(new Intent(this, SelectCityActivity.class));
                break;

            // Type 1 enters measuring mode and type 2 enters circle mode; both hide the normal
            // controls and show the hint and delete button.
            case R.id.rb_ceju:
                initBtnLayout(true, 1);
                break;

            case R.id.rb_huayuan:
                initBtnLayout(true, 2);
                break;

            case R.id.ibtn_delete:
                // Leaves any tool mode and removes every measuring and circle overlay.
                initBtnLayout(false, 0);
                break;

            case R.id.ll_clear:
                // Restores the highlighted marker's original icon, hides the panel whatever its
                // tag (type 0), which also ends custom mode, and removes the outlet markers shown
                // for a car business circle.
                preMarker.setIcon(preMarkerbitmap);
                setDescState(1, 0);
                removeQCSQWangDianOverlays();
                break;

            case R.id.ll_tool_desc_clear:
                rlToolDesc.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Switching view mode reloads everything. Whole-city mode clears the map, redraws the city
     * outline without a district and reloads default and layer data; urban mode goes through
     * setShiQuData. Each then rebuilds the drawer fragment.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_quanyv:
                if (rbQuanyv.isChecked()) {
                    // Argument 1 makes initCityData search the city outline without districtName.
                    initCityData(1);
                    initAttemptDefaut();
                }
                break;
            case R.id.rb_shiqu:
                if (rbShiqu.isChecked()) {
                    setShiQuData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * With isOpen true, hides the top menu, layer and tool buttons, shows the hint and delete
     * button, turns off zoom gestures and sets the mode flags from type (1 measuring, 2 circle).
     * With isOpen false, restores the controls and removes all tool overlays and panels.
     */
    private void initBtnLayout(boolean isOpen, int type) {
        if (isOpen) {
            // A recommended-site detail still on screen is closed first; setDescState with type 0
            // also clears custom mode, so the tool's double clicks are not sent as custom
            // requests.
            if (isCustomMarker) {
                setDescState(1, 0);
            }
            setZoomGesturesEnabled(false);
            llTopMenu.setVisibility(View.GONE);
            ibtnLayer.setVisibility(View.INVISIBLE);
            ibtnTool.setVisibility(View.INVISIBLE);
            rgToolChild.setVisibility(View.GONE);
            rlToolDesc.setVisibility(View.VISIBLE);
            ibtnDelete.setVisibility(View.VISIBLE);
            if (type == 1) {
                isCeJu = true;
                isHuaYuan = false;
                tvToolDesc.setText("双击地图可进行测距");
            } else if (type == 2) {
                isCeJu = false;
                isHuaYuan = true;
                tvToolDesc.setText("双击地图可进行画圆");
            }
        } else {
            setZoomGesturesEnabled(true);
            isCeJu = false;
            isHuaYuan = false;
            llTopMenu.setVisibility(View.VISIBLE);
            ibtnLayer.setVisibility(View.VISIBLE);
            ibtnTool.setVisibility(View.VISIBLE);
            // The tool row is left expanded when the tool closes, so the user can choose another
            // tool at once.
            rgToolChild.setVisibility(View.VISIBLE);
            rlToolDesc.setVisibility(View.GONE);
            ibtnDelete.setVisibility(View.GONE);
            // Clearing the start without modify also clears the end, hides the bottom panel and
            // posts change events 1 and 2. initHuaYuanMarker(false) removes the centre marker,
            // circle, info window and in-range markers.
            initCeJuMarker(true, false);
            initHuaYuanMarker(false);
            flCejuResult.setVisibility(View.GONE);
            // Hides the fragment's own view and drops the reference, so the next tool use creates
            // a new instance in initCejuHuaYuanData.
            if (ceJuPositionRecommendFragment != null) {
                ceJuPositionRecommendFragment.setActionShousuoViewGone();
                ceJuPositionRecommendFragment = null;
            }
        }
    }

    /**
     * 设置缩放手势的开闭
     *
     * @param isScreenTouch
     */
    private void setZoomGesturesEnabled(boolean isScreenTouch) {
        mBaiduMap.getUiSettings().setZoomGesturesEnabled(isScreenTouch);
    }

    /**
     * Options are kept alongside the overlays because later steps read their positions:
     * addCeJuLine needs both points, and the start-point modify path redraws the line from them.
     */
    private MarkerOptions startDotMarkerOptions;
    private MarkerOptions endDotMarkerOptions;
    private MarkerOptions startMarkerOptions;
    private MarkerOptions endMarkerOptions;

    /**
     * A null overlay means that point is not placed; the double-click handler checks these to
     * decide whether the next tap becomes the start or the end.
     */
    private Overlay startDotMarkerOverlay;
    private Overlay endDotMarkerOverlay;
    private Overlay startMarkerOverlay;
    private Overlay endMarkerOverlay;
    /**
     * Line between the two measuring points; it is removed whenever either point is cleared.
     */
    private Overlay mPolyline;

    /**
     * 移除测距marker
     */
    private void initCeJuMarker(boolean isStart, boolean isModify) {
        // isStart true removes the start point. Unless isModify is set, it also hides the bottom
        // panel, removes the end point and posts change events 1 and 2 to an existing result
        // fragment. isStart false removes only the end. isModify true keeps the other point and
        // posts no event, because the point is about to be re-placed.
        if (isStart) {
            if (startDotMarkerOverlay != null) {
                startDotMarkerOverlay.remove();
                startDotMarkerOverlay = null;
                startDotMarkerOptions = null;
            }
            if (startMarkerOverlay != null) {
                startMarkerOverlay.remove();
                startMarkerOverlay = null;
                startMarkerOptions = null;
            }
            // Resetting the stored result is what makes the geocode callback treat the next result
            // as a start point.
            startReverseGeoCodeResult = null;
            if (!isModify) {
                setFlMainBottomVisible(false);
                // Events go out only once a result fragment exists, since only it listens for
                // these point changes.
                if (ceJuResultFragment != null) {
                    EventBus.getDefault().post(new CeJuPointChangeMessageEvent("MainActivity", 1));
                }
            }
            if (!isModify) {
                if (endDotMarkerOverlay != null) {
                    endDotMarkerOverlay.remove();
                    endDotMarkerOverlay = null;
                    endDotMarkerOptions = null;
                }
                if (endMarkerOverlay != null) {
                    endMarkerOverlay.remove();
                    endMarkerOverlay = null;
                    endMarkerOptions = null;
                }
                endReverseGeoCodeResult = null;
                if (ceJuResultFragment != null) {
                    EventBus.getDefault().post(new CeJuPointChangeMessageEvent("MainActivity", 2));
                }
            }
        } else {
            if (endDotMarkerOverlay != null) {
                endDotMarkerOverlay.remove();
                endDotMarkerOverlay = null;
                endDotMarkerOptions = null;
            }
            if (endMarkerOverlay != null) {
                endMarkerOverlay.remove();
                endMarkerOverlay = null;
                endMarkerOptions = null;
            }
            endReverseGeoCodeResult = null;
            if (!isModify) {
                if (ceJuResultFragment != null) {
                    EventBus.getDefault().post(new CeJuPointChangeMessageEvent("MainActivity", 2));
                }
            }
        }
        // The line depends on both points, so it is dropped on every call and redrawn by whoever
        // places a point again.
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
    }

    /**
     * 移除划圆marker
     */
    final void initHuaYuanMarker(boolean isModifyHuaYuanFanwei) {

        // With true, the centre marker and its info window stay, for a radius edit; the circle and
        // in-range markers are removed in every case, because both depend on the radius.
        if (huaYuanMarkerOverlay != null && !isModifyHuaYuanFanwei) {
            huaYuanMarkerOverlay.remove();
            huaYuanMarkerOverlay = null;
            mBaiduMap.hideInfoWindow();
            mInfoWindow = null;
            isHuaYuanInfoShow = false;
            if (flMainBottom.getVisibility()==View.VISIBLE){
                flMainBottom.setVisibility(View.GONE);
            }
        }
        if (huaYuanFanweiOverlay != null) {
            huaYuanFanweiOverlay.remove();
            huaYuanFanweiOverlay = null;
        }
        // removeMarkers empties the list in place, so the field keeps pointing at a reusable empty
        // list.
        if (huaYuanFanWeiWangDianOverlays != null) {
            removeMarkers(huaYuanFanWeiWangDianOverlays);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCityEvent(SelectCityEvent event) {
        // Only city choices from these two screens reload the map; SelectCityEvents from other
        // senders are ignored.
        if (event.message.equals("DistrictActivity") || event.message.equals("SelectCityActivity")) {
            if (rlNoDetail.getVisibility() == View.VISIBLE) {
                rlNoDetail.setVisibility(View.GONE);
            }
            if (rlMapMain.getVisibility() == View.GONE) {
                rlMapMain.setVisibility(View.VISIBLE);
            }
            cityName = event.cityName;
            districtName = event.districtName;
            tvSelectCity.setText(String.format("%s", cityName));
            // City changes return to whole-city mode. In urban mode the group is re-checked with
            // the listener detached, so onCheckedChanged does not start a second reload with
            // initCityData(1); the listener is re-attached right after.
            if (rgQuanyuShiyu.getCheckedRadioButtonId() == R.id.rb_quanyv) {
                // Argument 0 searches the outline of the chosen district inside the city, when one
                // is set.
                initCityData(0);
                initAttemptDefaut();
            } else {
                rgQuanyuShiyu.setOnCheckedChangeListener(null);
                rgQuanyuShiyu.check(R.id.rb_quanyv);
                rgQuanyuShiyu.setOnCheckedChangeListener(this);
                initCityData(0);
                initAttemptDefaut();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // A refresh from the drawer fragment reloads whichever view mode is checked; while the map
        // view is hidden nothing is reloaded.
        if (event.message.equals("AttemptDefaultFragment")) {
            if (rlMapMain.getVisibility() == View.VISIBLE) {
                if (rgQuanyuShiyu.getCheckedRadioButtonId() == R.id.rb_quanyv) {
                    initCityData(1);
                    initAttemptDefaut();
                } else {
                    setShiQuData();
                }
            }
        }
    }

    /**
     * Loads the urban-area view. It clears the detail panel and every map overlay, then requests
     * the list of urban districts; getMapShiQuDataSuccess turns each name into a district search.
     * Default and layer data are reloaded with centralArea true.
     */
    private void setShiQuData() {
        setDescState(1, 0);
        // mBaiduMap.clear removes these overlays from the map too, so the list is emptied to
        // match.
        if (pvOverlays != null) {
            pvOverlays.clear();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("centralArea", true);
        map.put("cityName", cityName);
        mPresenter.getMapShiQuData(Utils.getRequestBody(map));
        initMapDefaultData(true);
        initMapLayerAllData(true);
        initAttemptDefaut();
    }

    /**
     * Builds a new AttemptDefaultFragment carrying the sender tag and city name, and loads it into
     * the drawer container in place of the previous one; no fragment is built while cityName is
     * empty.
     */
    private void initAttemptDefaut() {
        if (!TextUtils.isEmpty(cityName)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "MainActivity");
            bundle.putString("cityName", cityName);
            if (attemptDefaultFragment == null) {
                attemptDefaultFragment = AttemptDefaultFragment.newInstance(bundle);
            } else {
                attemptDefaultFragment = null;
                attemptDefaultFragment = AttemptDefaultFragment.newInstance(bundle);
            }
            loadRootFragment(R.id.fl_main_right, attemptDefaultFragment, false, false);
        }
    }

    /**
     * Bottom panel fragment for a measuring start point or a circle; created lazily and discarded
     * when the tool mode closes.
     */
    private CeJuPositionRecommendFragment ceJuPositionRecommendFragment;

    /**
     * tag 1 marks the result as the measuring start and stores it; tag 3 is used for the circle.
     * The bundle also carries huaYuanRadius in metres. The first call creates and loads the
     * fragment; later calls reuse it through getNewData, loading it again first if its view is
     * gone.
     */
    private void initCejuHuaYuanData(ReverseGeoCodeResult reverseGeoCodeResult, int tag, boolean isModifyStartPoint) {
        if (tag == 1) {
            startReverseGeoCodeResult = reverseGeoCodeResult;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("reverseGeoCodeResult", reverseGeoCodeResult);
        bundle.putInt("tag", tag);
        bundle.putInt("huaYuanRadius", huaYuanRadius);
        if (ceJuPositionRecommendFragment == null) {
            ceJuPositionRecommendFragment = CeJuPositionRecommendFragment.newInstance(bundle);
            loadRootFragment(R.id.fl_main_Bottom, ceJuPositionRecommendFragment);
        } else {
            if (ceJuPositionRecommendFragment.getView() == null) {
                loadRootFragment(R.id.fl_main_Bottom, ceJuPositionRecommendFragment);
                ceJuPositionRecommendFragment.getNewData(bundle);
            } else {
                ceJuPositionRecommendFragment.getNewData(bundle);
            }
        }
        // A re-placed start point keeps the bottom panel hidden, because the modify flow hid it
        // before the geocode ran.
        if (!isModifyStartPoint) {
            setFlMainBottomVisible(true);
        }
    }

    private void setFlMainBottomVisible(boolean visible) {
        if (visible) {
            flMainBottom.setVisibility(View.VISIBLE);
        } else {
            flMainBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Fragment that shows the start and end results side by side; created on the first result and
     * updated through setNewData after that.
     */
    private CeJuResultFragment ceJuResultFragment;

    /**
     * 显示测距结果
     */
    private void initCejuResultData(ReverseGeoCodeResult reverseGeoCodeResult, boolean isStart) {
        if (isStart) {
            startReverseGeoCodeResult = reverseGeoCodeResult;
        } else {
            endReverseGeoCodeResult = reverseGeoCodeResult;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("startReverseGeoCodeResult", startReverseGeoCodeResult);
        bundle.putParcelable("endReverseGeoCodeResult", endReverseGeoCodeResult);
        if (ceJuResultFragment == null) {
            ceJuResultFragment = CeJuResultFragment.newInstance(bundle);
            loadRootFragment(R.id.fl_ceju_result, ceJuResultFragment, false, true);
        } else {
            ceJuResultFragment.setNewData(bundle);
        }
        flCejuResult.setVisibility(View.VISIBLE);
    }

    /**
     * isQuanyvShow 0 searches the city plus districtName, and any other value searches the whole
     * city. It clears the detail panel and all overlays, resets the bounds batch to one result,
     * then requests whole-city default and layer data.
     */
    private void initCityData(int isQuanyvShow) {
        setDescState(1, 0);
        if (pvOverlays != null) {
            pvOverlays.clear();
        }
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        // Must come before setDistrict so that a new builder and counter collect this batch's
        // single result.
        setBoundsCityNum(1);
        if (isQuanyvShow == 0) {
            setDistrict(cityName, districtName);
        } else {
            setDistrict(cityName, null);
        }
        initMapDefaultData(false);
        initMapLayerAllData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchEvent(SwitchStateEvent event) {
        if (event.switchType.equals("ownPro")) {//自有品牌点位
            // A null list means the layer was never loaded, so the event is ignored here.
            if (benpinOverlays != null) {
                setDescState(event.state, 1);
                if (event.state == 1 && benpinOverlays.size() > 0) {
                    removeMarkers(benpinOverlays);
                } else {
                    // Re-adding creates new Overlay objects from the cached options and replaces
                    // the list held in the field.
                    benpinOverlays = addMarkerTomap(benpinOverlayOptions);
                }
            }
            if (benpinFanweiOverlays != null) {
                for (Overlay overlay : benpinFanweiOverlays) {
                    // Coverage circles stay visible only while brand points are on and coverRange
                    // is 2; for example state 2 with coverRange 1 hides them.
                    overlay.setVisible(!(event.state == 1) && coverRange == 2);
                }
            }
        } else if (event.switchType.equals("coverRange")) {//自有品牌覆盖范围
            // The new value is stored first. If circles already exist, state 1 hides them and
            // other states show them; otherwise they are built from the cached options.
            coverRange = event.state;
            if (benpinFanweiOverlays != null && benpinFanweiOverlays.size() > 0) {
                for (Overlay overlay : benpinFanweiOverlays) {
                    overlay.setVisible(!(event.state == 1));
                }
            } else {
                benpinFanweiOverlays = addMarkerTomap(benpinFanweioptions);
            }
        } else if (event.switchType.equals("cmpePro")) {//竞争品牌点位
            if (jingpinOverlays != null) {
                setDescState(event.state, 2);
                if (event.state == 1 && jingpinOverlays.size() > 0) {
                    removeMarkers(jingpinOverlays);
                } else {
                    jingpinOverlays = addMarkerTomap(jingpinOverlayOptions);
                }
            }
        } else if (event.switchType.equals("carBusinessCircle")) {//汽车商圈
            // Layer-data types share one pattern. If overlays exist, state 1 removes them;
            // otherwise they are re-added from cached options, or built by the presenter from
            // mapLayerAllDataBean when the options are empty. If overlays were never created, only
            // state 2 triggers a build.
            if (qiCheShangQuanOverlays != null) {
                setDescState(event.state, 5);
                if (event.state == 1) {
                    // The outlet markers of a selected business circle depend on this layer, so
                    // they are removed with it.
                    removeQCSQWangDianOverlays();
                    removeMarkers(qiCheShangQuanOverlays);
                } else {
                    if (qiCheShangQuanOverlayOptions.size() > 0) {
                        qiCheShangQuanOverlays = addMarkerTomap(qiCheShangQuanOverlayOptions);
                    } else {
                        mPresenter.initQiCheShangQuanMarkerSwitch(mapLayerAllDataBean);
                    }
                }
            } else {
                if (event.state == 2) {
                    mPresenter.initQiCheShangQuanMarkerSwitch(mapLayerAllDataBean);
                }
            }
        } else if (event.switchType.equals("carManageOffice")) {//车管所
            if (cheGuanSuoOverlays != null) {
                setDescState(event.state, 8);
                if (event.state == 1 && cheGuanSuoOverlays.size() > 0) {
                    removeMarkers(cheGuanSuoOverlays);
                } else {
                    if (cheGuanSuoOverlayOptions.size() > 0) {
                        cheGuanSuoOverlays = addMarkerTomap(cheGuanSuoOverlayOptions);
                    } else {
                        mPresenter.initCheGuanSuoMarkerSwitch(mapLayerAllDataBean);
                    }
                }
            } else {
                if (event.state == 2) {
                    mPresenter.initCheGuanSuoMarkerSwitch(mapLayerAllDataBean);
                }
            }
        } else if (event.switchType.equals("usedCarMarket")) {//二手车市场
            if (erShouCheOverlays != null) {
                setDescState(event.state, 7);
                if (event.state == 1 && erShouCheOverlays.size() > 0) {
                    removeMarkers(erShouCheOverlays);
                } else {
                    if (erShouCheOverlayOptions.size() > 0) {
                        erShouCheOverlays = addMarkerTomap(erShouCheOverlayOptions);
                    } else {
                        mPresenter.initErShouCheMarkerSwitch(mapLayerAllDataBean);
                    }
                }
            } else {
                if (event.state == 2) {
                    mPresenter.initErShouCheMarkerSwitch(mapLayerAllDataBean);
                }
            }
        } else if (event.switchType.equals("businessCircle")) {//商业商圈
            if (shangyeShangQuanOverlays != null) {
                setDescState(event.state, 9);
                if (event.state == 1 && shangyeShangQuanOverlays.size() > 0) {
                    removeMarkers(shangyeShangQuanOverlays);
                } else {
                    if (shangyeShangQuanOverlayOptions.size() > 0) {
                        shangyeShangQuanOverlays = addMarkerTomap(shangyeShangQuanOverlayOptions);
                    } else {
                        mPresenter.initShangyeShangQuanMarkerSwitch(mapLayerAllDataBean);
                    }
                }
            } else {
                if (event.state == 2) {
                    mPresenter.initShangyeShangQuanMarkerSwitch(mapLayerAllDataBean);
                }
            }
        } else if (event.switchType.equals("recommendSite")) {//推荐点位
            // Removing recommended sites with state 1 does not clear custom mode by itself; that
            // happens through setDescState when the panel shows a tag 3 marker.
            if (tuiJianDianWeiOverlays != null) {
                setDescState(event.state, 3);
                if (event.state == 1) {
                    removeMarkers(tuiJianDianWeiOverlays);
                } else {
                    tuiJianDianWeiOverlays = addMarkerTomap(tuiJianDianWeiOverlayOptions);
                }
            }
        } else if (event.switchType.equals("pv")) {//地图显示密度
            // The presenter applies the new display state to the existing overlays; its completion
            // callback excutePvOverlaysSuccess does nothing here.
            if (pvOverlays != null) {
                mPresenter.excutePvOverlays(pvOverlays, event.state);
            }
        } else if (event.switchType.equals("pvRange")) {//pv范围
            // The range is stored for the next request. A reload runs only once a key has been
            // chosen: removePvOverlays leads to removePvOverlaysSuccess, which requests data with
            // the new range.
            pvRange = event.state;
            if (pvKey != 0) {
                mPresenter.removePvOverlays(pvOverlays, pvKey);
            }
        }
    }

    /**
     * 移除marker
     *
     * @param overlays
     */
    private void removeMarkers(List<Overlay> overlays) {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    /**
     * 设置desc布局的隐藏
     *
     * @param state
     */
    private void setDescState(int state, int type) {
        if (state == 1) {//是1时取消网点详情
            // The tag is null until showDescPopUp has run once, so before any marker tap nothing
            // is hidden.
            if (rlDesc.getTag() != null && (type == 0 || (int) rlDesc.getTag() == type)) {
                if (rlDesc.getVisibility() == View.VISIBLE) {
                    rlDesc.setVisibility(View.GONE);
                }
                if (type == 0 || type == 3) {
                    isCustomMarker(false);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchDefaultEvent(SwitchStateDefaultEvent event) {
        if (event.switchType.equals("coverRange")) {//自有品牌覆盖范围
            coverRange = event.state;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandsSwitchEvent(BrandSwitchStateEvent event) {
        if (event.brandsType.equals("ownBrands")) {//自有品牌选择
            if (benpinOverlays != null) {
                removeMarkers(benpinOverlays);
            }
            if (benpinFanweiOverlays != null) {
                removeMarkers(benpinFanweiOverlays);
            }
            mPresenter.initBenpinMarkerSwitch(mapLayerAllDataBean, ((BenpinLatticePointAdapter) event.baseMultiItemQuickAdapter).data);
            mPresenter.initBenpinFanweiMarkerSwitch(mapLayerAllDataBean, ((BenpinLatticePointAdapter) event.baseMultiItemQuickAdapter).data, coverRange);
        } else if (event.brandsType.equals("compBrands")) {//竞争品牌选择
            if (jingpinOverlays != null) {
                removeMarkers(jingpinOverlays);
            }
            mPresenter.initJingpinMarkerSwitch(mapLayerAllDataBean, ((JingpinLatticePointAdapter) event.baseMultiItemQuickAdapter).itemList);
        } else if (event.brandsType.equals("recommendBrands")) {//推荐点位品牌选择
            if (tuiJianDianWeiOverlays != null) {
                removeMarkers(tuiJianDianWeiOverlays);
            }
            mPresenter.initTuiJianDianWeiMarkerSwitch(mapLayerAllDataBean, ((TuiJianDianWeiAdapter) event.baseMultiItemQuickAdapter).data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPvMessageEvent(PvMessageEvent event) {
        // The key is stored before the removal so that a later pvRange change can reload with it.
        if (event.message.equals("AttemptDefaultFragment")) {
            this.pvKey = event.key;
            mPresenter.removePvOverlays(pvOverlays, pvKey);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheJuHuaYuanMessageEvent(CeJuHuaYUanMessageEvent event) {//点位tab
        if (event.message.equals("CeJuPositionRecommendFragment")) {
            if (event.code == 200) {
                setFlMainBottomVisible(false);
            } else if (event.code == 1) {//起点修改
                setFlMainBottomVisible(false);
                // The start is removed with modify set, which keeps the end and posts no events;
                // addCeJuMarker then geocodes with isModifyStartPoint true, so the callback leaves
                // the panel hidden.
                initCeJuMarker(true, true);
                addCeJuMarker(event.latLng, true, true);
                // addCeJuMarker draws the line only when placing an end point, so a re-placed
                // start needs its line drawn here whenever an end exists.
                if (endDotMarkerOptions != null) {
                    addCeJuLine(startDotMarkerOptions.getPosition(), endDotMarkerOptions.getPosition());
                }
            } else if (event.code == 2) {//终点修改
                setFlMainBottomVisible(false);
                initCeJuMarker(false, true);
                addCeJuMarker(event.latLng, false, true);
            } else if (event.code == 3) {//华圆修改
                initHuaYuanMarker(false);
                addHuaYuanMarker(event.latLng);
                // The redrawn circle starts again at 5 km, whatever radius was entered before.
                addHuaYuanFanWei(event.latLng, 5);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(event.latLng).newVersion(1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCeJuResultMessageEvent(CeJuResultMessageEvent event) {//结果tab
        if (event.message.equals("CeJuResultFragment")) {
            if (event.code == 1) {//起点修改
                initCejuHuaYuanData(startReverseGeoCodeResult, event.code, false);
            } else if (event.code == 2) {//终点修改
                initCejuHuaYuanData(endReverseGeoCodeResult, event.code, false);
            }
        }
    }

    /**
     * Markers for the points inside the drawn circle, posted by the bottom fragment; removed
     * together with the circle.
     */
    private List<Overlay> huaYuanFanWeiWangDianOverlays;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHuayuanMarkerEvent(HuayuanMarkerEvent event) {//华圆范围内网点
        if (event.message.equals("CeJuPositionRecommendFragment")) {
            huaYuanFanWeiWangDianOverlays = addMarkerTomap(event.options);
        }
    }

    /**
     * Overlays and their options are kept in pairs: the options let a layer be added again after
     * removeMarkers, without a new request.
     */
    private List<Overlay> benpinOverlays;
    private List<Overlay> benpinFanweiOverlays;
    List<OverlayOptions> benpinOverlayOptions;
    List<OverlayOptions> benpinFanweioptions;

    private List<Overlay> jingpinOverlays;
    List<OverlayOptions> jingpinOverlayOptions;

    private List<Overlay> tuiJianDianWeiOverlays;
    /**
     * Single highlighted marker from the last custom-point request; removed when custom mode ends
     * or before the next custom result is shown.
     */
    private Overlay tuiJianDianWeiOverlayCustom;
    List<OverlayOptions> tuiJianDianWeiOverlayOptions;

    private List<Overlay> qiCheShangQuanOverlays;
    /**
     * Outlet markers loaded when a tag 5 marker's details are shown; removed on a new marker tap,
     * on clear, and when the car business circle layer is switched off.
     */
    private List<Overlay> qcsqWangdianOverlays;
    List<OverlayOptions> qiCheShangQuanOverlayOptions;

    private List<Overlay> erShouCheOverlays;
    List<OverlayOptions> erShouCheOverlayOptions;

    private List<Overlay> cheGuanSuoOverlays;
    List<OverlayOptions> cheGuanSuoOverlayOptions;

    private List<Overlay> shangyeShangQuanOverlays;
    List<OverlayOptions> shangyeShangQuanOverlayOptions;

    private List<Overlay> pvOverlays;

    @Override
    public void getMapDefaultDataSuccess(MapDefaultDataBean dataBean) {
        mPresenter.initBenpinMarker(dataBean.get_$1());//自有品牌
        mPresenter.initBenpinFanweiMarker(dataBean.get_$4(), dataBean.get_$1());//自有品牌覆盖范围
        mPresenter.initJingpinMarker(dataBean.get_$2());//竞争品牌
        mPresenter.initTuiJianDianWeiMarker(dataBean.get_$3());//推荐点位
        mPresenter.initQiCheShangQuanMarker(dataBean.get_$5());//汽车商圈

        mPresenter.initErShouCheMarker(dataBean.get_$7());//二手车市场
        mPresenter.initCheGuanSuoMarker(dataBean.get_$8());//车管所
        mPresenter.initShangyeShangQuanMarker(dataBean.get_$9());//商业商圈
    }

    /**
     * Returns the overlays created by BaiduMap.addOverlays; callers store this list so they can
     * remove or re-add the same layer later.
     */
    private List<Overlay> addMarkerTomap(List<OverlayOptions> overlayOptionsList) {
        return mBaiduMap.addOverlays(overlayOptionsList);
    }


    @Override
    public void getMapShiQuDataSuccess(List<String> list) {
        setBoundsCityNum(list.size());
        for (String districtName : list) {
            setDistrict(cityName, districtName);
        }
    }

    @Override
    public void getLayerAllDataSuccess(BaseResponse dataBean) {
        // Only cached here; switch and brand events use it later.
        this.mapLayerAllDataBean = dataBean;
    }

    @Override
    public void initPvMapDataSuccess(List<OverlayOptions> options) {
        // Replaces the list with the overlays for the newly received data.
        pvOverlays = addMarkerTomap(options);
    }


    @Override
    public void removePvOverlaysSuccess(int key) {
        if (pvOverlays != null) {
            pvOverlays.clear();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("pv", key);
        map.put("centralArea", !(rgQuanyuShiyu.getCheckedRadioButtonId() == R.id.rb_quanyv));
        map.put("luxury", pvRange == 2);
        mPresenter.getMapPvData(Utils.getRequestBody(map));
    }


    @Override
    public void initBenpinMarkerSuccess(List<OverlayOptions> options) {
        this.benpinOverlayOptions = options;
        benpinOverlays = addMarkerTomap(options);
    }

    @Override
    public void initJingpinMarkerSuccess(List<OverlayOptions> options) {
        this.jingpinOverlayOptions = options;
        jingpinOverlays = addMarkerTomap(options);
    }

    @Override
    public void initTuiJianDianWeiMarkerSuccess(List<OverlayOptions> options) {
        this.tuiJianDianWeiOverlayOptions = options;
        tuiJianDianWeiOverlays = addMarkerTomap(options);
    }

    @Override
    public void initBenpinFanweiMarkerSuccess(List<OverlayOptions> options, int coverRange) {
        this.coverRange = coverRange;

        if (coverRange == 2) {
            benpinFanweiOverlays = addMarkerTomap(options);
        } else {
            benpinFanweiOverlays = null;
        }
        this.benpinFanweioptions = options;
    }

    @Override
    public void initQiCheShangQuanMarkerSuccess(List<OverlayOptions> options) {
        this.qiCheShangQuanOverlayOptions = options;
        qiCheShangQuanOverlays = addMarkerTomap(options);
    }

    @Override
    public void initQCSQWangDianDataSuccess(List<com.baidu.mapapi.map.OverlayOptions> options) {
        qcsqWangdianOverlays = addMarkerTomap(options);
    }

    @Override
    public void initErShouCheMarkerSuccess(List<OverlayOptions> options) {
        this.erShouCheOverlayOptions = options;
        erShouCheOverlays = addMarkerTomap(options);
    }


    @Override
    public void initCheGuanSuoMarkerSuccess(List<OverlayOptions> options) {
        this.cheGuanSuoOverlayOptions = options;
        cheGuanSuoOverlays = addMarkerTomap(options);
    }

    @Override
    public void initShangyeShangQuanMarkerSuccess(List<OverlayOptions> options) {
        this.shangyeShangQuanOverlayOptions = options;
        shangyeShangQuanOverlays = addMarkerTomap(options);
    }

    @Override
    public void getTuiJianDianWeiDataCustomSuccess(TuiJianDianWeiCustomDataBean dataBean, LatLng latLng) {
        dismissProgressbar();
        if (tuiJianDianWeiOverlayCustom == null) {
            preMarker.setIcon(preMarkerbitmap);
        } else {
            tuiJianDianWeiOverlayCustom.remove();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("tag", 3);
        bundle.putInt("tag2", 2);
        // Putting the brand back in the bundle lets showDescPopUp store it again, so later custom
        // requests use the same brand.
        bundle.putInt("brandId", brandIdTuijianDianWei);
        bundle.putDouble("totalScore", dataBean.getTotalScore());
        bundle.putDouble("gmConvenience", dataBean.getGmConvenience());
        bundle.putDouble("distancePoint", dataBean.getDistancePoint());
        bundle.putDouble("distanceCompetitor", dataBean.getDistanceCompetitor());
        bundle.putInt("isNear", dataBean.getIsNear());
        /**定制化**/
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(xuanZhongbitmap)
                .extraInfo(bundle)
                .zIndex(10);
        // zIndex 10 on the options above keeps the custom marker drawn over the other markers.
        tuiJianDianWeiOverlayCustom = mBaiduMap.addOverlay(option);
        showDescPopUp(bundle, null);
    }

    /**
     * One-time map setup, guarded by the null check on mDistrictSearch. It fetches the BaiduMap,
     * turns off the compass and overlook gestures, hides the zoom controls, and installs the
     * geocode, marker-click, map-loaded and double-click handlers.
     */
    private void initMapDistrict() {
        if (mDistrictSearch == null) {
            mDistrictSearch = DistrictSearch.newInstance();
            mDistrictSearch.setOnDistrictSearchListener(this);
            mBaiduMap = map.getMap();
            mBaiduMap.getUiSettings().setCompassEnabled(false);
            mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
            map.showZoomControls(false);
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // In measuring mode the stored results decide where a result goes. Both null:
                    // it is the first start, so it opens the bottom panel. Start null but end set
                    // (start re-placed): it goes to the result view as the start. Start set and
                    // end null: it is the end. Both set: it is ignored.
                    if (isCeJu) {
                        if (startReverseGeoCodeResult == null) {
                            if (endReverseGeoCodeResult == null) {
                                initCejuHuaYuanData(reverseGeoCodeResult, 1, isModifyStartPoint);
                            } else {
                                initCejuResultData(reverseGeoCodeResult, true);
                            }
                        } else if (endReverseGeoCodeResult == null) {
                            initCejuResultData(reverseGeoCodeResult, false);

                        }
                    } else if (isHuaYuan) {
                        // In circle mode every result opens or refreshes the bottom panel with tag
                        // 3 and the current radius.
                        initCejuHuaYuanData(reverseGeoCodeResult, 3, false);
                    }
                }
            });
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // In measuring mode, tapping the start pin removes both points, while tapping
                    // the end pin removes only the end; the titles set in addCeJuMarker identify
                    // them.
                    if (isCeJu) {
                        if (marker.getTitle() != null && marker.getTitle().equals("起点")) {
                            initCeJuMarker(true, false);
                        } else if (marker.getTitle() != null && marker.getTitle().equals("终点")) {
                            initCeJuMarker(false, false);
                        }
                    } else if (isHuaYuan) {
                        // In circle mode, any marker tap toggles the circle's info window, if one
                        // exists.
                        if (isHuaYuanInfoShow) {
                            mBaiduMap.hideInfoWindow();
                            isHuaYuanInfoShow = false;
                        } else {
                            if (mInfoWindow != null) {
                                mBaiduMap.showInfoWindow(mInfoWindow);
                                isHuaYuanInfoShow = true;
                            }
                        }
                    } else {
                        //从 marker 中获取 info 信息
                        Bundle bundle = marker.getExtraInfo();
                        // Outside the tool modes, only markers that carry a bundle show details,
                        // and taps are ignored while custom mode is on.
                        if (!isCustomMarker && bundle != null) {
                            // The original icon is saved only when a different marker is tapped. A
                            // second tap on the same marker keeps the saved icon instead of saving
                            // the highlight icon.
                            if (preMarker != marker) {//点击的不是前一个marker
                                if (preMarker != null) {
                                    preMarker.setIcon(preMarkerbitmap);
                                }
                                preMarker = marker;
                                preMarkerbitmap = marker.getIcon();
                            }
                            marker.setIcon(xuanZhongbitmap);
                            marker.setToTop();
                            removeQCSQWangDianOverlays();
                            showDescPopUp(bundle, preMarkerbitmap);
                        }
                    }
                    return false;
                }
            });
            mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

                @Override
                public void onMapLoaded() {
                    // Draws the whole-city outline and fits the camera once the map has loaded;
                    // skipped when no city was stored.
                    if (!isClientFirstUse) {
                        setBoundsCityNum(1);
                        setDistrict(cityName, null);
                    }
                }
            });
            mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
                @Override
                public void onMapDoubleClick(LatLng latLng) {
                    // In measuring mode, the first double click places the start and the second
                    // places the end; once both exist, further double clicks do nothing until a
                    // point is removed.
                    if (startDotMarkerOverlay == null && isCeJu) {//起点
                        addCeJuMarker(latLng, true, false);
                    } else if (endDotMarkerOverlay == null && isCeJu) {//终点
                        setFlMainBottomVisible(false);
                        addCeJuMarker(latLng, false, false);
                    } else if (isHuaYuan) {//画圆
                        // A new circle can only be drawn after the old one has been deleted.
                        if (huaYuanFanweiOverlay == null) {//只能画一个圆
                            addHuaYuanMarker(latLng);
                            addHuaYuanFanWei(latLng, 5);
                            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
                        }
                    } else if (isCustomMarker) {
                        // Custom mode requests a score for the tapped coordinates with the stored
                        // brand; the result arrives in getTuiJianDianWeiDataCustomSuccess, which
                        // dismisses the progress bar.
                        createProgressBar("点位计算中，请稍等...");
                        Map<String, Object> map = new HashMap<>();
                        map.put("brandId", brandIdTuijianDianWei);
                        map.put("cityName", cityName);
                        map.put("longitude", latLng.longitude);
                        map.put("latitude", latLng.latitude);
                        mPresenter.getTuiJianDianWeiDataCustom(Utils.getRequestBody(map), latLng);
                    }
                }
            });
        }
    }


    /**
     * Centre marker options and overlay for the circle tool; the options' position is reused when
     * the radius is edited.
     */
    private MarkerOptions huaYuanMarkerOptions;
    private Overlay huaYuanMarkerOverlay;
    private Overlay huaYuanFanweiOverlay;

    /**
     * 画圆的起点
     */
    private void addHuaYuanMarker(LatLng latLng) {
        //准备 marker 的图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.pin_red);
        //准备 marker option 添加 marker 使用
        huaYuanMarkerOptions = new MarkerOptions().position(latLng).icon(bitmap).zIndex(1);
        //获取添加的 marker 这样便于后续的操作
        huaYuanMarkerOverlay = mBaiduMap.addOverlay(huaYuanMarkerOptions);


    }

    /**
     * 画圆
     */
    private void addHuaYuanFanWei(LatLng latLng, int radius) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_infowindow_huayuan, null);
        view.setMinimumWidth(SizeUtils.dp2px(100));
        final EditText et_radius = view.findViewById(R.id.et_radius);
        et_radius.setText(String.format("%s", radius));
        RelativeLayout rl_delete = view.findViewById(R.id.rl_delete);
        rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速点击由ClickFilterHook切面过滤
                initHuaYuanMarker(false);
            }
        });
        et_radius.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyBoardUtils.HideKeyboard(mContext);
                    initHuaYuanMarker(true);
                    // Empty input is read as 0, giving a 0 m circle. The centre marker and info
                    // window are kept (true), the old circle is removed, and a new window with the
                    // entered value replaces the old one.
                    addHuaYuanFanWei(huaYuanMarkerOptions.getPosition(), Integer.parseInt(TextUtils.isEmpty(et_radius.getText().toString()) ? "0" : et_radius.getText().toString()));
                    // Geocoding again sends the bottom fragment the new huaYuanRadius, so its
                    // in-range results follow the edited size.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
                    return true;
                }
                return false;
            }
        });
        //创建 InfoWindow
        mInfoWindow = new InfoWindow(view, latLng, SizeUtils.dp2px(-30));
        //显示 InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
        isHuaYuanInfoShow = true;

        // Stored in metres for both the circle and the bottom fragment bundle.
        huaYuanRadius = radius * 1000;
        CircleOptions options = new CircleOptions().fillColor(Color.parseColor("#339281FA"))
                .center(latLng).radius(huaYuanRadius).zIndex(0);
        huaYuanFanweiOverlay = mBaiduMap.addOverlay(options);

    }


    /**
     * 添加测距标注
     *
     * @param latLng
     */
    private void addCeJuMarker(LatLng latLng, boolean isStart, boolean isModifyStartPoint) {
        if (isStart) {
            //准备 marker 的图标
            BitmapDescriptor bitmapStartDot = BitmapDescriptorFactory.fromResource(R.drawable.dot_red);
            BitmapDescriptor bitmapStart = BitmapDescriptorFactory.fromResource(R.drawable.start);
            //准备 marker option 添加 marker 使用
            startDotMarkerOptions = new MarkerOptions().position(latLng).icon(bitmapStartDot).anchor(0.5f, 0.5f).zIndex(1);
            startMarkerOptions = new MarkerOptions().position(latLng).icon(bitmapStart).title("起点").zIndex(1);
            //获取添加的 marker 这样便于后续的操作
            startDotMarkerOverlay = mBaiduMap.addOverlay(startDotMarkerOptions);
            startMarkerOverlay = mBaiduMap.addOverlay(startMarkerOptions);
            // Stored for the asynchronous callback, which reads it when the start result arrives.
            this.isModifyStartPoint = isModifyStartPoint;
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
        } else {
            //准备 marker 的图标
            BitmapDescriptor bitmapEndDot = BitmapDescriptorFactory.fromResource(R.drawable.dot_red);
            BitmapDescriptor bitmapEnd = BitmapDescriptorFactory.fromResource(R.drawable.end);
            //准备 marker option 添加 marker 使用
            endDotMarkerOptions = new MarkerOptions().position(latLng).icon(bitmapEndDot).anchor(0.5f, 0.5f).zIndex(1);
            endMarkerOptions = new MarkerOptions().position(latLng).icon(bitmapEnd).title("终点").zIndex(1);
            //获取添加的 marker 这样便于后续的操作
            endDotMarkerOverlay = mBaiduMap.addOverlay(endDotMarkerOptions);
            endMarkerOverlay = mBaiduMap.addOverlay(endMarkerOptions);
            // Reads startDotMarkerOptions, so the end can only be drawn while a start exists; the
            // double-click handler places an end only after a start.
            addCeJuLine(startDotMarkerOptions.getPosition(), endDotMarkerOptions.getPosition());
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng).newVersion(1));
        }
    }

    /**
     * 添加测距线
     *
     * @param startCeJuMarker
     * @param endCeJuMarker
     */
    private void addCeJuLine(LatLng startCeJuMarker, LatLng endCeJuMarker) {
        List<LatLng> points = new ArrayList<>();
        points.add(startCeJuMarker);
        points.add(endCeJuMarker);
        OverlayOptions mOverlayOptions = new PolylineOptions()
                .width(SizeUtils.dp2px(1))
                .color(Color.parseColor("#ff0000"))
                .points(points)
                .zIndex(0);
        //在地图上添加该图层
        mPolyline = mBaiduMap.addOverlay(mOverlayOptions);
    }

    /**
     * 显示marker详情
     */
    private void showDescPopUp(Bundle bundle, BitmapDescriptor bitmapDescriptor) {
        if (bundle != null) {
            int tag = bundle.getInt("tag");
            if (tag == 5) {
                Map<String, Object> map = new HashMap<>();
                map.put("carAreaId", bundle.getInt("id"));
                mPresenter.getQCSQWangDianData(Utils.getRequestBody(map));
            }
            final List<Bundle> bundleArrayList = new ArrayList<>();
            bundleArrayList.add(bundle);
            recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            MarkerDescAdapter markerDescAdapter = new MarkerDescAdapter(R.layout.item_marker_desc, bundleArrayList, bitmapDescriptor);
            recyclerview.setAdapter(markerDescAdapter);
            // The tag lets setDescState hide the panel when this marker's layer is switched off.
            rlDesc.setTag(tag);
            if (tag == 3) {//推荐点位
                brandIdTuijianDianWei = bundle.getInt("brandId");
                isCustomMarker(true);
                tvDescToolMarkerTuijian.setVisibility(View.VISIBLE);
            } else {
                isCustomMarker(false);
                tvDescToolMarkerTuijian.setVisibility(View.GONE);
            }
            rlDesc.setVisibility(View.VISIBLE);
            markerDescAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.ibtn_feedback) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("name", bundleArrayList.get(position).getString("name"));
                        FeedBackActivity.startAction(MainActivity.this, bundle1);
                    } else if (view.getId() == R.id.tv_wangdian_list) {
                        LatticePointListActivity.startAction(MainActivity.this, bundleArrayList.get(position));
                    }
                }
            });
        }
    }

    /**
     * Zoom gestures are off while custom mode is on; turning the mode off also removes the custom
     * marker.
     */
    private void isCustomMarker(boolean isCustomMarker) {
        this.isCustomMarker = isCustomMarker;
        setZoomGesturesEnabled(!isCustomMarker);
        if (!isCustomMarker) {
            if (tuiJianDianWeiOverlayCustom != null) {
                tuiJianDianWeiOverlayCustom.remove();
                tuiJianDianWeiOverlayCustom = null;
            }
        }
    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        if (districtResult == null) {
            return;
        }
        districtResults.add(districtResult);
        if (districtResult.error
                == SearchResult.ERRORNO.NO_ERROR) {
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines == null) {
                return;
            }
            if (builder == null) {
                return;
            }
            for (List<LatLng> polyline : polyLines) {
                OverlayOptions ooPolyline = new PolylineOptions().width(SizeUtils.dp2px(2))
                        .points(polyline).dottedLine(false)
                        .color(Color.parseColor("#4387F3"));
                mBaiduMap.addOverlay(ooPolyline);
                for (LatLng latLng : polyline) {
                    builder = builder.include(latLng);
                }
            }
            if (boundsCityNum == districtResults.size()) {
                // Fits the collected bounds to the map view's current pixel size.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), map.getWidth(), map.getHeight()));
            }

        }
    }

    /**
     * Starts a new batch: a fresh bounds builder, the number of results expected, and an empty
     * result list; it must be called before that batch's searches.
     */
    private void setBoundsCityNum(int size) {
        builder = new LatLngBounds.Builder();
        boundsCityNum = size;
        districtResults = new ArrayList<>();
    }

    /**
     * Does nothing without a city name; an empty district name searches the whole city.
     */
    private void setDistrict(String cityName, String districtName) {
        if (!TextUtils.isEmpty(cityName)) {
            if (!TextUtils.isEmpty(districtName)) {
                mDistrictSearch.searchDistrict(new DistrictSearchOption()
                        .cityName(cityName) //cityName 必填
                        .districtName(districtName));
            } else {
                mDistrictSearch.searchDistrict(new DistrictSearchOption()
                        .cityName(cityName));
            }
        }
    }

    /**
     * Removes the outlet markers of a business circle, if any were loaded.
     */
    private void removeQCSQWangDianOverlays() {
        if (qcsqWangdianOverlays != null) {
            removeMarkers(qcsqWangdianOverlays);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }


    /**
     * Opens this screen from another activity.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void excutePvOverlaysSuccess() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (SystemClock.uptimeMillis() - system_time_flag > 1000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                system_time_flag = SystemClock.uptimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity, as the map SDK requires its lifecycle calls.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes map rendering along with the activity.
        map.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view, unregisters from the bus, destroys both search objects and
        // recycles the two bitmaps before the activity finishes.
        map.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDistrictSearch != null) {
            //搜索服务用完之后要调用destroy()方法释放资源
            mDistrictSearch.destroy();
        }
        if (preMarkerbitmap != null) {
            preMarkerbitmap.recycle();
        }
        if (xuanZhongbitmap != null) {
            xuanZhongbitmap.recycle();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        builder = null;
        preMarker = null;
        super.onDestroy();
    }
}
