/*
 * Defines the splash contract: the presenter animates a supplied LinearLayout, and the view
 * exposes toLogin and toMain, neither carrying data.
 */
package com.fenvalor.siteselection.base.contract.main;

import android.widget.LinearLayout;

import com.fenvalor.siteselection.base.BasePresenter;
import com.fenvalor.siteselection.base.BaseView;

public interface SplashContract {
    interface Presenter extends BasePresenter<View> {
        void initAnimation(LinearLayout linearLayout);
    }

    interface View extends BaseView{
        void toLogin();
        void toMain();
    }
}
