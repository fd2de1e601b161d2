/*
 * Dagger module for application-wide singletons. It binds HttpHelper and PreferencesHelper to the
 * implementations the graph supplies, and makes one DataManager from the two.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.http.HttpHelper;
import com.fenvalor.siteselection.model.http.RetrofitHelper;
import com.fenvalor.siteselection.model.prefs.ImplPreferencesHelper;
import com.fenvalor.siteselection.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * description: 提供App生命周期内的单例：Context、网络和SP的帮助类、DataManager
 */
@Module
public class AppModule {
    private final MyApp application;

    public AppModule(MyApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApp provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        return new DataManager(httpHelper, preferencesHelper);
    }
}
