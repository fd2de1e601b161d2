/*
 * Dagger factory for MainPresenter. provideInstance, which backs get(), asks the provider for a
 * DataManager and returns a new presenter every call. create wraps a provider, and
 * newMainPresenter constructs a presenter straight from a DataManager.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static MainPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new MainPresenter(dataManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(dataManagerProvider);
  }

  public static MainPresenter newMainPresenter(DataManager dataManager) {
    return new MainPresenter(dataManager);
  }
}
