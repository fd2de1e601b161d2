/*
 * Injects a DistrictPresenter into a DistrictActivity. It passes the provider's value to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter field.
 */
package com.fenvalor.siteselection.ui.main.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.main.DistrictPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistrictActivity_MembersInjector
    implements MembersInjector<DistrictActivity> {
  private final Provider<DistrictPresenter> mPresenterProvider;

  public DistrictActivity_MembersInjector(
      Provider<DistrictPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DistrictActivity> create(
      Provider<DistrictPresenter> mPresenterProvider) {
    return new DistrictActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DistrictActivity instance) {
    // The provider is queried on each injection, so whether activities share a presenter depends
    // on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
