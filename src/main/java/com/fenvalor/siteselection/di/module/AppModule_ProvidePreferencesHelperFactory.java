/*
 * Produces a PreferencesHelper by taking an ImplPreferencesHelper from the given provider and
 * passing it to AppModule.providePreferencesHelper, rejecting a null result with
 * NullPointerException. get() delegates to the static provideInstance, which in turn uses the
 * proxy method, so every route ends in the same check.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.model.prefs.ImplPreferencesHelper;
import com.fenvalor.siteselection.model.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    this.module = module;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper provideInstance(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    // Each call asks the provider for an ImplPreferencesHelper and asks the module for a result.
    // DaggerAppComponent wraps this factory in DoubleCheck, so there this happens only once.
    return proxyProvidePreferencesHelper(module, implPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(
      AppModule module, Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(
      AppModule instance, ImplPreferencesHelper implPreferencesHelper) {
    return Preconditions.checkNotNull(
        instance.providePreferencesHelper(implPreferencesHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
