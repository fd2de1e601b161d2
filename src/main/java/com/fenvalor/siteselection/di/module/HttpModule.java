/*
 * Dagger module for networking. One OkHttpClient adds the token header to each request,
 * createRetrofit builds two qualified Retrofit instances on that client, and both API interfaces
 * are created from the main one.
 */
package com.fenvalor.siteselection.di.module;

import com.blankj.utilcode.util.SPUtils;
import com.fenvalor.siteselection.BuildConfig;
import com.fenvalor.siteselection.di.qualifier.MainUrl;
import com.fenvalor.siteselection.di.qualifier.MyUrl;
import com.fenvalor.siteselection.model.http.api.MainApi;
import com.fenvalor.siteselection.model.http.api.MyApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: 网络请求的module，提供OkHttpClient、Retrofit和接口服务
 */
@Module
public class HttpModule {

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        // A singleton, so both Retrofit providers receive this same builder.
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    @MainUrl
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client);
    }

    @Singleton
    @Provides
    @MyUrl
    Retrofit provideMyRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client);
    }

    /**
     * Every request carries the token saved at sign-in in the "token" header.
     */
    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        // The token is read when each request is sent, not when the client is built, so a token
        // saved after sign-in applies to the next call. header replaces any token header the
        // request already had.
        builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("token", SPUtils.getInstance().getString("token"))
                .build()));
        return builder.build();
    }

    /**
     * MyApi shares the main Retrofit, as DaggerAppComponent wires it.
     */
    @Singleton
    @Provides
    MainApi provideMainService(@MainUrl Retrofit retrofit) {
        // Retrofit builds the interface implementation from its annotations; as a singleton it is
        // made only once.
        return retrofit.create(MainApi.class);
    }

    @Singleton
    @Provides
    MyApi provideMyService(@MainUrl Retrofit retrofit) {
        return retrofit.create(MyApi.class);
    }

    /**
     * The base URL comes from the "siteselection.url" system property, defaulting to
     * BuildConfig.URL; it must end with "/".
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The RxJava2 adapter lets API methods return Rx types, and the Gson converter turns JSON
        // bodies into Java objects.
        return builder
                .baseUrl(System.getProperty("siteselection.url", BuildConfig.URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
