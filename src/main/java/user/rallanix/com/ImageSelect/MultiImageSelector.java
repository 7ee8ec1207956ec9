/*
 * Builder for a picture-picking request. Each setter stores one option and returns this, so calls
 * can be chained. start packs count, the multi flag and the preselected paths into Intent extras
 * and launches MultiImageSelectorActivity for a result under the given request code.
 */
package user.rallanix.com.ImageSelect;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Starts the picture picker; the picked file paths come back under "select_result".
 */
public class MultiImageSelector {
    private boolean showCamera;
    /**
     * Upper limit on the paths handed back, counting any passed in through origin; 9 unless count
     * is called.
     */
    private int count = 9;
    private boolean multi;
    private ArrayList<String> origin;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        this.multi = true;
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> origin) {
        this.origin = origin;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", count);
        intent.putExtra("select_count_mode", multi);
        intent.putStringArrayListExtra("default_list", origin);
        activity.startActivityForResult(intent, requestCode);
    }
}
