/*
 * Dagger members injector for CeJuPositionRecommendFragment. It holds a Provider for the
 * presenter, and on each injectMembers call it takes an instance from the Provider and sets it on
 * the fragment through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.fenvalor.siteselection.ui.main.fragment;

import com.fenvalor.siteselection.base.BaseFragment_MembersInjector;
import com.fenvalor.siteselection.presenter.main.CeJuPositionRecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CeJuPositionRecommendFragment_MembersInjector implements MembersInjector<CeJuPositionRecommendFragment> {
  private final Provider<CeJuPositionRecommendPresenter> mPresenterProvider;

  public CeJuPositionRecommendFragment_MembersInjector(
      Provider<CeJuPositionRecommendPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CeJuPositionRecommendFragment> create(
      Provider<CeJuPositionRecommendPresenter> mPresenterProvider) {

    return new CeJuPositionRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CeJuPositionRecommendFragment instance) {

      // Each injection calls get() once; whether this returns a fresh or shared presenter depends
      // on the Provider's binding.
      BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
