/*
 * Shows keyword search results as a vertical list and opens a district screen when a row is
 * tapped. The host passes query text into bindQueryText, which wraps it as a request body for the
 * presenter. The presenter answers through getSearchDataSuccess, which refills the list shared
 * with the adapter and toggles the no-result label. initEventAndData creates the adapter, so it
 * must run before any result arrives.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.BaseFragment;
import com.fenvalor.siteselection.base.contract.main.SearchContract;
import com.fenvalor.siteselection.model.bean.main.SearchDataBean;
import com.fenvalor.siteselection.presenter.main.SearchPresenter;
import com.fenvalor.siteselection.ui.main.activity.DistrictActivity;
import com.fenvalor.siteselection.ui.main.adapter.SearchAdapter;
import com.fenvalor.siteselection.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.recy)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list object, so results are copied into it in place;
     * assigning a new list would leave the adapter showing stale rows.
     */
    private List<SearchDataBean> listData = new ArrayList<>();
    private SearchAdapter adapter;

    @Override
    protected void  initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * The bundle becomes the fragment's arguments and is kept across recreation; nothing in this
     * class reads it.
     */
    public static SearchFragment newInstance(Bundle b) {
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setHasFixedSize(true);
        adapter = new SearchAdapter(R.layout.item_city_search,listData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes listData directly because the adapter renders exactly this list
                // in the same order.
                DistrictActivity.startAction(mActivity,listData.get(position).getId(),listData.get(position).getName());
            }
        });
    }

    public void bindQueryText(String newText) {
        Map<String, Object> params = new HashMap<>();
        // The text is sent as is under "keyword", including an empty string.
        params.put("keyword",newText);
        mPresenter.getSearchData(Utils.getRequestBody(params));
    }

    @Override
    public void getSearchDataSuccess(List<SearchDataBean> list) {
        // Clear then addAll keeps the reference the adapter holds while replacing its contents.
        listData.clear();
        listData.addAll(list);
        // An empty result shows the no-result label; INVISIBLE hides it but keeps its space in the
        // layout.
        if(list.size()==0){
            tvNoResult.setVisibility(View.VISIBLE);
        }else {
            tvNoResult.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }


}
