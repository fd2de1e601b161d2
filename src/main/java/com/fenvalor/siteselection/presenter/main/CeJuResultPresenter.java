/*
 * Presenter for the result screen that keeps the injected DataManager and declares no methods of
 * its own, so everything it does comes from RxPresenter.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.base.RxPresenter;
import com.fenvalor.siteselection.base.contract.main.CeJuResultContract;
import com.fenvalor.siteselection.model.DataManager;

import javax.inject.Inject;

public class CeJuResultPresenter extends RxPresenter<CeJuResultContract.View> implements CeJuResultContract.Presenter {
    private DataManager dataManager;

    @Inject
    public CeJuResultPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
