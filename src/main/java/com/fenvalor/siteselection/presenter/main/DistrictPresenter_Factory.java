/*
 * Dagger factory for DistrictPresenter. get() delegates to provideInstance, which pulls a
 * DataManager from the provider and builds a new presenter each time. create wraps a provider in
 * the factory. newDistrictPresenter constructs a presenter from a DataManager supplied directly by
 * the caller.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DistrictPresenter_Factory implements Factory<DistrictPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public DistrictPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DistrictPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static DistrictPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new DistrictPresenter(dataManagerProvider.get());
  }

  public static DistrictPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new DistrictPresenter_Factory(dataManagerProvider);
  }

  public static DistrictPresenter newDistrictPresenter(DataManager dataManager) {
    return new DistrictPresenter(dataManager);
  }
}
