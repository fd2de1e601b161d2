/*
 * Declares the application-level Dagger graph built from AppModule and HttpModule. Dependent
 * components can see only the objects listed here as provision methods; DaggerActivityComponent,
 * for example, reaches DataManager solely through getDataManager().
 */
package com.fenvalor.siteselection.di.component;

import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.di.module.AppModule;
import com.fenvalor.siteselection.di.module.HttpModule;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.http.RetrofitHelper;
import com.fenvalor.siteselection.model.prefs.ImplPreferencesHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * description: App生命周期的component
 */
@Singleton //单例注解
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    MyApp getContext();  // 提供App的Context

    DataManager getDataManager(); //数据中心

    RetrofitHelper retrofitHelper();  //提供http的帮助类

    ImplPreferencesHelper preferencesHelper(); //提供sp的帮助类

}
