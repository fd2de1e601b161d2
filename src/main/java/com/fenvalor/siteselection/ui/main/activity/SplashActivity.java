/*
 * Splash screen that hands its loading layout to the presenter for an animation and leaves through
 * one of two exits: toMain opens the main screen and toLogin opens the login screen. Both exits
 * call finish, so pressing Back from the next screen does not return here.
 */
package com.fenvalor.siteselection.ui.main.activity;

import android.content.Intent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenvalor.siteselection.R;
import com.fenvalor.siteselection.base.BaseActivity;
import com.fenvalor.siteselection.base.contract.main.SplashContract;
import com.fenvalor.siteselection.presenter.main.SplashPresenter;

/**
 * des:启动界面
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.loading_bg_layout)
    LinearLayout loadingBgLayout;


    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mPresenter.initAnimation(loadingBgLayout);
    }

    @Override
    public void toMain() {
        MainActivity.startAction(this);
        finish();
    }

    @Override
    public void toLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
