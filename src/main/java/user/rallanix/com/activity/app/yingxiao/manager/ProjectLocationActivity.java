/*
 * Builds a text box and a confirm button in code, with no layout file. On confirm it returns the
 * entered text, trimmed, to the caller as the result. The result code is 104 rather than
 * RESULT_OK, so the caller must test for 104.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for the project's location; it goes back under "location" with result 104.
 */
public class ProjectLocationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etLocation = new EditText(this);
        etLocation.setHint("项目位置");
        Button btnOk = new Button(this);
        btnOk.setText("确定");
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is still returned, as an empty string. Leaving with back instead
                // gives RESULT_CANCELED and no data.
                setResult(104, new Intent().putExtra("location", etLocation.getText().toString().trim()));
                finish();
            }
        });
        layout.addView(etLocation);
        layout.addView(btnOk);
        setContentView(layout);
    }
}
