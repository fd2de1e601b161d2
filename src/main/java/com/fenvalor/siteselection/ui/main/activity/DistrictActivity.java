/*
 * Lists the districts of the city given by the cityId extra and records the user's choice. A
 * header row shows the city name; tapping it picks the whole city with no district. Either choice
 * goes through setResult. setResult asks the presenter to save the pick on the server and stores
 * it in SharedPreferences. It then posts a SelectCityEvent, which makes CityLevelTwoActivity
 * finish, and closes this screen.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.RootActivity;
import com.fenvalor.siteselection.base.contract.main.DistrictContract;
import com.fenvalor.siteselection.model.bean.main.DistrictDataBean;
import com.fenvalor.siteselection.model.event.SelectCityEvent;
import com.fenvalor.siteselection.presenter.main.DistrictPresenter;
import com.fenvalor.siteselection.ui.main.adapter.DistrictAdapter;
import com.fenvalor.siteselection.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class DistrictActivity extends RootActivity<DistrictPresenter> implements DistrictContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {


    @BindView(R.id.view_main)
    RecyclerView viewMain;
    private DistrictAdapter adapter;
    private List<DistrictDataBean> listData = new ArrayList<>();
    /**
     * tv_name and ll_header belong to the inflated header, not the activity layout, so they are
     * looked up by hand instead of bound with BindView.
     */
    private TextView tv_name;
    private LinearLayout ll_header;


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
        initToolBar("选择区县", true);
        viewMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewMain.setHasFixedSize(true);
        View view = getLayoutInflater().inflate(R.layout.layout_no_detail, (ViewGroup) viewMain.getParent(), false);
        // The header is inflated separately, like the empty view, and is attached only through
        // addHeaderView.
        View header = getLayoutInflater().inflate(R.layout.layout_district_header, (ViewGroup) viewMain.getParent(), false);
        ll_header = header.findViewById(R.id.ll_header);
        tv_name = header.findViewById(R.id.tv_name);
        adapter = new DistrictAdapter(R.layout.item_city, listData);
        adapter.setEmptyView(view);
        adapter.addHeaderView(header);
        viewMain.setAdapter(adapter);
        adapter.setOnItemClickListener(this);


        Map<String, Object> requestMap = new HashMap<>();
        // A missing extra sends cityId 0.
        requestMap.put("cityId", getIntent().getIntExtra("cityId", 0));
        mPresenter.getDistrictData(Utils.getRequestBody(requestMap));


        // The name comes straight from the intent, so the header shows it without waiting for the
        // district response.
        tv_name.setText(getIntent().getStringExtra("cityName"));
        ll_header.setOnClickListener(this);
    }

    @Override
    public void getDistrictDataSuccess(List<DistrictDataBean> resultList) {
        listData.clear();
        listData.addAll(resultList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // A district row passes its own name and id to setResult.
        setResult(listData.get(position).getName(), listData.get(position).getId());

    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven around this method.
    @Override
    public void onClick(View view) {
        // The empty name keeps districtName out of the request, and id 0 goes into the event,
        // marking a whole-city pick.
        setResult("", 0);
    }


    private void setResult(String districtName, int districtId) {
        String cityName = getIntent().getStringExtra("cityName");
        Map<String, Object> requestMap = new HashMap<>();
        // Reads the account id through the stored login info; a null anywhere along this chain
        // throws, so this assumes a logged-in user.
        requestMap.put("accountId", MyApp.getAppComponent().getDataManager().getLoginInfo().getAccount().getId());
        // Empty or null names are left out of the request rather than sent blank; for example, a
        // header tap sends only accountId and cityName.
        if (!TextUtils.isEmpty(cityName)) {
            requestMap.put("cityName", cityName);
        }
        if (!TextUtils.isEmpty(districtName)) {
            requestMap.put("districtName", districtName);
        }

        // The save is handed to the presenter, and the activity finishes right away without
        // waiting for the server's answer.
        mPresenter.saveSelectCityData(Utils.getRequestBody(requestMap));
        // Both latest-visit keys are always written, so a whole-city pick overwrites any district
        // stored before.
        SPUtils.getInstance().put("city_latest_visit", cityName);
        SPUtils.getInstance().put("district_latest_visit", districtName);
        // CityLevelTwoActivity finishes when it receives this event, so both picker screens close
        // together.
        EventBus.getDefault().post(new SelectCityEvent("DistrictActivity", districtId, cityName, districtName));

        finish();
    }


    /**
     * cityName is used twice: shown in the header and sent in the save request.
     */
    public static void startAction(Activity con, int cityId, String cityName) {
        Intent intent = new Intent(con, DistrictActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        con.startActivity(intent);
    }

}
