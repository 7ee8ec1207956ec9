/*
 * Shows a review screen whose label depends on the "type" extra: "驳回" and "同意" become their reason
 * labels, and any other value is shown as given. The "shenhe" extra is stored when present.
 * Pressing commit shows a success toast and closes the screen without reading content.
 */
package user.rallanix.com.activity.app.project.activity.schedulemanagement;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;

public class ProgressReviewActivity extends BaseActivity {
    String type,shenhe;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.reason)
    TextView reason;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_review;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("进度审核");
        if(getIntent()!=null &&getIntent().getStringExtra("shenhe")!=null){
            shenhe=getIntent().getStringExtra("shenhe");
        }
        type = getIntent().getStringExtra("type");
        // The label is chosen by exact string match, so a missing type passes null to setText.
        if( "驳回".equals(type)){
            type ="驳回理由";
        }else if( "同意".equals(type)){
            type ="同意理由";
        }
        reason.setText(type);
    }

    @Override
    protected void onClick() {

    }

    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                toast("提交成功");
                finish();
                break;
        }
    }
}
