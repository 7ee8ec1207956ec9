package user.rallanix.com.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the chat screens: a layout's back view calls back(View).
 */
public class HXBaseActivity extends AppCompatActivity {
    public void back(View view) {
        finish();
    }
}
