/*
 * Presenter for the AttemptDefaultActivityContract view that only stores the injected DataManager
 * and declares no methods of its own, so its behaviour is what RxPresenter supplies.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.my.AttemptDefaultActivityContract;
import com.fenvalor.siteselection.model.DataManager;

import javax.inject.Inject;

/**
 * 意向默认activity控制器
 *
 */

public class AttemptDefaultActivityPresenter extends RxPresenter<AttemptDefaultActivityContract.View> implements AttemptDefaultActivityContract.Presenter {
    private DataManager dataManager;

    @Inject
    public AttemptDefaultActivityPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
