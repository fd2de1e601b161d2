/*
 * Injects SelectCityActivity's presenter for Dagger. It keeps a provider, and on each injection it
 * asks that provider for a presenter and stores it into the activity's mPresenter through the base
 * activity's helper.
 */
package com.fenvalor.siteselection.ui.main.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.main.SelectCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
    private final Provider<SelectCityPresenter> mPresenterProvider;

    public SelectCityActivity_MembersInjector(Provider<SelectCityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectCityActivity> create(Provider<SelectCityPresenter> mPresenterProvider) {
        return new SelectCityActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectCityActivity instance) {
        // get() is called on every injection; whether the instance is shared depends on how the
        // provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
