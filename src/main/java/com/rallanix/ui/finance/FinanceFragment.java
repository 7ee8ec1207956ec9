/*
 * Builds the finance home screen as up to three titled grids of modules, chosen by the company
 * type saved in SPUtil under key_company_type. All three grid groups start hidden. Type "1" fills
 * and shows the first two groups with review and management entries, type "4" retitles them and
 * fills them with application and query entries, and any other type leaves the screen empty. Every
 * grid reports clicks back to this fragment, which opens an activity by matching the clicked
 * module's title.
 */
package com.rallanix.ui.finance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallanix.R;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.bean.Module;
import com.rallanix.ui.finance.owner.BeforeReviewListActivity;
import com.rallanix.ui.finance.owner.CreditReviewActivity;
import com.rallanix.ui.finance.owner.UseMoneyCheckActivity;
import com.rallanix.ui.finance.work.credit.ProjectCreditActivity;
import com.rallanix.ui.finance.work.money.UseMoneyActivity;
import com.rallanix.ui.finance.work.repayment.RepaymentManagerActivity;
import com.rallanix.ui.finance.work.repayment.RepaymentSearchActivity;
import com.rallanix.utils.SPUtil;
import com.rallanix.widget.GridLayout;

import java.util.ArrayList;

public class FinanceFragment extends BaseMvpFragment
        implements GridLayout.OnGirdItemClickListener {

    @BindView(R.id.title_0)
    TextView title0;
    @BindView(R.id.gl_0)
    GridLayout gl0;
    @BindView(R.id.ll_gl_0)
    LinearLayout llGl0;
    @BindView(R.id.title_1)
    TextView title1;
    @BindView(R.id.gl_1)
    GridLayout gl1;
    @BindView(R.id.ll_gl_1)
    LinearLayout llGl1;
    @BindView(R.id.title_2)
    TextView title2;
    @BindView(R.id.gl_2)
    GridLayout gl2;
    @BindView(R.id.ll_gl_2)
    LinearLayout llGl2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance;
    }

    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title)).setText("金融");

        String companyType = SPUtil.get("key_company_type", "");

        // Hiding all groups before branching means any company type other than "1" or "4",
        // including the empty default, shows no modules; the third group is never made visible by
        // this code.
        llGl0.setVisibility(View.GONE);
        llGl1.setVisibility(View.GONE);
        llGl2.setVisibility(View.GONE);
        // Type "1" keeps whatever titles the layout gives title0 and title1; only type "4"
        // overwrites them.
        if ("1".equals(companyType)) {
            ArrayList<Module> e1 = new ArrayList<>();
            e1.add(new Module("授信审核", R.mipmap.ic_finance_credit_examine));
            e1.add(new Module("用款审核", R.mipmap.ic_finance_use_money_examine));
            e1.add(new Module("贷前审查", R.mipmap.ic_saas_project_safeinfo));

            ArrayList<Module> e2 = new ArrayList<>();
            e2.add(new Module("还款管理", R.mipmap.ic_finance_repayment_manager));
            e2.add(new Module("项目查询", R.mipmap.ic_finance_project_search));

            gl0.setItems(e1);
            gl1.setItems(e2);

            // Both grids share this fragment as listener, so onGridItemClick must tell tiles apart
            // by title alone.
            gl0.setOnGirdItemClickListener(this);
            gl1.setOnGirdItemClickListener(this);

            llGl0.setVisibility(View.VISIBLE);
            llGl1.setVisibility(View.VISIBLE);
        }else if ("4".equals(companyType)){
            ArrayList<Module> e1 = new ArrayList<>();
            title0.setText("申请");
            e1.add(new Module("授信申请", R.mipmap.ic_finance_credit));
            e1.add(new Module("用款申请", R.mipmap.ic_finance_use_money));

            title1.setText("查询");
            ArrayList<Module> e2 = new ArrayList<>();
            e2.add(new Module("还款查询", R.mipmap.ic_finance_repayment));
            e2.add(new Module("贷款合同", R.mipmap.ic_finance_loan_contract));

            gl0.setItems(e1);
            gl1.setItems(e2);

            gl0.setOnGirdItemClickListener(this);
            gl1.setOnGirdItemClickListener(this);

            llGl0.setVisibility(View.VISIBLE);
            llGl1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGridItemClick(Module item) {

        // Dispatch is by module title, so each case label must match the text passed to new Module
        // exactly; with no default case, a renamed tile silently does nothing. Titles from both
        // company types share this one switch.
        switch (item.getTitle()) {
            case "授信审核":
                readyGo(CreditReviewActivity.class);
                break;
            case "用款审核":
                readyGo(UseMoneyCheckActivity.class);
                break;
            case "贷前审查":
                readyGo(BeforeReviewListActivity.class);
                break;
            case "还款管理":
                readyGo(RepaymentManagerActivity.class);
                break;
            case "项目查询":
                readyGo(FinanceProjectListActivity.class);
                break;
            case "授信申请":
                readyGo(ProjectCreditActivity.class);
                break;
            case "用款申请":
                readyGo(UseMoneyActivity.class);
                break;
            case "贷款合同":
                readyGo(LoanContractActivity.class);
                break;
            case "还款查询":
                readyGo(RepaymentSearchActivity.class);
                break;

        }
    }
}
