/*
 * Dagger module that gives the fragment component the fragment's host activity, read when the
 * provider is first asked.
 */
package com.fenvalor.siteselection.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.fenvalor.siteselection.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * description:Fragment的module，提供Fragment所在的Activity
 */
@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // This is null while the fragment is not attached, and the generated factory then throws.
        return fragment.getActivity();
    }
}
