/*
 * Dagger factory for SelectCityPresenter. get() delegates to provideInstance, which asks the
 * provider for a DataManager and returns a new presenter on every call. create builds the factory
 * from a provider. newSelectCityPresenter constructs a presenter from a DataManager already
 * available to the caller.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SelectCityPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SelectCityPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SelectCityPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SelectCityPresenter(dataManagerProvider.get());
  }

  public static SelectCityPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SelectCityPresenter_Factory(dataManagerProvider);
  }

  public static SelectCityPresenter newSelectCityPresenter(DataManager dataManager) {
    return new SelectCityPresenter(dataManager);
  }
}
