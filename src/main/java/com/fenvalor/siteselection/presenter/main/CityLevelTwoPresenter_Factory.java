/*
 * Dagger factory for CityLevelTwoPresenter. get() and provideInstance request a DataManager from
 * the provider and return a new presenter on every call. create wraps the provider, and
 * newCityLevelTwoPresenter builds a presenter from a DataManager the caller already holds. No
 * instance is kept between calls.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityLevelTwoPresenter_Factory implements Factory<CityLevelTwoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CityLevelTwoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CityLevelTwoPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CityLevelTwoPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CityLevelTwoPresenter(dataManagerProvider.get());
  }

  public static CityLevelTwoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CityLevelTwoPresenter_Factory(dataManagerProvider);
  }

  public static CityLevelTwoPresenter newCityLevelTwoPresenter(DataManager dataManager) {
    return new CityLevelTwoPresenter(dataManager);
  }
}
