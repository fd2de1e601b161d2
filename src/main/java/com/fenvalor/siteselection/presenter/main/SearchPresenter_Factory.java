/*
 * Dagger factory for SearchPresenter. get() calls provideInstance, which pulls a DataManager from
 * the provider and builds a new presenter, so nothing is cached. create wraps a provider.
 * newSearchPresenter builds a presenter from a DataManager supplied by the caller.
 */
package com.fenvalor.siteselection.presenter.main;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SearchPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new SearchPresenter(dataManagerProvider.get());
  }

  public static SearchPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SearchPresenter_Factory(dataManagerProvider);
  }

  public static SearchPresenter newSearchPresenter(DataManager dataManager) {
    return new SearchPresenter(dataManager);
  }
}
