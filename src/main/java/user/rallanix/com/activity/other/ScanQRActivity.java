package user.rallanix.com.activity.other;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * The QR code scanner.
 */
public class ScanQRActivity extends CaptureActivity {
}
