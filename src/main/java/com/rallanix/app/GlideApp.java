package com.rallanix.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * 入口，返回{@link GlideRequests}。
 * No AppGlideModule is in the build, so Glide.with() would not give a GlideRequests: this keeps
 * one application-wide GlideRequests, made by a retriever whose factory builds GlideRequests.
 */
public final class GlideApp {

    private static GlideRequests requests;

    private GlideApp() {
    }

    @NonNull
    public static synchronized GlideRequests with(@NonNull Context context) {
        if (requests == null) {
            requests = (GlideRequests) new RequestManagerRetriever(GlideRequests::new)
                    .get(context.getApplicationContext());
        }
        return requests;
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return with(view.getContext());
    }
}
