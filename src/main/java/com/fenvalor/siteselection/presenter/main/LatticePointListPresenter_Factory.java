/*
 * Dagger factory for LatticePointListPresenter. get() and provideInstance fetch a DataManager from
 * the provider and construct a fresh presenter on every call, holding no instance between calls.
 * create builds the factory around a provider. newLatticePointListPresenter makes a presenter from
 * a DataManager passed in directly.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatticePointListPresenter_Factory implements Factory<LatticePointListPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public LatticePointListPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public LatticePointListPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static LatticePointListPresenter provideInstance(
      Provider<DataManager> dataManagerProvider) {
    return new LatticePointListPresenter(dataManagerProvider.get());
  }

  public static LatticePointListPresenter_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new LatticePointListPresenter_Factory(dataManagerProvider);
  }

  public static LatticePointListPresenter newLatticePointListPresenter(DataManager dataManager) {
    return new LatticePointListPresenter(dataManager);
  }
}
