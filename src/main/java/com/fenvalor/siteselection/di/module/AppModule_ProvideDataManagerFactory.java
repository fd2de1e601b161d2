/*
 * Supplies a DataManager by resolving an HttpHelper and a PreferencesHelper from their providers
 * and passing both to AppModule.provideDataManager. get(), provideInstance and the proxy method
 * form one chain, so callers using the instance and callers using the static methods go through
 * the same null check.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.http.HttpHelper;
import com.fenvalor.siteselection.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<HttpHelper> httpHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.httpHelperProvider = httpHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, httpHelperProvider, preferencesHelperProvider);
  }

  public static DataManager provideInstance(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Both dependencies are fetched on every call. Whether they are new objects depends on the
    // providers passed to create; in DaggerAppComponent both are memoized.
    return proxyProvideDataManager(module, httpHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(
      AppModule module,
      Provider<HttpHelper> httpHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, preferencesHelperProvider);
  }

  public static DataManager proxyProvideDataManager(
      AppModule instance, HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
    // A null from the module method becomes a NullPointerException carrying this message, rather
    // than a null DataManager reaching callers.
    return Preconditions.checkNotNull(
        instance.provideDataManager(httpHelper, preferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
