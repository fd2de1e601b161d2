/*
 * Dagger members injector for CeJuResultFragment. On each injectMembers call it takes a
 * CeJuResultPresenter from its Provider and sets it on the fragment through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import com.fenvalor.siteselection.base.BaseFragment_MembersInjector;
import com.fenvalor.siteselection.presenter.main.CeJuResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CeJuResultFragment_MembersInjector implements MembersInjector<CeJuResultFragment> {
  private final Provider<CeJuResultPresenter> mPresenterProvider;

  public CeJuResultFragment_MembersInjector(Provider<CeJuResultPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CeJuResultFragment> create(
      Provider<CeJuResultPresenter> mPresenterProvider) {

    return new CeJuResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CeJuResultFragment instance) {

      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
