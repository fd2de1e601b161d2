/*
 * Supplies the MainApi service by taking a Retrofit from its provider and passing it to
 * HttpModule.provideMainService. get(), provideInstance and proxyProvideMainService form a chain
 * in which each step resolves one more input, so the same null rule holds whichever entry point is
 * used.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.model.http.api.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainServiceFactory implements Factory<MainApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMainServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MainApi provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideMainService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMainServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMainServiceFactory(module, retrofitProvider);
  }

  public static MainApi proxyProvideMainService(HttpModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing service fails at injection time instead of at first use.
    return Preconditions.checkNotNull(
        instance.provideMainService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
