/*
 * Dagger factory for FeedBackPresenter. It stores a DataManager provider, and get() and
 * provideInstance build a new presenter from a freshly pulled DataManager on every call, while
 * newFeedBackPresenter takes one directly.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public FeedBackPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FeedBackPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static FeedBackPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new FeedBackPresenter(dataManagerProvider.get());
  }

  public static FeedBackPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new FeedBackPresenter_Factory(dataManagerProvider);
  }

  public static FeedBackPresenter newFeedBackPresenter(DataManager dataManager) {
    return new FeedBackPresenter(dataManager);
  }
}
