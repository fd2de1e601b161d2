/*
 * Dagger injector for RootActivity that fills its presenter. It does not assign a field itself;
 * the assignment is delegated to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.fenvalor.siteselection.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<RootActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public RootActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<RootActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new RootActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(RootActivity<T> instance) {
    // Each injection asks the provider for a value before handing it to BaseActivity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
