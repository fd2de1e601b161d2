/*
 * Supplies a second Retrofit instance through HttpModule.provideMyRetrofit, built from a
 * Retrofit.Builder and an OkHttpClient resolved from their providers. Control runs from get() to
 * provideInstance, which unwraps the providers, and then to proxyProvideMyRetrofit, which calls
 * the module and refuses a null result. Any of the three static or instance entry points gives the
 * same outcome.
 */
package com.fenvalor.siteselection.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMyRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return proxyProvideMyRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMyRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMyRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideMyRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // A null Retrofit from the module becomes a NullPointerException here, so no consumer of this
    // binding ever receives null.
    return Preconditions.checkNotNull(
        instance.provideMyRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
