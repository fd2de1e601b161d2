/*
 * Registers the app-wide Glide module; returning false here makes Glide skip modules declared in
 * the manifest.
 */
package com.fenvalor.siteselection.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * App全局配置
 */

@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
