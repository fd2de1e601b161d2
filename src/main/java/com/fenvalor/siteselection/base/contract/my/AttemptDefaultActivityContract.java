/*
 * Pairs an empty View, extending BaseView, with a Presenter bound to that View through
 * BasePresenter; neither interface adds any methods.
 */
package com.fenvalor.siteselection.base.contract.my;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;

/**
 * description: AttemptDefault contract
 */
public interface AttemptDefaultActivityContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
