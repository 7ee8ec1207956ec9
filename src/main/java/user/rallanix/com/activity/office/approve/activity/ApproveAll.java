/*
 * Shows a screen titled "全部审批" whose back control finishes it and whose single approve_item opens
 * ApproveDetial.
 */
package user.rallanix.com.activity.office.approve.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import user.rallanix.com.R;

public class ApproveAll extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_all);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApproveAll.this.finish();
            }
        });
        ((TextView)findViewById(R.id.title)).setText("全部审批");
        findViewById(R.id.approve_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are added, so ApproveDetial reads id 0 and skips its detail request.
                Intent it = new Intent(ApproveAll.this,ApproveDetial.class);
                startActivity(it);
            }
        });
    }
}
