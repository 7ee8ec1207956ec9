package user.rallanix.com.activity.office.attendance;

import android.app.Activity;

/**
 * GPS check-post screen that the attendance menu opens; no file of the tree holds it, so it stands here empty.
 */
public class GPSChaGangActivity extends Activity {
}
