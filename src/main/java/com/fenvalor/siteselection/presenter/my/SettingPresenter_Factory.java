/*
 * Builds SettingPresenter instances for Dagger, taking the DataManager from the supplied provider.
 * get() delegates to provideInstance, so each call constructs a new presenter. create wraps a
 * provider, and newSettingPresenter is used when a DataManager is already in hand.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SettingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static SettingPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // The provider is asked again on every call, so any sharing of the DataManager depends on that
    // provider's scope.
    return new SettingPresenter(dataManagerProvider.get());
  }

  public static SettingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SettingPresenter_Factory(dataManagerProvider);
  }

  public static SettingPresenter newSettingPresenter(DataManager dataManager) {
    return new SettingPresenter(dataManager);
  }
}
