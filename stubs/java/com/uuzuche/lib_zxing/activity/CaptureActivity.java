// Stand-in for the lib_zxing scan screen CaptureActivity (not served): no camera can be used here, so it closes at
// once with RESULT_CANCELED and no data.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
