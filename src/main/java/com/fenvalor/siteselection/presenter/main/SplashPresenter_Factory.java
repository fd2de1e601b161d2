/*
 * Dagger factory for SplashPresenter that holds a DataManager provider. Each get() pulls a
 * DataManager from it and builds a new presenter, so instances are never shared. create wraps a
 * provider in a factory, and newSplashPresenter builds one directly from a ready DataManager.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static SplashPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter(dataManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(dataManagerProvider);
  }

  public static SplashPresenter newSplashPresenter(DataManager dataManager) {
    return new SplashPresenter(dataManager);
  }
}
