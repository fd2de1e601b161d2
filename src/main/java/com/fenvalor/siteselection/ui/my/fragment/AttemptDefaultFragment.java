/*
 * Lets the user view and edit the saved site-selection settings: four section switches plus lists
 * for own brands, competitor brands, recommended brands and, on the main screen, PV values. On
 * start it asks the presenter for the logged-in account's settings. The answer comes back through
 * the View callbacks, which store the bean, set the switches and build one adapter per list. The
 * "from" argument picks the mode: "AttemptDefaultActivity" shows a save button that folds every
 * switch and list state back into the bean and sends it, while "MainActivity" shows the PV grid
 * and broadcasts each change over EventBus instead. The save handler reads the bean and all three
 * brand adapters, so their callbacks must have run first.
 */
package com.fenvalor.siteselection.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.app.Constants;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.base.BaseFragment;
import com.fenvalor.siteselection.base.contract.my.AttemptDefaultContract;
import com.fenvalor.siteselection.model.bean.my.AttemptInfoBean;
import com.fenvalor.siteselection.model.bean.my.BenpinRange;
import com.fenvalor.siteselection.model.bean.my.Brands;
import com.fenvalor.siteselection.model.bean.my.LatticePointType;
import com.fenvalor.siteselection.model.bean.my.PvDataBean;
import com.fenvalor.siteselection.model.event.PvMessageEvent;
import com.fenvalor.siteselection.model.event.RefreshEvent;
import com.fenvalor.siteselection.model.event.SwitchStateEvent;
import com.fenvalor.siteselection.presenter.my.AttemptDefaultPresenter;
import com.fenvalor.siteselection.ui.my.adapter.BenpinLatticePointAdapter;
import com.fenvalor.siteselection.ui.my.adapter.JingpinLatticePointAdapter;
import com.fenvalor.siteselection.ui.my.adapter.PvNumAdapter;
import com.fenvalor.siteselection.ui.my.adapter.TuiJianDianWeiAdapter;
import com.fenvalor.siteselection.util.GsonUtils;
import com.fenvalor.siteselection.util.Utils;
import com.fenvalor.siteselection.widget.SectionTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AttemptDefaultFragment extends BaseFragment<AttemptDefaultPresenter> implements AttemptDefaultContract.View, SectionTitleView.OnSwitchCheckedListener {

    @BindView(R.id.sv_qcsq)
    SectionTitleView svQcsq;
    @BindView(R.id.sv_cgs)
    SectionTitleView svCgs;
    @BindView(R.id.sv_esc)
    SectionTitleView svEsc;
    @BindView(R.id.sv_sysq)
    SectionTitleView svSysq;
    @BindView(R.id.rv_benpin)
    RecyclerView rvBenpin;
    @BindView(R.id.rv_jingpin)
    RecyclerView rvJingpin;
    @BindView(R.id.rv_tj)
    RecyclerView rvTj;
    @BindView(R.id.rv_pv)
    RecyclerView rvPv;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_attempt_all)
    TextView tvAttemptAll;

    /**
     * Mode tag taken from the arguments; compared with "AttemptDefaultActivity" and "MainActivity"
     * and handed on to every adapter.
     */
    private String from;
    private BenpinLatticePointAdapter benpinLatticePointAdapter ;
    private JingpinLatticePointAdapter jingpinLatticePointAdapter ;
    private TuiJianDianWeiAdapter tuiJianDianWeiAdapter ;
    private PvNumAdapter pvNumAdapter;

    /**
     * Settings loaded from the presenter; null until getAttemptInfoSuccess runs. The save handler
     * mutates this same object and sends it.
     */
    private AttemptInfoBean attemptInfoBean;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * The bundle must carry "from", and for the main-screen mode also "cityName", since both are
     * read from the arguments later.
     */
    public static AttemptDefaultFragment newInstance(Bundle bundle){
        AttemptDefaultFragment fragment = new AttemptDefaultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // getArguments() and its "from" entry are both dereferenced here, so neither may be null.
        from = getArguments().getString("from");

        // Any other tag shows neither the save button nor the PV grid and its all-settings label.
        if(from.equals("AttemptDefaultActivity")) {
            btnSave.setVisibility(View.VISIBLE);
        }else if (from.equals("MainActivity")) {
            rvPv.setVisibility(View.VISIBLE);
            tvAttemptAll.setVisibility(View.VISIBLE);
        }

        Map params = new HashMap<>();
        // The request body holds only the logged-in account's id; the reply arrives in
        // getAttemptInfoSuccess.
        params.put("id", MyApp.getAppComponent().preferencesHelper().getLoginInfo().getAccount().getId());
        mPresenter.getAttemptInfo(Utils.getRequestBody(params));
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {

        // Does nothing until the settings have loaded.
        if(attemptInfoBean != null) {

            // Each switch is stored as 2 when on and 1 when off, the same encoding the adapters
            // use for their rows.
            attemptInfoBean.setCarBusinessCircle(svQcsq.isSwitchChecked() ? 2 : 1);
            attemptInfoBean.setCarManageOffice(svCgs.isSwitchChecked() ? 2 : 1);
            attemptInfoBean.setUsedCarMarket(svEsc.isSwitchChecked() ? 2 : 1);
            attemptInfoBean.setBusinessCircle(svSysq.isSwitchChecked() ? 2 : 1);

            //自有品牌及覆盖范围
            List<MultiItemEntity> data = benpinLatticePointAdapter.data;
            List<AttemptInfoBean.OwnBrandsBean> ownBrandsBeans = new ArrayList<>();
            // Walks the rows in the own-brand adapter's list: the header gives the on/off state,
            // the range row gives the coverage, and every other row is cast to Brands.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getItemType() == Constants.TYPE_LEVEL_1) {
                    LatticePointType type = (LatticePointType) data.get(i);
                    attemptInfoBean.setOwnPro(type.switchState );
                } else if(data.get(i).getItemType() == Constants.TYPE_BENPIN_RANGE) {
                    BenpinRange benpinRange = (BenpinRange) data.get(i);
                    attemptInfoBean.setCoverRange(benpinRange.coverRange);
                } else {
                    Brands item = (Brands) data.get(i);
                    ownBrandsBeans.add(new AttemptInfoBean.OwnBrandsBean(item.brandId, item.brandName, item.logoUrl, item.brandState));
                }
            }
            attemptInfoBean.setOwnBrands(ownBrandsBeans);

            //将要建立的竞品网点
            List<AttemptInfoBean.CompBrandsBean._$1Bean> daozhongListTemp = new ArrayList<>();
            List<AttemptInfoBean.CompBrandsBean._$2Bean> duanzhongListTemp = new ArrayList<>();
            List<AttemptInfoBean.CompBrandsBean._$3Bean> gaozhongListTemp = new ArrayList<>();
            // The competitor rows come from the adapter's itemList, the second list it was built
            // with, rather than from its data.
            List<MultiItemEntity> itemList = jingpinLatticePointAdapter.itemList;
            // Holds the state of the most recent header; brands are collected only while it is 2.
            // Starting at 0 skips any brand that comes before a header, and a header at 1 sends
            // all three competitor lists empty.
            int jingpinSwitchState = 0;
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i).getItemType() == Constants.TYPE_LEVEL_1) {
                    LatticePointType type = (LatticePointType) itemList.get(i);
                    attemptInfoBean.setCmpePro(type.switchState);
                    jingpinSwitchState = type.switchState;

                } else if (jingpinSwitchState == 2 && itemList.get(i).getItemType() == Constants.TYPE_BRANDS) {
                    Brands brands = (Brands) itemList.get(i);
                    // parentType 1 (自主), 2 (合资) and 3 (豪华) go back to the lists "1", "3" and "2"
                    // they were loaded from; any other value drops the brand.
                    if(brands.parentType == 1) {
                        daozhongListTemp.add(new AttemptInfoBean.CompBrandsBean._$1Bean(brands.brandId, brands.brandName, brands.logoUrl, brands.brandState));
                    }else if(brands.parentType == 3)  {
                        duanzhongListTemp.add(new AttemptInfoBean.CompBrandsBean._$2Bean(brands.brandId, brands.brandName, brands.logoUrl, brands.brandState));

                    }else if(brands.parentType == 2) {
                        gaozhongListTemp.add(new AttemptInfoBean.CompBrandsBean._$3Bean(brands.brandId, brands.brandName, brands.logoUrl, brands.brandState));
                    }
                }
            }
            // Arguments follow the order of the _$1Bean, _$2Bean and _$3Bean lists.
            AttemptInfoBean.CompBrandsBean compBrandsBean = new AttemptInfoBean.CompBrandsBean(daozhongListTemp, duanzhongListTemp, gaozhongListTemp);
            attemptInfoBean.setCompBrands(compBrandsBean);


            //推荐品牌及点位
            List<MultiItemEntity> tuiJianData = tuiJianDianWeiAdapter.data;
            List<AttemptInfoBean.RecommendBrandsBean> recommendBrandsBeans = new ArrayList<>();
            // The header gives the recommended-site state; every other row is cast to Brands and
            // copied with its brandState.
            for (int i = 0; i < tuiJianData.size(); i++) {
                if (tuiJianData.get(i).getItemType() == Constants.TYPE_LEVEL_1) {
                    LatticePointType type = (LatticePointType) tuiJianData.get(i);
                    attemptInfoBean.setRecommendSite(type.switchState );
                } else {
                    Brands item = (Brands) tuiJianData.get(i);
                    recommendBrandsBeans.add(new AttemptInfoBean.RecommendBrandsBean(item.brandId, item.brandName, item.logoUrl, item.brandState));
                }
            }
            attemptInfoBean.setRecommendBrands(recommendBrandsBeans);


            // The whole bean is sent; on success saveAttemptInfoSuccess closes the screen.
            mPresenter.saveAttemptInfo(Utils.getRequestBody(attemptInfoBean));

            LogUtils.e(GsonUtils.toJsonString(attemptInfoBean));
        }
    }

    @Override
    public void getAttemptInfoSuccess(AttemptInfoBean bean) {
        // Stored before anything else so that the save handler can use it.
        this.attemptInfoBean = bean;

        // In main-screen mode the PV list is requested for the city from the arguments, with the
        // loaded bean passed along.
        if(from.equals("MainActivity")) {
            Map<String,String> params = new HashMap<>();
            params.put("cityName",getArguments().getString("cityName"));
            mPresenter.getPvData(Utils.getRequestBody(params), bean);
        }

        // Listeners are cleared before restoring the saved values so that setting the switches
        // posts no events. The number is the switch type that is later handed to onCheckedChanged.
        svQcsq.setOnCheckedChangeListener(null,   1);
        svCgs.setOnCheckedChangeListener(null,  2);
        svEsc.setOnCheckedChangeListener(null,  3);
        svSysq.setOnCheckedChangeListener(null, 4);

        // Any stored value other than 1 turns the switch on.
        svQcsq.setSwitchChecked(bean.getCarBusinessCircle() != 1);
        svCgs.setSwitchChecked(bean.getCarManageOffice() != 1);
        svEsc.setSwitchChecked(bean.getUsedCarMarket()!= 1);
        svSysq.setSwitchChecked(bean.getBusinessCircle() != 1);

        // Only the main screen reattaches the listeners; in activity mode the switches are just
        // read back on save.
        if(from.equals("MainActivity")) {
            svQcsq.setOnCheckedChangeListener(this,   1);
            svCgs.setOnCheckedChangeListener(this,  2);
            svEsc.setOnCheckedChangeListener(this,  3);
            svSysq.setOnCheckedChangeListener(this, 4);
        }
    }

    @Override
    public void initBenpinWangdianDataSuccess(ArrayList<MultiItemEntity> listData) {
        rvBenpin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with its enclosing layout rather than
        // on its own.
        rvBenpin.setNestedScrollingEnabled(false);
        // listData must be non-empty and start with the header LatticePointType, since index 0 is
        // cast below.
        benpinLatticePointAdapter = new BenpinLatticePointAdapter(listData, from);
        rvBenpin.setAdapter(benpinLatticePointAdapter);

        // Opens the groups when the saved header state is not 1, so brand rows of an enabled
        // section show straight away.
        if(((LatticePointType)listData.get(0)).switchState != 1) {
            benpinLatticePointAdapter.expandAll();
        }
    }

    @Override
    public void initJingpinWangdianDataSuccess(ArrayList<MultiItemEntity> listData, ArrayList<MultiItemEntity> itemList) {
        rvJingpin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvJingpin.setNestedScrollingEnabled(false);
        // Both lists are passed in; the save handler later reads the second one back through
        // itemList.
        jingpinLatticePointAdapter = new JingpinLatticePointAdapter(listData, itemList, from);
        rvJingpin.setAdapter(jingpinLatticePointAdapter);

        if(((LatticePointType)listData.get(0)).switchState != 1) {
            jingpinLatticePointAdapter.expandAll();
        }
    }

    @Override
    public void initTuiJianDianWeiDataSuccess(ArrayList<MultiItemEntity> listData) {
        rvTj.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvTj.setNestedScrollingEnabled(false);
        tuiJianDianWeiAdapter = new TuiJianDianWeiAdapter(listData, from);
        rvTj.setAdapter(tuiJianDianWeiAdapter);

        if(((LatticePointType)listData.get(0)).switchState != 1) {
            tuiJianDianWeiAdapter.expandAll();
        }
    }

    @Override
    public void getPvDataSuccess(final ArrayList<MultiItemEntity> listData) {
        // Four-column grid, with the span of each row set by the lookup below.
        rvPv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvPv.setNestedScrollingEnabled(false);

        pvNumAdapter = new PvNumAdapter(listData, from);
        pvNumAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup(){
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // PV value rows take one column and every other row spans all four. For example, a
                // header followed by six PV rows lays out as the header line, then four values,
                // then two.
                return listData.get(position).getItemType() == Constants.TYPE_PV ?  1 : 4;
            }
        });
        rvPv.setAdapter(pvNumAdapter);

        // As with the other lists, index 0 must be the header; its state decides whether the PV
        // rows start expanded.
        if(((LatticePointType)listData.get(0)).switchState != 1) {
            pvNumAdapter.expandAll();
        }


        pvNumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on the header or footer rows are ignored, and clicking the PV row that is
                // already selected does nothing, so no duplicate event is posted.
                if(listData.get(position).getItemType() == Constants.TYPE_PV) {
                    if(pvNumAdapter.getSelectedPosition() != position) {
                        pvNumAdapter.setSelectedPosition(position);
                        if(from.equals("MainActivity")) {
                            // Only the PV bean's key is sent, tagged with this fragment's name.
                            EventBus.getDefault().post(new PvMessageEvent("AttemptDefaultFragment",((PvDataBean)listData.get(position)).getKey()));
                        }
                    }
                }
            }
        });

    }

    @Override
    public void saveAttemptInfoSuccess() {
        // Posts a refresh tagged with this fragment's name, then closes the host activity.
        EventBus.getDefault().post(new RefreshEvent("AttemptDefaultFragment"));
        mActivity.finish();
    }



    @Override
    public void onCheckedChanged(boolean isChecked, int switchType) {
        // Type codes 1 to 4 match those given in getAttemptInfoSuccess and map to the four setting
        // keys; any other code posts nothing.
        if(switchType == 1) {
            EventBus.getDefault().post(new SwitchStateEvent("carBusinessCircle", isChecked ? 2 : 1));
        }else if(switchType == 2) {
            EventBus.getDefault().post(new SwitchStateEvent("carManageOffice", isChecked ? 2 : 1));
        }else if(switchType == 3) {
            EventBus.getDefault().post(new SwitchStateEvent("usedCarMarket", isChecked ? 2 : 1));
        }else if(switchType == 4) {
            EventBus.getDefault().post(new SwitchStateEvent("businessCircle", isChecked ? 2 : 1));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attempt_default;
    }

}
