/*
 * Builds the OkHttpClient by taking an OkHttpClient.Builder from its provider and passing it to
 * HttpModule.provideClient. The static methods let callers do the same without a factory instance.
 * A null client from the module raises NullPointerException.
 */
package com.fenvalor.siteselection.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public HttpModule_ProvideClientFactory(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderProvider);
  }

  public static OkHttpClient provideInstance(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // In DaggerAppComponent the builder provider is memoized, so every client request there hands
    // the module the same Builder object.
    return proxyProvideClient(module, builderProvider.get());
  }

  public static HttpModule_ProvideClientFactory create(
      HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new HttpModule_ProvideClientFactory(module, builderProvider);
  }

  public static OkHttpClient proxyProvideClient(HttpModule instance, OkHttpClient.Builder builder) {
    return Preconditions.checkNotNull(
        instance.provideClient(builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
