/*
 * Injects a LatticePointListPresenter into a LatticePointListActivity. It passes the provider's
 * value to BaseActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter
 * field.
 */
package com.fenvalor.siteselection.ui.main.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.main.LatticePointListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LatticePointListActivity_MembersInjector
    implements MembersInjector<LatticePointListActivity> {
  private final Provider<LatticePointListPresenter> mPresenterProvider;

  public LatticePointListActivity_MembersInjector(
      Provider<LatticePointListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LatticePointListActivity> create(
      Provider<LatticePointListPresenter> mPresenterProvider) {
    return new LatticePointListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LatticePointListActivity instance) {
    // The provider is queried on every injection, so whether activities share a presenter depends
    // on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
