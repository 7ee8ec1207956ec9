// Stand-in for the lib_zxing scan screen CaptureActivity (not served): no camera can be used here, so the "scanned"
// text is the text on the clipboard. It is handed back as the library does (result_type 1, result_string); with no
// text the screen closes with RESULT_CANCELED and no data.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        CharSequence text = clipboard != null && clipboard.hasPrimaryClip()
                ? clipboard.getPrimaryClip().getItemAt(0).getText() : null;
        if (text == null || text.length() == 0) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle result = new Bundle();
            result.putInt("result_type", 1);
            result.putString("result_string", text.toString());
            setResult(RESULT_OK, new Intent().putExtras(result));
        }
        finish();
    }
}
