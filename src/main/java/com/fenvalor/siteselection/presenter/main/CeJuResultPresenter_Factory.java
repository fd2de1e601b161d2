/*
 * Dagger factory for CeJuResultPresenter. get() delegates to provideInstance, which takes a
 * DataManager from the provider and builds a new presenter each time with no caching. create makes
 * the factory from a provider. newCeJuResultPresenter constructs a presenter from a ready
 * DataManager without going through a provider.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CeJuResultPresenter_Factory implements Factory<CeJuResultPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CeJuResultPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CeJuResultPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static CeJuResultPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new CeJuResultPresenter(dataManagerProvider.get());
  }

  public static CeJuResultPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CeJuResultPresenter_Factory(dataManagerProvider);
  }

  public static CeJuResultPresenter newCeJuResultPresenter(DataManager dataManager) {
    return new CeJuResultPresenter(dataManager);
  }
}
