/*
 * Lists eleven statistics entries, hides those whose permission id the current user lacks, and
 * opens the matching statistics screen when an entry is tapped. initData reads the shared
 * GlobalVariable.permissionsIdList. When that list is empty, it requests the permissions with a
 * callback that makes every entry visible again and reruns initData. Then each entry whose id (43
 * to 53) is not in the list is set GONE, and a null list hides nothing. Views come from the
 * @BindView fields, and taps are routed by the @OnClick method.
 */
package user.rallanix.com.activity.app.tongjifenxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import user.rallanix.com.R;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.utils.GlobalVariable;

/**
 * @function 统计分析
 */
public class ActivityStatisticalAnalysis extends BaseActivity {

    @BindView(R.id.rl_tongji_yuangong)
    RelativeLayout rlTongjiYuangong;//员工
    @BindView(R.id.rl_tongji_yingxiao)
    RelativeLayout rlTongjiYingxiao;//营销
    @BindView(R.id.rl_xiangmujingdu)
    RelativeLayout rlXiangmujingdu;//项目进度
    @BindView(R.id.rl_tongji_xiangmucailiao)
    RelativeLayout rlTongjiXiangmucailiao;//项目材料监控
    @BindView(R.id.rl_tongji_gongchengguanli)
    RelativeLayout rlTongjiGongchengguanli;//工程管理
    @BindView(R.id.rl_tongji_xiangmuguanli)
    RelativeLayout rlTongjiXiangmuguanli;//项目管理费用统计
    @BindView(R.id.rl_tongji_xiangmujingying)
    RelativeLayout rlTongjiXiangmujingying;//项目经营分析
    @BindView(R.id.rl_tongji_gongyingshang)
    RelativeLayout rlTongjiGongyingshang;//供应商
    @BindView(R.id.rl_tongji_zhengzhao)
    RelativeLayout rlTongjiZhengzhao;//证照
    @BindView(R.id.rl_tongji_yunying)
    RelativeLayout rlTongjiYunying;//运营
    @BindView(R.id.rl_tongji_zhuangtai)
    RelativeLayout rlTongjiZhuangtai;//状态
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        // The menu opens this screen directly: the user's permitted ids may not have come yet. Once
        // they come, the entries are shown again and those not permitted hidden.
        if (GlobalVariable.permissionsIdList != null && GlobalVariable.permissionsIdList.isEmpty()) {
            GlobalVariable.getPermission(new Runnable() {
                @Override
                public void run() {
                    // Every entry is reset to VISIBLE first, because the earlier pass with the
                    // empty list hid all of them, and the checks below only ever set GONE.
                    for (View v : new View[]{rlTongjiYingxiao, rlTongjiGongyingshang, rlTongjiYuangong, rlTongjiYunying, rlTongjiXiangmujingying,
                            rlTongjiXiangmucailiao, rlTongjiXiangmuguanli, rlTongjiGongchengguanli, rlXiangmujingdu, rlTongjiZhengzhao, rlTongjiZhuangtai}) {
                        v.setVisibility(View.VISIBLE);
                    }
                    // Rerunning initData applies the received ids. If the list is still empty on
                    // this rerun, the request is started again.
                    initData();
                }
            });
        }
        // This runs right after the request is started, without waiting for it. With an empty list
        // every contains check fails, so all eleven entries stay hidden until the callback shows
        // them again.
        if (GlobalVariable.permissionsIdList != null) {
            // Each id is checked on its own: a list holding only 45, for example, leaves just the
            // staff entry visible and hides the other ten.
            if (!GlobalVariable.permissionsIdList.contains(43)) {//营销统计
                rlTongjiYingxiao.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(44)) {//供应商统计
                rlTongjiGongyingshang.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(45)) {//员工统计
                rlTongjiYuangong.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(46)) {//运营统计
                rlTongjiYunying.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(47)) {//项目经营统计
                rlTongjiXiangmujingying.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(48)) {//项目材料统计
                rlTongjiXiangmucailiao.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(49)) {//项目管理费用统计
                rlTongjiXiangmuguanli.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(50)) {//工程管理统计
                rlTongjiGongchengguanli.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(51)) {//项目进度统计
                rlXiangmujingdu.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(52)) {//证照统计
                rlTongjiZhengzhao.setVisibility(View.GONE);

            }
            if (!GlobalVariable.permissionsIdList.contains(53)) {//项目状态统计
                rlTongjiZhuangtai.setVisibility(View.GONE);

            }
        }

    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every id named in the @BindView and @OnClick annotations,
        // since each entry is bound and hidden by id.
        return R.layout.activity_tongji_statisticalanalysis;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("统计分析");
    }

    @OnClick({R.id.rl_tongji_yuangong, R.id.rl_tongji_xiangmucailiao, R.id.rl_tongji_yingxiao, R.id.rl_tongji_xiangmuguanli, R.id.rl_tongji_xiangmujingying, R.id.rl_tongji_gongyingshang, R.id.rl_tongji_yunying, R.id.rl_tongji_gongchengguanli, R.id.rl_xiangmujingdu, R.id.rl_tongji_zhengzhao, R.id.rl_tongji_zhuangtai})
    public void onClick(View view) {
        // One Intent is built, and each case sets only its target class; no extras are added
        // before starting the screen.
        Intent intent = new Intent();
        // An id outside these cases matches nothing, and no screen is started.
        switch (view.getId()) {
            case R.id.rl_tongji_yuangong://员工统计
                // getApplicationContext supplies the package for the explicit component, while
                // startActivity is called on this activity.
                intent.setClass(getApplicationContext(), ActivityStaffManagement.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_xiangmucailiao://项目材料统计
                intent.setClass(getApplicationContext(), ActivityProjectMaterialsCost.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_yingxiao://营销统计
                intent.setClass(getApplicationContext(), ActivityMarketingStatistics2.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_xiangmuguanli://项目管理费用
                intent.setClass(getApplicationContext(), ActivityProjectManagementFee.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_xiangmujingying://项目经营
                intent.setClass(getApplicationContext(), ActivityProjectManagement.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_gongyingshang://供应商
                intent.setClass(getApplicationContext(), ActivitySupplierStatisticalAnalysis.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_yunying://运营
                intent.setClass(getApplicationContext(), ActivityOperationManagement.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_gongchengguanli://工程
                intent.setClass(getApplicationContext(), ActivityEngineeringManagement.class);
                startActivity(intent);
                break;
            case R.id.rl_xiangmujingdu://项目进度
                intent.setClass(getApplicationContext(), ActivityProjectSchedule.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_zhengzhao://证照
                intent.setClass(getApplicationContext(), ActivityCertificateUse.class);
                startActivity(intent);
                break;
            case R.id.rl_tongji_zhuangtai://状态
                intent.setClass(getApplicationContext(), ActivityProjectStatus.class);
                startActivity(intent);
                break;
        }
    }

}
