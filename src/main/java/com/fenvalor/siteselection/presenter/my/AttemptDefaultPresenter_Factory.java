/*
 * Dagger factory for AttemptDefaultPresenter that keeps a DataManager provider. get() calls
 * provideInstance, which pulls a DataManager and builds a new presenter each time;
 * newAttemptDefaultPresenter does the same from a DataManager the caller already holds.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptDefaultPresenter_Factory implements Factory<AttemptDefaultPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AttemptDefaultPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttemptDefaultPresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static AttemptDefaultPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AttemptDefaultPresenter(dataManagerProvider.get());
  }

  public static AttemptDefaultPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AttemptDefaultPresenter_Factory(dataManagerProvider);
  }

  public static AttemptDefaultPresenter newAttemptDefaultPresenter(DataManager dataManager) {
    return new AttemptDefaultPresenter(dataManager);
  }
}
