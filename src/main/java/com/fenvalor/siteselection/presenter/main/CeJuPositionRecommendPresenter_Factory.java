/*
 * Dagger factory for CeJuPositionRecommendPresenter. get() and provideInstance pull a DataManager
 * from the provider on each call and construct a fresh presenter, so nothing is cached here.
 * create wraps a provider in a factory, and newCeJuPositionRecommendPresenter builds a presenter
 * directly from a DataManager already in hand.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CeJuPositionRecommendPresenter_Factory implements Factory<CeJuPositionRecommendPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CeJuPositionRecommendPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CeJuPositionRecommendPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CeJuPositionRecommendPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    // Each call asks the provider again, so the DataManager's scope decides whether presenters
    // share one instance.
    return new CeJuPositionRecommendPresenter(dataManagerProvider.get());
  }

  public static CeJuPositionRecommendPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new CeJuPositionRecommendPresenter_Factory(dataManagerProvider);
  }

  public static CeJuPositionRecommendPresenter newCeJuPositionRecommendPresenter(
      DataManager dataManager) {
    return new CeJuPositionRecommendPresenter(dataManager);
  }
}
