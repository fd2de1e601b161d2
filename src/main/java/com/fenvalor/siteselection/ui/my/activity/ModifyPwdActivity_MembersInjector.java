/*
 * Fills ModifyPwdActivity's presenter field. The provider given to the constructor or create is
 * kept, and each injectMembers call takes a presenter from it and sets it on the given activity
 * through the base activity's injector.
 */
package com.fenvalor.siteselection.ui.my.activity;

import com.fenvalor.siteselection.base.BaseActivity_MembersInjector;
import com.fenvalor.siteselection.presenter.my.ModifyPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final Provider<ModifyPwdPresenter> mPresenterProvider;

  public ModifyPwdActivity_MembersInjector(Provider<ModifyPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwdActivity> create(
      Provider<ModifyPwdPresenter> mPresenterProvider) {
    return new ModifyPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    // The presenter comes from the provider when injection runs, not when the injector is created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
