/*
 * Delegates Glide's setup callbacks to one MyAppGlideModule held for the life of this object. It
 * reports no manifest modules to exclude. It also supplies a factory lambda, so the retriever
 * builds GlideRequests in place of plain RequestManagers.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.fenvalor.siteselection.app.GlideRequests;
import com.fenvalor.siteselection.app.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written as Glide's annotation processor would for MyAppGlideModule: Glide loads this class by
 * name, applies the app module through it and builds every RequestManager as GlideRequests.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once with this object; all three delegating calls reach this same instance.
     */
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no manifest-declared module is skipped; whether manifests are read at
        // all depends on isManifestParsingEnabled.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // RequestManagerRetriever calls this for each new manager, which is what lets
        // GlideApp.with cast its result to GlideRequests.
        return (glide, lifecycle, treeNode, context) -> new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
