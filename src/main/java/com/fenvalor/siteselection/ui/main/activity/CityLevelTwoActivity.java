/*
 * Shows the cities of one province, given by the provinceId extra, and opens the district picker
 * when a row is tapped. initEventAndData sets up the list and adapter before asking the presenter
 * for data. getCityDataSuccess then replaces the contents of listData, which the adapter renders.
 * The screen registers on the default EventBus so that a SelectCityEvent, posted once a district
 * is chosen, closes it; onDestroy unregisters it.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.RootActivity;
import com.fenvalor.siteselection.base.contract.main.CityLevelTwoContract;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;
import com.fenvalor.siteselection.model.event.SelectCityEvent;
import com.fenvalor.siteselection.presenter.main.CityLevelTwoPresenter;
import com.fenvalor.siteselection.ui.main.adapter.CityLevelTwoAdapter;
import com.fenvalor.siteselection.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityLevelTwoActivity extends RootActivity<CityLevelTwoPresenter> implements CityLevelTwoContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.view_main)
    RecyclerView viewMain;


    private CityLevelTwoAdapter adapter;
    /**
     * The adapter is built over this list and notified after in-place changes, so responses refill
     * it rather than assign a new list.
     */
    private List<SearchDataBean> listData = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_city_leveltwo;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registration comes first so that a SelectCityEvent posted while DistrictActivity is on
        // top still reaches onRefreshEvent.
        EventBus.getDefault().register(this);
        initToolBar("选择城市", true);
        viewMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewMain.setHasFixedSize(true);
        // The view is inflated against the list's parent for layout params but not attached; the
        // adapter shows it when listData is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_no_detail, (ViewGroup) viewMain.getParent(), false);
        adapter = new CityLevelTwoAdapter(R.layout.item_city_search, listData);
        adapter.setEmptyView(view);
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        Map<String, Object> requestMap = new HashMap<>();
        // If the extra is absent, the request is sent with provinceId 0.
        requestMap.put("provinceId", getIntent().getIntExtra("provinceId", 0));
        mPresenter.getCityData(Utils.getRequestBody(requestMap));
    }

    public static void startAction(Activity con, int pId) {
        Intent intent = new Intent(con, CityLevelTwoActivity.class);
        intent.putExtra("provinceId", pId);
        con.startActivity(intent);
    }

    @Override
    public void getCityDataSuccess(List<SearchDataBean> resultList) {
        listData.clear();
        listData.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes on the city's id and name: DistrictActivity requests its districts by the id and
        // shows the name in its header.
        DistrictActivity.startAction(this, listData.get(position).getId(), listData.get(position).getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(SelectCityEvent value) {
        // Any SelectCityEvent closes this screen, whatever its fields, so the chooser goes back to
        // whoever started it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
