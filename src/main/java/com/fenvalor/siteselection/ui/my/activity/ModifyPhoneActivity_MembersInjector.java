/*
 * Supplies a ModifyPhoneActivity with its presenter. The provider passed to the constructor or
 * create is kept. Each injectMembers call takes one presenter from it and stores it into the
 * activity through the base activity's injector.
 */
package com.fenvalor.siteselection.ui.my.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.my.ModifyPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneActivity_MembersInjector
    implements MembersInjector<ModifyPhoneActivity> {
  private final Provider<ModifyPhonePresenter> mPresenterProvider;

  public ModifyPhoneActivity_MembersInjector(Provider<ModifyPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPhoneActivity> create(
      Provider<ModifyPhonePresenter> mPresenterProvider) {
    return new ModifyPhoneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneActivity instance) {
    // The presenter is fetched from the provider at injection time, not when the injector is
    // built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
