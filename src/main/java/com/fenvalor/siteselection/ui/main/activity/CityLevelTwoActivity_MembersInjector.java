/*
 * Injects a CityLevelTwoPresenter into a CityLevelTwoActivity. It passes the provider's value to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter field.
 */
package com.fenvalor.siteselection.ui.main.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.main.CityLevelTwoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityLevelTwoActivity_MembersInjector
    implements MembersInjector<CityLevelTwoActivity> {
  private final Provider<CityLevelTwoPresenter> mPresenterProvider;

  public CityLevelTwoActivity_MembersInjector(
      Provider<CityLevelTwoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CityLevelTwoActivity> create(
      Provider<CityLevelTwoPresenter> mPresenterProvider) {
    return new CityLevelTwoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CityLevelTwoActivity instance) {
    // The provider is asked again on each injection, so whether activities share a presenter
    // depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
