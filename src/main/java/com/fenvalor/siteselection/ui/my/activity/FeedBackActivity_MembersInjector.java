/*
 * Supplies FeedBackActivity with its presenter by taking one from the provider and passing it to
 * the base activity's injector. Each injectMembers call invokes get once, and the provider's scope
 * decides whether that presenter is new or shared.
 */
package com.fenvalor.siteselection.ui.my.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.my.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector
    implements MembersInjector<FeedBackActivity> {
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(Provider<FeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedBackActivity> create(
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // The presenter field belongs to the base activity, so its injector sets the field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
