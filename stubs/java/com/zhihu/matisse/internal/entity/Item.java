// Stand-in for com.zhihu.android:matisse Item (not served): one picked or shot image.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

public class Item {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    public Item(long id, String mimeType, long size, long duration, Uri uri) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        this.uri = uri;
    }

    public Uri getContentUri() {
        return uri;
    }
}
