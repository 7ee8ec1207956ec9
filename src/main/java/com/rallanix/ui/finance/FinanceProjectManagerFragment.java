/*
 * Shows a hub for one project passed in by the launching intent. It has two grids: nine project
 * tiles in one and two finance tiles (credit material and money-use material) in the other, and
 * both send their clicks to this fragment. initParams stores the project, init builds both grids
 * and fills the header, and onGridItemClick routes each tile to its screen. When no project was
 * passed, the header asks the user to pick one and every tile click only shows a toast.
 */
package com.rallanix.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Module;
import com.rallanix.bean.Project;
import com.rallanix.module.saas.projectmanage.attendance.AttendanceInfoActivity;
import com.rallanix.module.saas.projectmanage.cost.CostActivity;
import com.rallanix.module.saas.projectmanage.datainfo.DataManagerActivity;
import com.rallanix.module.saas.projectmanage.linkman.LinkManListActivity;
import com.rallanix.module.saas.projectmanage.materialinfo.MaterialInfoActivity;
import com.rallanix.module.saas.projectmanage.projectdetail.ProjectDetailActivity;
import com.rallanix.module.saas.projectmanage.projectlog.ProjectLogListActivity;
import com.rallanix.module.saas.projectmanage.projectsafe.ProjectSafeInfoActivity;
import com.rallanix.module.saas.projectmanage.subpackage.SubPackageInfoActivity;
import com.rallanix.ui.finance.owner.data.CreditDataActivity;
import com.rallanix.ui.finance.owner.data.UseMoneyDataActivity;
import com.rallanix.ui.oa.purchase.contract.ContractActivity;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.GridLayout;

import java.util.ArrayList;

public class FinanceProjectManagerFragment extends BaseMvpFragment implements GridLayout.OnGirdItemClickListener {
    /**
     * Finance grid, injected by ButterKnife, while init looks up the project grid by id.
     */
    @BindView(R.id.gl_1)
    GridLayout gl1;
    public static final int CODE_SELECT_PROJECT = 2000;
    /**
     * Project from the intent extra "data". It stays null when the extra is absent, which leaves
     * the screen in its prompt-only state.
     */
    private Project project;
    private static final int TAG_DELETE_PROJECT = 100;

    /***
     * 项目名称
     **/
    private TextView title;
    /**
     * Subtitle view, hidden whether or not a project is set.
     */
    private TextView subTitle;

    public static final String TAG = "FinanceProjectManagerFragment";

    @Override
    protected void initParams(Intent bundle) {
        super.initParams(bundle);
        // getParcelableExtra returns null when no "data" extra exists, so project may be null from
        // here on.
        project = bundle.getParcelableExtra("data");
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        view.findViewById(R.id.image_back).setVisibility(View.VISIBLE);
        view.findViewById(R.id.image_back).setOnClickListener(view1 -> finish());
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.subtitle);
        // Must run after title and subTitle are assigned above; calling it earlier would
        // dereference null views.
        updateProject(project);
        view.findViewById(R.id.image_add).setVisibility(View.INVISIBLE);
        // Each Module's icon id is also its routing key in onGridItemClick, so the icon given here
        // decides which screen a tile opens.
        ArrayList<Module> list = new ArrayList<>();
        list.add(new Module("基本信息", R.mipmap.ic_saas_project_baseinfo));
        list.add(new Module("项目联系人", R.mipmap.ic_saas_project_contacts));
        list.add(new Module("物资信息", R.mipmap.ic_saas_project_wuzi));
        list.add(new Module("资料信息", R.mipmap.ic_saas_project_datainfo));
        list.add(new Module("安全信息", R.mipmap.ic_saas_project_safeinfo));
        list.add(new Module("分包信息", R.mipmap.ic_saas_project_fenbao));
        list.add(new Module("考勤信息", R.mipmap.ic_saas_project_kaoqin));
        list.add(new Module("施工日志", R.mipmap.ic_saas_project_shigong));
        list.add(new Module("财评预算", R.mipmap.ic_finance_budget));
        GridLayout gridLayout = view.findViewById(R.id.gl_project);
        gridLayout.setOnGirdItemClickListener(this);
        // Both grids share this fragment as their listener, so one switch handles taps from either
        // grid.
        gridLayout.setItems(list);
        ArrayList<Module> list1 = new ArrayList<>();
        list1.add(new Module("授信资料", R.mipmap.ic_finance_credit_info));
        list1.add(new Module("用款资料", R.mipmap.ic_finance_use_money_info));
        gl1.setOnGirdItemClickListener(this);
        gl1.setItems(list1);
    }
    /**
     * Fills the header with the project's name when one is set, otherwise with a prompt to choose
     * a project.
     */
    private void updateProject(Project project) {
        if (project != null) {
            title.setText(project.getProject_name());
            subTitle.setVisibility(View.GONE);
        } else {
            title.setText("请选择项目");
            subTitle.setVisibility(View.GONE);
        }
    }
    @Override
    public void onGridItemClick(Module module) {
        // Guard before any routing: with no project, every tile shows the toast and nothing opens.
        if (project == null) {
            ToastUtil.show(activity, "请选择一个项目");
            return;
        }
        // Dispatches on the icon resource id, not the label. For example, tapping the 基本信息 tile
        // carries ic_saas_project_baseinfo and reaches the first case.
        switch (module.getIcon()) {

            // This branch passes the detail tag and the project's pid in a Bundle. The other
            // branches call readyGo with the class alone.
            case R.mipmap.ic_saas_project_baseinfo: {//基本信息
                Bundle bundle = new Bundle();
                bundle.putInt("tag", FormActivity.TAG_DETAIL);
                bundle.putString("pid", project.getPid());
                readyGo(ProjectDetailActivity.class, bundle);
            }
            break;
            case R.mipmap.ic_saas_project_wuzi://物资
                readyGo(MaterialInfoActivity.class);
                break;
             case R.mipmap.ic_saas_project_contacts://项目联系人
                readyGo(LinkManListActivity.class);
                break;
            case R.mipmap.ic_saas_project_datainfo://资料信息
                readyGo(DataManagerActivity.class);
                break;
            case R.mipmap.ic_saas_project_safeinfo://安全信息
                readyGo(ProjectSafeInfoActivity.class);
                break;
            case R.mipmap.ic_finance_budget://财评预算
                readyGo(FinanceBudgetActivity.class);
                break;

                case R.mipmap.ic_saas_project_chengben://项目成本
                   readyGo(CostActivity.class);
                    break;
                case R.mipmap.ic_saas_project_shigong://施工日志
                    readyGo(ProjectLogListActivity.class);
                    break;
                case R.mipmap.ic_finance_credit_info://授信资料
                    readyGo(CreditDataActivity.class);
                    break;
                case R.mipmap.ic_finance_use_money_info://用款资料
                    readyGo(UseMoneyDataActivity.class);
                    break;
                case R.mipmap.ic_saas_project_fenbao://分包信息
                    readyGo(SubPackageInfoActivity.class);
                    break;
                case R.mipmap.ic_saas_project_kaoqin://考勤信息
                    readyGo(AttendanceInfoActivity.class);
                    break;
                case R.mipmap.ic_saas_oa_purchase://合同管理
                    readyGo(ContractActivity.class);
                    break;
            // Ids that match no case are ignored.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_project_manager;
    }
}
