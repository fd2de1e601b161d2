/*
 * Declares an empty presenter and view pair for CeJu results, so each carries only what
 * BasePresenter and BaseView define.
 */
package com.fenvalor.siteselection.base.contract.main;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;

public interface CeJuResultContract {

    interface Presenter extends BasePresenter<CeJuResultContract.View> {
    }

    interface View extends BaseView{

    }

}
