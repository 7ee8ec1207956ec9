/*
 * Shows a chosen item in a TextView and returns the text the view ends up holding. It picks the
 * field to display by testing the item's type against a fixed chain of instanceof checks. User and
 * ProjectGroup items also publish a sticky EventBus event, so showing one of them has an effect
 * beyond the view.
 */
package com.rallanix.widget.component;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.rallanix.bean.Address;
import com.rallanix.bean.BankBean;
import com.rallanix.bean.BusinessCompanyBean;
import com.rallanix.bean.BusinessContactsBean;
import com.rallanix.bean.CarApplyBean;
import com.rallanix.bean.CarInfoBean;
import com.rallanix.bean.CarUseBean;
import com.rallanix.bean.ConstructionUnit;
import com.rallanix.bean.ConstructionUnitProjectBean;
import com.rallanix.bean.Department;
import com.rallanix.bean.DictBean;
import com.rallanix.bean.FinancialBean;
import com.rallanix.bean.GuaranteeBean;
import com.rallanix.bean.Poi;
import com.rallanix.bean.PostBean;
import com.rallanix.bean.ProductType;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectGroup;
import com.rallanix.bean.ProjectPlanBean;
import com.rallanix.bean.ProjectRoleBean;
import com.rallanix.bean.ProjectTrancsHistoryBean;
import com.rallanix.bean.ProjectType;
import com.rallanix.bean.QualityProjectBean;
import com.rallanix.bean.RoleBean;
import com.rallanix.bean.SelectContractBean;
import com.rallanix.bean.SelectGroupBean;
import com.rallanix.bean.SelectProblemClassifyBean;
import com.rallanix.bean.User;
import com.rallanix.bean.WorkingDayBean;
import com.rallanix.utils.eventbus.GroupEvent;
import com.rallanix.utils.eventbus.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class TextViewUtil {
    /**
     * The first matching instanceof branch wins. If one listed bean type extends another, the
     * branch written earlier decides which field is shown. The return value is read back from the
     * view rather than from the item, so it reflects exactly what is displayed.
     */
    public static String setTextItem(@NonNull TextView textView, Object item) {
        // A null item clears the view, and the returned string is then empty.
        if (item == null) {
            textView.setText("");
            return textView.getText().toString();
        }
        // Strings are shown as given. An empty string falls into the length check below and is set
        // to "" again.
        if (item instanceof String) {
            textView.setText((String) item);
            if (textView.length() <= 0) {
                textView.setText("");
            }
        } else if (item instanceof Poi) {
            textView.setText(((Poi) item).getCoord());
        } else if (item instanceof ProjectType) {
            textView.setText(((ProjectType) item).getDict_name());
        } else if (item instanceof Address) {
            // Address is the only bean shown through its toString() rather than a named field.
            textView.setText(item.toString());
        } else if (item instanceof User) {
            // Besides the real name, the user's cellphone is posted as a sticky UserEvent.
            // EventBus keeps the last sticky event of each type, so subscribers that register
            // after this call still receive it.
            User u = ((User) item);
            textView.setText(u.getRealName());
            EventBus.getDefault().postSticky(new UserEvent(u.getCellphone()));
        } else if (item instanceof ConstructionUnit) {
            textView.setText(((ConstructionUnit) item).getInvest_company_name());
        } else if (item instanceof ProductType) {
            textView.setText(((ProductType) item).getType_name());
        } else if (item instanceof Project) {
            textView.setText(((Project) item).getProject_name());
        } else if (item instanceof ProjectGroup) {
            // Like the User branch, this shows the group name and posts the manager name as a
            // sticky GroupEvent for later subscribers.
            ProjectGroup projectGroup = ((ProjectGroup) item);
            textView.setText(projectGroup.getGroup_name());
            EventBus.getDefault().postSticky(new GroupEvent(projectGroup.getManager_name()));
        } else if (item instanceof SelectContractBean) {
            textView.setText(((SelectContractBean) item).getContractName());
        } else if (item instanceof SelectGroupBean) {
            textView.setText(((SelectGroupBean) item).getGroup_name());
        } else if (item instanceof Department) {
            textView.setText(((Department) item).getOrg_name());
        } else if (item instanceof BankBean) {
            // Several beans are read through public fields instead of getters. Renaming those
            // fields requires changing these lines too.
            textView.setText(((BankBean) item).finance_org_name);
        } else if (item instanceof PostBean) {
            textView.setText(((PostBean) item).group_name);
        } else if (item instanceof RoleBean) {
            textView.setText(((RoleBean) item).selectRoldName);
        } else if (item instanceof ProjectRoleBean) {
            textView.setText(((ProjectRoleBean) item).role_name);
        } else if (item instanceof ConstructionUnit) {
            textView.setText(((ConstructionUnit) item).getInvest_company_name());
        } else if (item instanceof BusinessCompanyBean) {
            textView.setText(((BusinessCompanyBean) item).company_name);
        } else if (item instanceof DictBean) {
            textView.setText(((DictBean) item).getDict_name());
        } else if (item instanceof BusinessContactsBean) {
            textView.setText(((BusinessContactsBean) item).contacts_name);
        } else if (item instanceof FinancialBean) {
            textView.setText(((FinancialBean) item).finance_org_name);
        } else if (item instanceof GuaranteeBean) {
            textView.setText(((GuaranteeBean) item).guarantee_name);
        } else if (item instanceof QualityProjectBean) {
            textView.setText((((QualityProjectBean) item).project_name));
        } else if (item instanceof ProjectPlanBean) {
            textView.setText((((ProjectPlanBean) item).plan_name));
        } else if (item instanceof SelectProblemClassifyBean) {
            textView.setText((((SelectProblemClassifyBean) item).name));
        } else if (item instanceof ConstructionUnitProjectBean) {
            textView.setText((((ConstructionUnitProjectBean) item).getCompany_name()));
        } else if (item instanceof WorkingDayBean) {
            textView.setText((((WorkingDayBean) item).name));
        } else if (item instanceof CarInfoBean) {
            textView.setText((((CarInfoBean) item).getBrand()));
        }else if (item instanceof CarApplyBean) {
            textView.setText((((CarApplyBean) item).getApply_code()));
        }else if (item instanceof CarUseBean) {
            textView.setText((((CarUseBean) item).getUse_code()));
        } else if (item instanceof ProjectTrancsHistoryBean) {
            textView.setText(((ProjectTrancsHistoryBean) item).getProject_name());
        }
        // An item of a type with no branch leaves the view's previous text in place, and that
        // earlier text is what gets returned.
        return textView.getText().toString();
    }
}
