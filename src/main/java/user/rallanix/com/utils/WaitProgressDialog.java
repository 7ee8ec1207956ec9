package user.rallanix.com.utils;

import android.content.Context;

import com.rallanix.widget.dialog.LoadingDialog;

/**
 * The old classes' wait dialog: the app's loading dialog.
 */
public class WaitProgressDialog extends LoadingDialog {
    public WaitProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
