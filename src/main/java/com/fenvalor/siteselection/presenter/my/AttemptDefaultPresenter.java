/*
 * Loads the attempt info for the default page, turns it into header-and-children lists for the
 * view, and also saves that info and loads PV data. A successful getAttemptInfo first passes the
 * raw bean to the view, then calls three private builders in a fixed order:
 * initBenpinWangdianData, initJingpinWangdianData, initTuiJianDianWeiData. Each builder puts one
 * LatticePointType header, holding its entries as sub-items, into a new single-element list.
 * getPvData needs the AttemptInfoBean from that earlier load to fill its header count.
 */
package com.fenvalor.siteselection.presenter.my;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.my.AttemptDefaultContract;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.bean.my.AttemptInfoBean;
import com.fenvalor.siteselection.model.bean.my.BenpinRange;
import com.fenvalor.siteselection.model.bean.my.Brands;
import com.fenvalor.siteselection.model.bean.my.BrandsType;
import com.fenvalor.siteselection.model.bean.my.CheckAllBean;
import com.fenvalor.siteselection.model.bean.my.LatticePointType;
import com.fenvalor.siteselection.model.bean.my.PvDataBean;
import com.fenvalor.siteselection.model.bean.my.PvRange;
import com.fenvalor.siteselection.model.http.response.ResponseEmptyBody;
import com.fenvalor.siteselection.util.RxUtil;
import com.fenvalor.siteselection.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 意向默认页控制器
 *
 */

public class AttemptDefaultPresenter extends RxPresenter<AttemptDefaultContract.View> implements AttemptDefaultContract.Presenter {

    /**
     * Source of the three network calls in this presenter; set once by injection.
     */
    private DataManager dataManager;

    @Inject
    public AttemptDefaultPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void getAttemptInfo(RequestBody requestBody) {
        addSubscribe(dataManager.fetchAttemptInfo(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AttemptInfoBean>(mView) {
                    @Override
                    public void onNext(AttemptInfoBean attemptInfoBean) {
                        // The view gets the raw bean before any list is built, so its own handling
                        // runs ahead of the three init callbacks.
                        mView.getAttemptInfoSuccess(attemptInfoBean);
                        // The view callbacks arrive in this call order; the first and last
                        // builders skip their callback when their brand list is null.
                        initBenpinWangdianData(attemptInfoBean);
                        initJingpinWangdianData(attemptInfoBean);
                        initTuiJianDianWeiData(attemptInfoBean);
                    }
                }));
    }

    @Override
    public void saveAttemptInfo(RequestBody requestBody) {
        // Unlike the two fetches, this call is not composed with RxUtil.handleResult, so onNext
        // reads the code and message from ResponseEmptyBody itself.
        addSubscribe(dataManager.fetchSaveAttemptInfo(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ResponseEmptyBody>(mView) {
                    @Override
                    public void onNext(ResponseEmptyBody entity) {
                        if (entity != null) {
                            // Only code 200 counts as success, but the server message is toasted
                            // for every non-null response, failures included.
                            if (entity.getCode() == 200) {
                                mView.saveAttemptInfoSuccess();
                            }
                            ToastUtils.showShort(entity.getMessage());
                        } else {
                            // A null body falls back to the generic error_get_data string.
                            ToastUtils.showShort(R.string.error_get_data);
                        }
                    }
                }));
    }

    @Override
    public void getPvData(RequestBody requestBody, final AttemptInfoBean attemptInfoBean) {
        addSubscribe(dataManager.fetchPvData(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<PvDataBean>>(mView) {
                    @Override
                    public void onNext(List<PvDataBean> pvDataBeanList) {
                        // An empty result leaves the view untouched: no header is built and
                        // getPvDataSuccess is not called.
                        if (pvDataBeanList.size() > 0) {
                            ArrayList<MultiItemEntity> list = new ArrayList<>();
                            LatticePointType type = new LatticePointType("PV数", R.drawable.pvs, attemptInfoBean.getPv());
                            for (PvDataBean pvDataBean:pvDataBeanList) {
                                type.addSubItem(pvDataBean);
                            }
                            // A PvRange item always follows the PV entries, so three beans give a
                            // header with four sub-items, the range item last.
                            type.addSubItem(new PvRange(1));
                            list.add(type);
                            mView.getPvDataSuccess(list);
                        }
                    }
                }));
    }

    /**
     * 初始化本品网点数据
     */
    private void initBenpinWangdianData(AttemptInfoBean attemptInfoBean) {
        // A null bean builds nothing, and a null own-brands list also skips the callback; an empty
        // list still sends a header whose only sub-item is the range item.
        if (attemptInfoBean != null) {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            LatticePointType type = new LatticePointType("本品网点", R.drawable.bpwd, attemptInfoBean.getOwnPro());
            List<AttemptInfoBean.OwnBrandsBean> ownBrands = attemptInfoBean.getOwnBrands();
            if (ownBrands != null) {
                for (AttemptInfoBean.OwnBrandsBean ownBrandsBean : ownBrands) {
                    // The last Brands argument is 0 here and in the recommended builder, while
                    // competitor brands get 1, 2 or 3 by group.
                    Brands brands = new Brands(ownBrandsBean.getBrandId(), ownBrandsBean.getBrandName(),
                            ownBrandsBean.getLogoUrl(), ownBrandsBean.getBrandState(), 0);
                    type.addSubItem(brands);
                }
                // The cover-range item goes after all brands: two own brands give a header with
                // three sub-items.
                type.addSubItem(new BenpinRange(attemptInfoBean.getCoverRange()));
                list.add(type);
                mView.initBenpinWangdianDataSuccess(list);
            }
        }
    }

    /**
     * 初始化推荐点位数据
     */
    private void initTuiJianDianWeiData(AttemptInfoBean attemptInfoBean) {
        if (attemptInfoBean != null) {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            LatticePointType type = new LatticePointType("推荐点位", R.drawable.tjdw, attemptInfoBean.getRecommendSite());
            List<AttemptInfoBean.RecommendBrandsBean> recommendBrands = attemptInfoBean.getRecommendBrands();
            // Same shape as initBenpinWangdianData but with no trailing range item, so the
            // header's sub-items are exactly the recommended brands.
            if (recommendBrands != null) {
                for (AttemptInfoBean.RecommendBrandsBean recommendBrandsBean : recommendBrands) {
                    Brands brands = new Brands(recommendBrandsBean.getBrandId(), recommendBrandsBean.getBrandName(),
                            recommendBrandsBean.getLogoUrl(), recommendBrandsBean.getBrandState(), 0);
                    type.addSubItem(brands);
                }
                list.add(type);
                mView.initTuiJianDianWeiDataSuccess(list);
            }
        }
    }

    /**
     * 初始化竞品网点数据
     */
    private void initJingpinWangdianData(AttemptInfoBean attemptInfoBean) {
        if (attemptInfoBean != null) {
            ArrayList<MultiItemEntity> list = new ArrayList<>();
            // brandslist is a flat companion to the tree: the header first, then every competitor
            // Brands in group order, with no group or check-all entries.
            ArrayList<MultiItemEntity> brandslist = new ArrayList<>();
            LatticePointType type = new LatticePointType("竞品网点", R.drawable.jpwd, attemptInfoBean.getCmpePro());
            brandslist.add(type);
            // compBrands and its three lists are iterated without null checks, so the bean must
            // carry all of them.
            AttemptInfoBean.CompBrandsBean compBrands = attemptInfoBean.getCompBrands();
            // Each pass builds one group, giving the fixed order 自主, 合资, 豪华, filled from get_$1,
            // get_$3 and get_$2 respectively.
            for (int i = 0; i < 3; i++) {
                if (i == 0) {
                    BrandsType brandsType = new BrandsType("自主");
                    // Starts at 2 and drops to 1 once any brand in the group has state 1: states
                    // 2, 1, 2 give 1, while all 2s or an empty group keep 2.
                    int totalBrandState = 2;
                    for (AttemptInfoBean.CompBrandsBean._$1Bean _$1Bean : compBrands.get_$1()) {
                        Brands brands = new Brands(_$1Bean.getBrandId(), _$1Bean.getBrandName(),
                                _$1Bean.getLogoUrl(), _$1Bean.getBrandState(), 1);
                        brandsType.addSubItem(brands);
                        brandslist.add(brands);
                        if (_$1Bean.getBrandState() == 1) {
                            totalBrandState = 1;
                        }
                    }
                    // The first CheckAllBean argument is the same number as the last Brands
                    // argument in this group; adding it at index 0 puts it ahead of the brands
                    // already added.
                    CheckAllBean checkAllBean = new CheckAllBean(1, "一键全选", totalBrandState);
                    brandsType.addSubItem(0, checkAllBean);
                    type.addSubItem(brandsType);
                } else if (i == 1) {
                    BrandsType brandsType = new BrandsType("合资");
                    int totalBrandState = 2;
                    for (AttemptInfoBean.CompBrandsBean._$3Bean _$3Bean : compBrands.get_$3()) {
                        Brands brands = new Brands(_$3Bean.getBrandId(), _$3Bean.getBrandName(),
                                _$3Bean.getLogoUrl(), _$3Bean.getBrandState(), 2);
                        brandsType.addSubItem(brands);
                        brandslist.add(brands);
                        if (_$3Bean.getBrandState() == 1) {
                            totalBrandState = 1;
                        }
                    }
                    // Same pattern as the first group, with 2 as both the Brands and CheckAllBean
                    // number.
                    CheckAllBean checkAllBean = new CheckAllBean(2, "一键全选", totalBrandState);
                    brandsType.addSubItem(0, checkAllBean);
                    type.addSubItem(brandsType);
                } else if (i == 2) {
                    BrandsType brandsType = new BrandsType("豪华");
                    int totalBrandState = 2;
                    for (AttemptInfoBean.CompBrandsBean._$2Bean _$2Bean : compBrands.get_$2()) {
                        Brands brands = new Brands(_$2Bean.getBrandId(), _$2Bean.getBrandName(),
                                _$2Bean.getLogoUrl(), _$2Bean.getBrandState(), 3);
                        brandsType.addSubItem(brands);
                        brandslist.add(brands);
                        if (_$2Bean.getBrandState() == 1) {
                            totalBrandState = 1;
                        }
                    }
                    // Third group, numbered 3 in both places.
                    CheckAllBean checkAllBean = new CheckAllBean(3, "一键全选", totalBrandState);
                    brandsType.addSubItem(0, checkAllBean);
                    type.addSubItem(brandsType);
                }
            }
            list.add(type);
            // The view gets both the one-header tree and the flat brandslist; the header object
            // appears in both.
            mView.initJingpinWangdianDataSuccess(list, brandslist);
        }
    }
}
