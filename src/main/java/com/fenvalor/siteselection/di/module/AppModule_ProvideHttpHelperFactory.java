/*
 * Turns the RetrofitHelper from its provider into an HttpHelper by calling
 * AppModule.provideHttpHelper. A null result is rejected by checkNotNull with a
 * NullPointerException. The static create, provideInstance and proxy methods let callers build or
 * use the same path without holding a factory instance.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.model.http.HttpHelper;
import com.fenvalor.siteselection.model.http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.module = module;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    return provideInstance(module, retrofitHelperProvider);
  }

  public static HttpHelper provideInstance(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    // Pulls a RetrofitHelper on each call. This factory keeps nothing between calls, so repeated
    // get() calls also call the module again.
    return proxyProvideHttpHelper(module, retrofitHelperProvider.get());
  }

  public static AppModule_ProvideHttpHelperFactory create(
      AppModule module, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }

  public static HttpHelper proxyProvideHttpHelper(AppModule instance, RetrofitHelper retrofitHelper) {
    return Preconditions.checkNotNull(
        instance.provideHttpHelper(retrofitHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
