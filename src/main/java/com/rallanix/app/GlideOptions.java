package com.rallanix.app;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that {@link GlideRequests} stores.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
