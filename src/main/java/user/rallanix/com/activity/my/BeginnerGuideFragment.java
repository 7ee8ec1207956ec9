/*
 * Shows the beginner help menu, whose seven rows each open AgreementActivity with a different
 * "flag" extra. ButterKnife binds the title and the rows from R.layout.fragment_beginner_guide.
 * The @OnClick annotation routes taps on all seven rows to onClick(View), so no listeners are set
 * by hand. The class extends BaseActivity and keeps no state of its own.
 */
package user.rallanix.com.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoLinearLayout;

import user.rallanix.com.R;
import user.rallanix.com.activity.other.AgreementActivity;
import user.rallanix.com.base.BaseActivity;

/**
 * 新手帮助
 */

public class BeginnerGuideFragment extends BaseActivity {

    /**
     * These fields are filled by ButterKnife binding. initView relies on title already being bound
     * when it sets the text.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_rallanix)
    AutoLinearLayout llRallanix;
    @BindView(R.id.ll_qiye)
    AutoLinearLayout llQiye;
    @BindView(R.id.ll_yingxiao)
    AutoLinearLayout llYingxiao;
    @BindView(R.id.ll_xiangmu)
    AutoLinearLayout llXiangmu;
    @BindView(R.id.ll_caigou)
    AutoLinearLayout llCaigou;
    @BindView(R.id.ll_ziyuan)
    AutoLinearLayout llZiyuan;
    @BindView(R.id.ll_tongji)
    AutoLinearLayout llTongji;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beginner_guide;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新手帮助");
    }


    /**
     * The id list in this annotation must match the switch cases below. A row missing from the
     * annotation never reaches this method, and a listed id with no case does nothing.
     */
    @OnClick({R.id.ll_rallanix, R.id.ll_qiye, R.id.ll_yingxiao, R.id.ll_xiangmu, R.id.ll_caigou, R.id.ll_ziyuan, R.id.ll_tongji})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case builds its own Intent to AgreementActivity, and only the flag value
            // differs; for example, the ll_caigou row sends purchase and the ll_tongji row sends
            // statisticalAnalysis.
            case R.id.ll_rallanix:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("flag", "rallanix");
                startActivity(intent);
                break;
            case R.id.ll_qiye:
                Intent intent1 = new Intent(this, AgreementActivity.class);
                intent1.putExtra("flag", "registerCompany");
                startActivity(intent1);
                break;
            case R.id.ll_yingxiao:
                Intent intent2 = new Intent(this, AgreementActivity.class);
                intent2.putExtra("flag", "marketing");
                startActivity(intent2);
                break;
            case R.id.ll_xiangmu:
                Intent intent3 = new Intent(this, AgreementActivity.class);
                intent3.putExtra("flag", "project");
                startActivity(intent3);
                break;
            case R.id.ll_caigou:
                Intent intent4 = new Intent(this, AgreementActivity.class);
                intent4.putExtra("flag", "purchase");
                startActivity(intent4);
                break;
            case R.id.ll_ziyuan:
                Intent intent5 = new Intent(this, AgreementActivity.class);
                intent5.putExtra("flag", "resources");
                startActivity(intent5);
                break;
            case R.id.ll_tongji:
                Intent intent6 = new Intent(this, AgreementActivity.class);
                intent6.putExtra("flag", "statisticalAnalysis");
                startActivity(intent6);
                break;
        }
    }
}
