package com.fenvalor.siteselection.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for Glide in this app: with the app module registered, Glide hands out
 * GlideRequests, so the cast holds.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Throws ClassCastException if Glide was set up without this app's generated module.
        return (GlideRequests) Glide.with(context);
    }
}
