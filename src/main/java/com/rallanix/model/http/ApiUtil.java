/*
 * Flattens a list of form field views into a parameter map for a request. Each field is validated
 * first, and one failing field makes the whole result null. The field's value type then decides
 * which keys it writes. Strings are copied or split, domain beans contribute an id plus a fixed
 * display-name key, and list components supply their own name and id keys. Multiple-selection
 * field types add one more pair after the main branch.
 */
package com.rallanix.model.http;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.rallanix.bean.BusinessCompanyBean;
import com.rallanix.bean.ConstructionUnit;
import com.rallanix.bean.ProductType;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectGroup;
import com.rallanix.bean.ProjectRoleBean;
import com.rallanix.bean.User;
import com.rallanix.utils.TextUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.componentimpl.MultipleSelectionComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewAbbreviationComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewComponent;

import java.util.List;
import java.util.Map;

public class ApiUtil {

    /**
     * 把表单内容转换成Map 去除空值
     *
     * @param datas 表单填的内容
     * @return 表单中所有的字段都验证通过后返回填写值的Map，否则返回null
     */
    public static Map<String, Object> toParams(List<AbsComponentItemView> datas) {
        // An empty list yields an empty map rather than null, so callers can tell "nothing to
        // send" from "validation failed".
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (TextUtil.isNullOrEmply(datas)) {
            return params;
        }
        for (AbsComponentItemView viewHolder : datas) {
            // Validation is checked before anything else for each field, so entries already
            // collected are discarded when a later field fails.
            if (!viewHolder.isAccordRule()) {
                return null;
            }
            String key = viewHolder.getKey();
            Object value = viewHolder.getValue();
            // Auditor multi-select fields still have to pass validation but contribute no
            // parameters.
            if (viewHolder.config.type == ComponentType.AUDITOR_MULTI) {
                continue;
            }
            if (value instanceof String) {
                String valueStr = (String) value;
                // A String value is sent only when both key and value are non-empty; blank fields
                // leave no entry.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(valueStr)) {
                    if (TextUtils.equals("custom_poi", key)) {
                        // Expects "x,y" with at least one comma: "120.1,30.2" puts x_coord "120.1"
                        // and y_coord "30.2"; without a comma split[1] throws.
                        String[] split = valueStr.split(",");
                        params.put("x_coord", split[0]);
                        params.put("y_coord", split[1]);
                    } else if (TextUtils.equals("custom_address", key)) {
                        // Up to three comma parts map to province, city and county. For example,
                        // "A,B" sets province A and city B and leaves county unset. String.split
                        // drops trailing empty parts.
                        String[] split = valueStr.split(",");
                        if (split.length > 0) {
                            params.put("province", split[0]);
                        }
                        if (split.length > 1) {
                            params.put("city", split[1]);
                        }
                        if (split.length > 2) {
                            params.put("county", split[2]);
                        }
                    } else if (TextUtils.equals("legal_person", key)) {
                        params.put(key, valueStr);
                        // The id goes under the field key, and the readable name shown in the
                        // field goes under legal_person_name.
                        params.put("legal_person_name", viewHolder.config.getShowInfo());
                    } else {
                        params.put(key, valueStr);
                    }
                }
            } else if (value instanceof BusinessCompanyBean) {
                params.put(key, ((BusinessCompanyBean) value).pid);
            } else if (value instanceof ConstructionUnit) {
                // Bean branches write the id under the field key and a name under a fixed key. Two
                // fields of the same bean type therefore overwrite each other's fixed key.
                ConstructionUnit construction_unit = (ConstructionUnit) value;
                params.put(key, construction_unit.getPid());
                params.put("construction_unit", construction_unit.getInvest_company_name());
            } else if (value instanceof User) {
                User user = (User) value;
                params.put(key, user.getUser_id());
                params.put("user_name", user.getRealName());
            } else if (value instanceof ProductType) {
                ProductType productType = (ProductType) value;
                params.put(key, productType.getPid());
                params.put("scope_of_services", productType.getType_name());
            } else if (value instanceof ProjectRoleBean) {
                ProjectRoleBean projectRoleBean = (ProjectRoleBean) value;
                params.put(key, projectRoleBean.pid);
                params.put("user_role", projectRoleBean.role_name);
            } else if (value instanceof Project) {
                params.put(key, ((Project) value).getPid());
            } else if (value instanceof ProjectGroup) {
                params.put(key, ((ProjectGroup) value).getPid());
            } else if (viewHolder instanceof RecyclerViewComponent) {
                RecyclerViewComponent componentItemViewHolder = (RecyclerViewComponent) viewHolder;
                params.put(componentItemViewHolder.getKeyUserName(), componentItemViewHolder.getValueUserName());
                params.put(componentItemViewHolder.getKeyUserId(), componentItemViewHolder.getValueUserId());
            } else if (viewHolder instanceof RecyclerViewAbbreviationComponent) {
                RecyclerViewAbbreviationComponent componentItemViewHolder = (RecyclerViewAbbreviationComponent) viewHolder;
                params.put(componentItemViewHolder.getKeyUserName(), componentItemViewHolder.getValueUserName());
                params.put(componentItemViewHolder.getKeyUserId(), componentItemViewHolder.getValueUserId());
            } else if (value != null) {
                // Any other value goes into the map unchanged under key; an empty optional pick
                // (null) stays out, as a form field can't carry null.
                params.put(key, value);
            }
            // Runs in addition to whichever branch above handled the value. The cast assumes these
            // three types are always MultipleSelectionComponent instances.
            if (value != null && (viewHolder.config.type == ComponentType.MULTIPLE_BUSINESS_CONTACTS
                    || viewHolder.config.type == ComponentType.MULTIPLE_BUSINESS_CATEGORY
                    || viewHolder.config.type == ComponentType.MULTIPLE_BUSINESS_PROJECT_CONTACTS)) {
                MultipleSelectionComponent multipleUserComponent = (MultipleSelectionComponent) viewHolder;
                params.put(multipleUserComponent.getKeyUserName(), multipleUserComponent.getValueUserName());
                params.put(multipleUserComponent.getKeyUserId(), multipleUserComponent.getValueUserId());
            }
        }
        return params;
    }

    private static final String TAG = "ApiUtil";
}
