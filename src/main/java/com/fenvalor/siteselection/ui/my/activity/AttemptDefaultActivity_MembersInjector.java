/*
 * Supplies AttemptDefaultActivity with its presenter by asking the provider for one and handing it
 * to the base activity's injector, which sets the field. Each injectMembers call invokes the
 * provider's get once. Whether this yields a new presenter or a shared one depends on the
 * provider's scope.
 */
package com.fenvalor.siteselection.ui.my.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.my.AttemptDefaultActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttemptDefaultActivity_MembersInjector
    implements MembersInjector<AttemptDefaultActivity> {
  /**
   * The provider is fixed at construction and reused for every activity this injector fills.
   */
  private final Provider<AttemptDefaultActivityPresenter> mPresenterProvider;

  public AttemptDefaultActivity_MembersInjector(
      Provider<AttemptDefaultActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttemptDefaultActivity> create(
      Provider<AttemptDefaultActivityPresenter> mPresenterProvider) {
    return new AttemptDefaultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttemptDefaultActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
