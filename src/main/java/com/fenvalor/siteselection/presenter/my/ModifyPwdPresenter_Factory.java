/*
 * Builds ModifyPwdPresenter instances for Dagger, taking the DataManager from the supplied
 * provider. get() delegates to provideInstance, so each call constructs a new presenter. create
 * wraps a provider, and newModifyPwdPresenter is used when a DataManager is already in hand.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPwdPresenter_Factory implements Factory<ModifyPwdPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ModifyPwdPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ModifyPwdPresenter get() {
    return provideInstance(dataManagerProvider);
  }

  public static ModifyPwdPresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    // The provider is queried on every call, so whether presenters share one DataManager is
    // decided by that provider's scope, not here.
    return new ModifyPwdPresenter(dataManagerProvider.get());
  }

  public static ModifyPwdPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ModifyPwdPresenter_Factory(dataManagerProvider);
  }

  public static ModifyPwdPresenter newModifyPwdPresenter(DataManager dataManager) {
    return new ModifyPwdPresenter(dataManager);
  }
}
