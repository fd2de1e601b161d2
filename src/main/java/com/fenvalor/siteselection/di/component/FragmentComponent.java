/*
 * Declares the fragment-level injection graph. It draws dependencies from AppComponent, supplies
 * its own objects through FragmentModule under FragmentScope, and lists the four fragment types
 * whose members can be injected.
 */
package com.fenvalor.siteselection.di.component;

import android.app.Activity;

import com.fenvalor.siteselection.di.module.FragmentModule;
import com.fenvalor.siteselection.di.scope.FragmentScope;
import com.fenvalor.siteselection.ui.main.fragment.CeJuPositionRecommendFragment;
import com.fenvalor.siteselection.ui.main.fragment.CeJuResultFragment;
import com.fenvalor.siteselection.ui.main.fragment.SearchFragment;
import com.fenvalor.siteselection.ui.my.fragment.AttemptDefaultFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Exposes the Activity that FragmentModule provides to this component.
     */
    Activity getActivity();

    void inject(AttemptDefaultFragment fragment);

    void inject(SearchFragment searchFragment);

    void inject(CeJuPositionRecommendFragment ceJuPositionRecommendFragment);

    void inject(CeJuResultFragment ceJuResultFragment);
}
