/*
 * Implements AppComponent by wiring the application-wide objects into a chain of providers that is
 * set up in the constructor and resolved lazily on first request. The Builder collects an
 * AppModule, which is required, and an HttpModule, which gets a default. initialize then creates
 * each provider from the module factories and feeds earlier providers into later ones. The
 * DataManager sits at the end of that chain, reached through HttpHelper, the two API services, one
 * Retrofit and one OkHttpClient. Most links are wrapped in DoubleCheck, so each of them yields a
 * single instance per component.
 */
package com.fenvalor.siteselection.di.component;

import com.fenvalor.siteselection.app.MyApp;
import com.fenvalor.siteselection.di.module.AppModule;
import com.fenvalor.siteselection.di.module.AppModule_ProvideApplicationContextFactory;
import com.fenvalor.siteselection.di.module.AppModule_ProvideDataManagerFactory;
import com.fenvalor.siteselection.di.module.AppModule_ProvideHttpHelperFactory;
import com.fenvalor.siteselection.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.fenvalor.siteselection.di.module.HttpModule;
import com.fenvalor.siteselection.di.module.HttpModule_ProvideClientFactory;
import com.fenvalor.siteselection.di.module.HttpModule_ProvideMainRetrofitFactory;
import com.fenvalor.siteselection.di.module.HttpModule_ProvideMainServiceFactory;
import com.fenvalor.siteselection.di.module.HttpModule_ProvideMyServiceFactory;
import com.fenvalor.siteselection.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.fenvalor.siteselection.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.fenvalor.siteselection.model.DataManager;
import com.fenvalor.siteselection.model.http.HttpHelper;
import com.fenvalor.siteselection.model.http.RetrofitHelper;
import com.fenvalor.siteselection.model.http.RetrofitHelper_Factory;
import com.fenvalor.siteselection.model.http.api.MainApi;
import com.fenvalor.siteselection.model.http.api.MyApi;
import com.fenvalor.siteselection.model.prefs.ImplPreferencesHelper;
import com.fenvalor.siteselection.model.prefs.ImplPreferencesHelper_Factory;
import com.fenvalor.siteselection.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each DoubleCheck-wrapped field below caches the first value its factory returns and gives back
   * that same object on every later get() call for the life of this component.
   */
  private Provider<MyApp> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideMainRetrofitProvider;

  private Provider<MainApi> provideMainServiceProvider;

  private Provider<MyApi> provideMyServiceProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so every get() on it produces a fresh
   * RetrofitHelper. Only the memoized HttpHelper built from it keeps the first one.
   */
  private RetrofitHelper_Factory retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives provider fields that must already be set, so
   * moving a line above the one it depends on would pass null into that factory. No object is
   * built here; construction starts with the first get().
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
    // Both API service providers below receive this same memoized Retrofit, so MainApi and MyApi
    // share one Retrofit and therefore one OkHttpClient.
    this.provideMainRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMainRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
    this.provideMainServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMainServiceFactory.create(
                builder.httpModule, provideMainRetrofitProvider));
    this.provideMyServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMyServiceFactory.create(builder.httpModule, provideMainRetrofitProvider));
    this.retrofitHelperProvider =
        RetrofitHelper_Factory.create(provideMainServiceProvider, provideMyServiceProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideHttpHelperFactory.create(
                builder.appModule, retrofitHelperProvider));
    // The ImplPreferencesHelper factory is passed without DoubleCheck, but the outer DoubleCheck
    // means it is asked only once, on the first PreferencesHelper request.
    this.providePreferencesHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));
    // Example: the first getDataManager() runs the DataManager factory, which asks for an
    // HttpHelper (built from a RetrofitHelper over the two cached services) and a
    // PreferencesHelper. A second call returns the cached DataManager without touching any
    // factory.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule, provideHttpHelperProvider, providePreferencesHelperProvider));
  }

  @Override
  public MyApp getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    // Builds a new RetrofitHelper on each call, separate from the one held inside the cached
    // HttpHelper, although both use the same cached MainApi and MyApi.
    return new RetrofitHelper(provideMainServiceProvider.get(), provideMyServiceProvider.get());
  }

  @Override
  public ImplPreferencesHelper preferencesHelper() {
    // Returns a new ImplPreferencesHelper on every call rather than taking one from the
    // PreferencesHelper provider.
    return new ImplPreferencesHelper();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when no AppModule was supplied, whereas a missing
     * HttpModule is replaced by a default-constructed one.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null immediately through checkNotNull, so build() only ever sees a module that is
      // either unset or non-null.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
