/*
 * Bridges to the system content picker. onCreate opens it, and onActivityResult copies each picked
 * picture into the cache directory and returns the resulting file paths to the caller. The extras
 * set by MultiImageSelector drive the multi flag, the limit and the starting list.
 */
package user.rallanix.com.ImageSelect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick pictures in the system picker, copies each into the app's cache and returns
 * the paths, after the ones already chosen, under "select_result" (at most max_select_count).
 */
public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the picker only on first creation. A recreated activity is still waiting on the
        // picker it already opened, so opening another would show it twice.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra("select_count_mode", false));
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancel or an empty reply, finishing without setResult leaves the caller with
        // RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        if (getIntent().getStringArrayListExtra("default_list") != null) {
            result.addAll(getIntent().getStringArrayListExtra("default_list"));
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // A multiple pick arrives as ClipData; a single pick arrives through getData.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra("max_select_count", 9);
        try {
            for (Uri uri : uris) {
                // The limit counts preselected paths too: with 2 paths in default_list and max 3,
                // only the first picked URI is copied and the rest are skipped.
                if (result.size() >= max) {
                    break;
                }
                // The millisecond time plus the current list size keeps names from colliding
                // within one batch; the third entry gets the suffix _2.jpg.
                File file = new File(getCacheDir(), System.currentTimeMillis() + "_" + result.size() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    // Drops the partly written copy, then rethrows so the outer handler abandons
                    // the whole batch.
                    file.delete();
                    throw e;
                }
                result.add(file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
