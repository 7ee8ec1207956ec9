// Stand-in for com.zhihu.android:matisse Matisse (not served): picking opens the system image picker
// (ACTION_GET_CONTENT) for a result, and obtainItemsResult reads the picked uris back as Items.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.Set;

/**
 * The builder gets only the activity and the types; mediaTypeExclusive is dropped here, while the
 * library uses it to keep images and videos from being picked together.
 */
public class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    public static ArrayList<Item> obtainItemsResult(Intent data) {
        ArrayList<Item> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                items.add(item(data, clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            items.add(item(data, data.getData()));
        }
        return items;
    }

    private static Item item(Intent data, Uri uri) {
        return new Item(-1, data.getType() == null ? MimeType.JPEG.toString() : data.getType(), 0, 0, uri);
    }
}
