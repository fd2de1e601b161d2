/*
 * Dagger module that hands the activity given at construction to the activity component, scoped so
 * each component returns that one object.
 */
package com.fenvalor.siteselection.di.module;

import android.app.Activity;

import com.fenvalor.siteselection.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * description:Activity的module，提供当前Activity
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
