/*
 * Shows the activity_dialog layout; tapping ok closes all open activities through
 * SampleApplicationLike and starts MainActivity with the extras this activity was launched with.
 */
package com.rallanix.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.app.SampleApplicationLike;

public class DialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        final Activity activity = this;
        TextView ok = findViewById(R.id.ok);
        ok.setOnClickListener(v -> {
            SampleApplicationLike.finishAllActivity();
            // The captured activity lets the lambda read this screen's intent; getExtras() gives
            // null when there are no extras, and that null is passed on.
            SampleApplicationLike.startActivity(MainActivity.class, activity.getIntent().getExtras());
        });
    }
}
