/*
 * Declares the per-activity Dagger graph under ActivityScope. It depends on AppComponent for
 * application-level objects and uses ActivityModule for the Activity itself. getActivity exposes
 * that Activity. Each inject method lets one concrete activity class receive its members;
 * DaggerActivityComponent implements these by giving each activity a presenter.
 */
package com.fenvalor.siteselection.di.component;

import android.app.Activity;

import com.fenvalor.siteselection.di.module.ActivityModule;
import com.fenvalor.siteselection.di.scope.ActivityScope;
import com.fenvalor.siteselection.ui.main.activity.CityLevelTwoActivity;
import com.fenvalor.siteselection.ui.main.activity.DistrictActivity;
import com.fenvalor.siteselection.ui.main.activity.LatticePointListActivity;
import com.fenvalor.siteselection.ui.main.activity.LoginActivity;
import com.fenvalor.siteselection.ui.main.activity.MainActivity;
import com.fenvalor.siteselection.ui.main.activity.SelectCityActivity;
import com.fenvalor.siteselection.ui.main.activity.SplashActivity;
import com.fenvalor.siteselection.ui.my.activity.AttemptDefaultActivity;
import com.fenvalor.siteselection.ui.my.activity.FeedBackActivity;
import com.fenvalor.siteselection.ui.my.activity.ModifyPhoneActivity;
import com.fenvalor.siteselection.ui.my.activity.ModifyPwdActivity;
import com.fenvalor.siteselection.ui.my.activity.SettingActivity;

import dagger.Component;

/**
 * description:Activity的component
 */

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Under ActivityScope, this returns the same Activity object for the lifetime of one component
     * instance.
     */
    Activity getActivity();

    /**
     * Dagger needs one inject method per concrete class because it resolves member injection from
     * the declared parameter type. Passing a subclass to a supertype's method would leave the
     * subclass's own fields untouched.
     */
    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(SettingActivity activity);

    void inject(ModifyPwdActivity activity);

    void inject(ModifyPhoneActivity activity);

    void inject(SplashActivity activity);

    void inject(AttemptDefaultActivity activity);

    void inject(SelectCityActivity activity);

    void inject(CityLevelTwoActivity activity);

    void inject(DistrictActivity activity);

    void inject(LatticePointListActivity activity);

    void inject(FeedBackActivity activity);
}
