package user.rallanix.com.activity.app;

import android.app.Activity;

import user.rallanix.com.activity.OldTest;

/** The older version's screens, opened from their leaves in the 办公 tab's section 资源、采购与监管（旧版）. */
public abstract class OldSectionTest extends OldTest {
    public static <A extends Activity> A old(String leaf) {
        return old("资源、采购与监管（旧版）", leaf);
    }
}
