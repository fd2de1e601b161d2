/*
 * Dagger factory that builds AttemptDefaultActivityPresenter from a DataManager provider. get()
 * and provideInstance both construct a fresh presenter on every call.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptDefaultActivityPresenter_Factory implements Factory<AttemptDefaultActivityPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AttemptDefaultActivityPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AttemptDefaultActivityPresenter get() {  
    // Delegates to the static helper so that instance and static callers share one construction
    // path.
    return provideInstance(dataManagerProvider);
  }

  public static AttemptDefaultActivityPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new AttemptDefaultActivityPresenter(dataManagerProvider.get());
  }

  public static AttemptDefaultActivityPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AttemptDefaultActivityPresenter_Factory(dataManagerProvider);
  }

  /**
   * Bypasses the provider; the caller must supply the DataManager itself.
   */
  public static AttemptDefaultActivityPresenter newAttemptDefaultActivityPresenter(DataManager dataManager) {
    return new AttemptDefaultActivityPresenter(dataManager);
  }
}
