/*
 * Lists QCSQWDDataBean entries for the int passed in the extras under "id", which is sent to the
 * presenter as carAreaId. initEventAndData builds a divided vertical list and its adapter, then
 * makes the request. getQCSQWangDianDataSuccess replaces the contents of listData and refreshes
 * the adapter.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.RootActivity;
import com.fenvalor.siteselection.base.contract.main.LatticePointListContract;
import com.fenvalor.siteselection.model.bean.main.QCSQWDDataBean;
import com.fenvalor.siteselection.presenter.main.LatticePointListPresenter;
import com.fenvalor.siteselection.ui.main.adapter.LatticePointListAdapter;
import com.fenvalor.siteselection.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LatticePointListActivity extends RootActivity<LatticePointListPresenter> implements LatticePointListContract.View {
    @BindView(R.id.view_main)
    RecyclerView viewMain;


    private List<QCSQWDDataBean> listData = new ArrayList<>();
    private LatticePointListAdapter adapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_lattice_point_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initToolBar("网点列表", true);
        viewMain.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        viewMain.setHasFixedSize(true);
        viewMain.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // Unlike the city screens, no empty view is set, so an empty result shows a blank list.
        adapter = new LatticePointListAdapter(R.layout.item_lattice_point, listData);
        viewMain.setAdapter(adapter);
        Map<String, Object> requestMap = new HashMap<>();
        // When started through startAction the extras are present; a bundle without "id" reads as
        // 0 from getInt.
        requestMap.put("carAreaId", getIntent().getExtras().getInt("id"));
        mPresenter.getQCSQWangDianData(Utils.getRequestBody(requestMap));
    }


    /**
     * The caller must put the id as an int under "id"; any other entries in the bundle are carried
     * along and go unused.
     */
    public static void startAction(Activity con, Bundle bundle) {
        Intent intent = new Intent(con, LatticePointListActivity.class);
        intent.putExtras(bundle);
        con.startActivity(intent);
    }

    @Override
    public void getQCSQWangDianDataSuccess(List<QCSQWDDataBean> resultList) {
        // Clearing and refilling the list the adapter was built with makes each response replace
        // the rows instead of appending to them.
        listData.clear();
        listData.addAll(resultList);
        adapter.notifyDataSetChanged();
    }
}
