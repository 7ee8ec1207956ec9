// Stand-in for com.zhihu.android:matisse MediaStoreCompat (not served): starts the camera app for a photo written
// to a new file in the app's pictures folder; when no camera app is there nothing starts and the path stays null.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public class MediaStoreCompat {
    private String currentPhotoPath;
    private CaptureStrategy captureStrategy;

    public MediaStoreCompat(Activity activity) {
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Activity activity, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = file.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
