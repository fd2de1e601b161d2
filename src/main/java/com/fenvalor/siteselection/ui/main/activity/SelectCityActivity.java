/*
 * Shows a city picker made of a pinyin-sorted list of regions with sticky letter titles, a side
 * index bar, an optional grid of recently visited cities at the top, and a search panel placed in
 * a frame over the list. initEventAndData wires up the adapters, decoration and index bar, then
 * asks the presenter for region data and for recent visits. The two success callbacks can arrive
 * in either order, and each one rebuilds mSourceDatas as the header entries followed by the body
 * entries. Tapping a region opens CityLevelTwoActivity, and any SelectCityEvent closes this
 * screen.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.main.SelectCityContract;
import com.fenvalor.siteselection.model.bean.main.ProvinceBean;
import com.fenvalor.siteselection.model.bean.main.ProvinceHeaderBean;
import com.fenvalor.siteselection.model.bean.main.RecentVisitCityBean;
import com.fenvalor.siteselection.model.event.SelectCityEvent;
import com.fenvalor.siteselection.presenter.main.SelectCityPresenter;
import com.fenvalor.siteselection.ui.main.adapter.ProvinceAdapter;
import com.fenvalor.siteselection.ui.main.fragment.SearchFragment;
import com.fenvalor.siteselection.util.KeyBoardUtils;
import com.fenvalor.siteselection.util.Utils;
import com.fenvalor.siteselection.util.indexlib.CommonAdapter;
import com.fenvalor.siteselection.util.indexlib.HeaderRecyclerAndFooterWrapperAdapter;
import com.fenvalor.siteselection.util.indexlib.OnItemClickListener;
import com.fenvalor.siteselection.util.indexlib.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:选择城市
 */
public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityContract.View, OnItemClickListener {

    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    //城市索引结果集合
    private List<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private List<ProvinceHeaderBean> mHeaderDatas = new ArrayList<>();//最近访问城市集合
    private List<ProvinceBean> mBodyDatas = new ArrayList<>();//所有地区集合

    private LinearLayoutManager mManager;
    private ProvinceAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Kept so that getProvinceDataSuccess can hand the rebuilt source list to the sticky titles.
     */
    private SuspensionDecoration mDecoration;
    /**
     * Created in initSearch; the query listeners and onBackPressedSupport read it, so initSearch
     * must run before either can fire.
     */
    private SearchFragment searchFragment;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initToolBar("", true);

        //修改搜索控件字体大小
        SearchView.SearchAutoComplete mSearchAutoComplete = searchview.findViewById(R.id.search_src_text);
        // The inner query text view is found by the support library's search_src_text id and set
        // to 13sp.
        mSearchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Pairs with the unregister in onDestroy; without this, onRefreshEvent never receives
        // events.
        EventBus.getDefault().register(this);

        mManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mManager);
        //设置adapter
        mAdapter = new ProvinceAdapter(this, R.layout.item_city, mBodyDatas);
        mAdapter.setOnItemClickListener(this);
        // The wrapper draws header views ahead of mAdapter's rows; only the recent-city header
        // layout is bound here, and any other layout id is left as is.
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.province_item_header:
                        ProvinceHeaderBean data = (ProvinceHeaderBean) o;
                        RecyclerView rvCity = holder.getView(R.id.rvCity);
                        // Three recent cities per row, so five entries fill two rows.
                        rvCity.setLayoutManager(new GridLayoutManager(mContext, 3));
                        rvCity.setAdapter(new CommonAdapter<Map<String, Object>>(mContext, R.layout.province_item_header_item, data.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final Map<String, Object> city) {
                                // Joins city and district with no separator, so "X" and "Y" show
                                // as "XY"; a missing key prints "null".
                                holder.setText(R.id.tvName, String.format("%s%s", city.get("cityName"), city.get("districtName")));
                                // A new listener per bind captures this row's map, so a click
                                // saves exactly that entry.
                                holder.getConvertView().setOnClickListener(new RecentCityClickListener(city));
                            }
                        });
                        break;
                }
            }
        };
        // The decoration and index bar below get the wrapper's header count minus the recent-city
        // headers, because each recent-city header is also an entry in mSourceDatas; mHeaderDatas
        // is still empty here, so nothing is subtracted.
        mRv.setAdapter(mHeaderAdapter);
        //悬停Item
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()))
                .setColorTitleBg(Color.parseColor("#f4f9fb"))
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(R.color.textcolorblack))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        //indexBar初始化
        indexBar.setmPressedShowTextView(tvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());    //设置indexbar使用，头部有几个HeaderView
        //city数据初始化
        mPresenter.getProvinceData();
        //初始化最近游览城市集合数据
        Map params = new HashMap<>();
        // Sends the stored login account's id as "id"; this assumes login info has already been
        // saved.
        params.put("id", MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount().getId());
        // Issued right after getProvinceData without waiting for it, which is why both callbacks
        // rebuild the combined list.
        mPresenter.initRecentVisitCityData(Utils.getRequestBody(params));
        // 设置搜索页功能
        initSearch();
    }

    /**
     * Pinyin data is initialised before sorting because the sort works on it. The regions are then
     * sorted in place and the list is rebuilt with the recent-city header first.
     */
    @Override
    public void getProvinceDataSuccess(List<ProvinceBean> list) {
        //更新数据
        mBodyDatas.addAll(list);
        //初始化原数据加入城市拼音
        indexBar.getDataHelper().initPinin(this.getApplicationContext());
        //先排序
        indexBar.getDataHelper().sortSourceDatas(mBodyDatas);
        // mAdapter receives the same list that was just sorted in place.
        mAdapter.setDatas(mBodyDatas);

        mHeaderAdapter.notifyDataSetChanged();

        // Cleared and refilled in place, so the list object passed to the decoration and index bar
        // stays the same.
        mSourceDatas.clear();
        mSourceDatas.addAll(mHeaderDatas);
        mSourceDatas.addAll(mBodyDatas);
        indexBar.setmSourceDatas(mSourceDatas)
                .invalidate();
        mDecoration.setmDatas(mSourceDatas);
    }

    @Override
    public void initRecentVisitCityDataSuccess(List<RecentVisitCityBean> list) {

        // An empty result adds no header, so only the region list shows and the index bar has no
        // recent-city entry.
        if (list.size() > 0) {
            // 头部数据设置
            List<Map<String, Object>> cityList = new ArrayList<>();
            // cityList starts empty and is filled after the header is registered; the same list
            // object is set on the header again once it is filled.
            mHeaderDatas.add(new ProvinceHeaderBean(cityList, "最近访问城市", "近"));
            mSourceDatas.addAll(mHeaderDatas);
            // Registers the header at wrapper position 0 with the province_item_header layout,
            // which onBindHeaderHolder matches to build the grid.
            mHeaderAdapter.setHeaderView(0, R.layout.province_item_header, mHeaderDatas.get(0));

            // Each visit becomes a map with "cityName" and "districtName" keys, the keys that the
            // grid's convert and RecentCityClickListener read; two visits give two grid cells.
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("cityName", list.get(i).getCityName());
                map.put("districtName", list.get(i).getDistrictName());
                cityList.add(map);
            }
            mHeaderDatas.get(0).setCityList(cityList);
            // Rebuilds header-then-body, so the result matches getProvinceDataSuccess whichever
            // callback finishes last.
            mSourceDatas.clear();
            mSourceDatas.addAll(mHeaderDatas);
            mSourceDatas.addAll(mBodyDatas);
            mHeaderAdapter.notifyDataSetChanged();

            indexBar.setmSourceDatas(mSourceDatas)
                    .invalidate();
        }
    }

    /**
     * Adds the search fragment into framelayout and hides it at once, so the list stays visible
     * until a query is submitted.
     */
    private void initSearch() {

        searchFragment = SearchFragment.newInstance(new Bundle());
        loadRootFragment(R.id.framelayout, searchFragment);
        //开始默认隐藏
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();

        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //提交时展示
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Empty submits return false and leave the default handling to the SearchView;
                // non-empty ones show the panel, pass the text on, and return true.
                if (s.length() > 0) {
                    //隐藏键盘
                    KeyBoardUtils.HideKeyboard(SelectCityActivity.this);
                    if (searchFragment.isHidden()) {
                        //不隐藏,展示
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                    //调用查询方法
                    searchFragment.bindQueryText(s);
                    return true;
                } else {
                    return false;
                }
            }

            //监听输入框中的数据,有变化就触发
            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the field, or leaving only spaces, hides the results panel; returning
                // false keeps the SearchView's default behaviour.
                if (s.trim().length() == 0) {
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // 按返回键时，搜索状态时退出搜索
        if (!searchFragment.isHidden()) {
            // Clears the text without submitting it before the panel is hidden.
            searchview.setQuery(null, false);
            //隐藏搜索面板
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * position is used directly as an index into mBodyDatas, so it must count only mAdapter's rows
     * and not the header rows.
     */
    @Override
    public void onItemClick(ViewGroup group, View view, Object o, int position) {
        //被点击的城市
        CityLevelTwoActivity.startAction(this, mBodyDatas.get(position).getId());
    }

    @Override
    public boolean onItemLongClick(ViewGroup group, View view, Object o, int position) {
        // Long presses are not consumed.
        return false;
    }

    //接收地址选择完成事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SelectCityEvent event) {
        // Any SelectCityEvent closes this screen, including the one RecentCityClickListener posts
        // after it saves a recent city.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register in initEventAndData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }
}
