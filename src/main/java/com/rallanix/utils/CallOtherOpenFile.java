package com.rallanix.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 调用其他应用打开文件
 */
public class CallOtherOpenFile {

    /**
     * Offers the apps that open the file's MIME type, taken from its extension (any type when the
     * extension is unknown); an .apk thus goes to the installer.
     */
    public static void openFile(Context context, String filePath) {
        File file = new File(filePath);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        context.startActivity(Intent.createChooser(intent, "选择打开方式").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
