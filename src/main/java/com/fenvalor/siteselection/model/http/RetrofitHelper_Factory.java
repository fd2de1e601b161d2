/*
 * Builds RetrofitHelper instances for the injector. The factory holds one provider for each API.
 * Each get() resolves both providers again and constructs a new RetrofitHelper, so whether helpers
 * share API objects depends on the providers. create wraps the providers, and newRetrofitHelper
 * builds a helper from API objects the caller already holds.
 */
package com.fenvalor.siteselection.model.http;

import com.fenvalor.siteselection.model.http.api.MainApi;
import com.fenvalor.siteselection.model.http.api.MyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<MainApi> mainApiProvider;
  private final Provider<MyApi> myApiProvider;

  public RetrofitHelper_Factory(Provider<MainApi> mainApiProvider, Provider<MyApi> myApiProvider) {
    this.mainApiProvider = mainApiProvider;
    this.myApiProvider = myApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    return provideInstance(mainApiProvider, myApiProvider);
  }

  public static RetrofitHelper provideInstance(Provider<MainApi> mainApiProvider, Provider<MyApi> myApiProvider) {
    return new RetrofitHelper(mainApiProvider.get(), myApiProvider.get());
  }

  public static RetrofitHelper_Factory create(Provider<MainApi> mainApiProvider, Provider<MyApi> myApiProvider) {
    return new RetrofitHelper_Factory(mainApiProvider, myApiProvider);
  }

  public static RetrofitHelper newRetrofitHelper(MainApi mainApi, MyApi myApi) {
    return new RetrofitHelper(mainApi, myApi);
  }
}
