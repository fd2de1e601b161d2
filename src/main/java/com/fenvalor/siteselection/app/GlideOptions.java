package com.fenvalor.siteselection.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type; GlideRequests keeps its default options in this type. The
 * module adds no options of its own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
