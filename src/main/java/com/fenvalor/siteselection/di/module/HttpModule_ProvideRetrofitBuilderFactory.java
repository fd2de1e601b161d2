/*
 * Dagger provider for the Retrofit.Builder. get goes through provideInstance and
 * proxyProvideRetrofitBuilder to HttpModule.provideRetrofitBuilder, and a null result throws
 * NullPointerException with the given message.
 */
package com.fenvalor.siteselection.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Dagger factory for the Retrofit.Builder given by HttpModule.provideRetrofitBuilder.
 */
public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call asks the module again, which returns a new builder; the single shared instance
    // comes from the component's singleton caching.
    return provideInstance(module);
  }

  public static Retrofit.Builder provideInstance(HttpModule module) {
    return proxyProvideRetrofitBuilder(module);
  }

  public static HttpModule_ProvideRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
