/*
 * Supplies a Retrofit instance to the dependency graph by pulling a Retrofit.Builder and an
 * OkHttpClient from their providers and handing both to HttpModule.provideMainRetrofit. get() goes
 * through provideInstance, which resolves the two providers, and then through
 * proxyProvideMainRetrofit, which rejects a null result. The static entry points let a caller that
 * already holds the module and its inputs skip creating the factory object.
 */
package com.fenvalor.siteselection.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMainRetrofitFactory(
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
    // The builder is fetched before the client, and each get() asks both providers again, so
    // whether instances are shared depends on those providers.
    return proxyProvideMainRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMainRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideMainRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideMainRetrofit(builder, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
