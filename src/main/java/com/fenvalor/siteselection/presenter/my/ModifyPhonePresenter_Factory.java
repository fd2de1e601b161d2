/*
 * Dagger factory for ModifyPhonePresenter. get() delegates to provideInstance, which pulls a
 * DataManager from the stored provider and returns a new presenter on each call;
 * newModifyPhonePresenter builds one from a given DataManager.
 */
package com.fenvalor.siteselection.presenter.my;

import com.fenvalor.siteselection.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPhonePresenter_Factory implements Factory<ModifyPhonePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ModifyPhonePresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ModifyPhonePresenter get() {  
    return provideInstance(dataManagerProvider);
  }

  public static ModifyPhonePresenter provideInstance(Provider<DataManager> dataManagerProvider) {
    return new ModifyPhonePresenter(dataManagerProvider.get());
  }

  public static ModifyPhonePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ModifyPhonePresenter_Factory(dataManagerProvider);
  }

  public static ModifyPhonePresenter newModifyPhonePresenter(DataManager dataManager) {
    return new ModifyPhonePresenter(dataManager);
  }
}
