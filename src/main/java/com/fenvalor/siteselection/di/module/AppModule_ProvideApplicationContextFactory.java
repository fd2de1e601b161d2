/*
 * Adapts AppModule.provideApplicationContext to Factory<MyApp>. get() routes through the static
 * provideInstance and proxy methods, which call the module on each request and throw
 * NullPointerException if it returns null. Any caching comes from a caller wrapping this factory,
 * as DaggerAppComponent does with DoubleCheck.
 */
package com.fenvalor.siteselection.di.module;

import com.fenvalor.siteselection.app.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApp> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public MyApp get() {
        return provideInstance(this.module);
    }

    public static MyApp provideInstance(AppModule module) {
        return proxyProvideApplicationContext(module);
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    public static MyApp proxyProvideApplicationContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
