package user.rallanix.com.test;

import user.rallanix.com.activity.other.ScanQRActivity;
import user.rallanix.com.widget.TitleBarView;

/**
 * The QR code scanner under a title bar, for trying it out.
 */
public class TestScanQRActivity extends ScanQRActivity {
    TitleBarView mTitleBarView;
}
