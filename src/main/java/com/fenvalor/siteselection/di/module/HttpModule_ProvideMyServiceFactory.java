/*
 * Supplies the MyApi service by resolving a Retrofit from its provider and passing it to
 * HttpModule.provideMyService. A null service is refused with a NullPointerException, so every
 * path through this factory either returns a service or throws.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.model.http.api.MyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyServiceFactory implements Factory<MyApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMyServiceFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MyApi provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is asked for a Retrofit again on every call; reuse depends on how that provider
    // is scoped.
    return proxyProvideMyService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMyServiceFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMyServiceFactory(module, retrofitProvider);
  }

  public static MyApi proxyProvideMyService(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMyService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
