/*
 * Holds one approval flow node, together with its auditor and audit result, in public fields. The
 * object serves as a MultipleBean item, and its item type is fixed.
 */
package com.rallanix.bean;

public class AuditorMultiBean extends MultipleBean {

    public String pid;
    public String flow_id;
    public String org_id;
    public String last_node_id;
    public String last_node_name;
    public String last_node_type;
    public String next_node_name;
    public String next_node_type;
    /**
     * An int, so it defaults to 0 when unset.
     */
    public int order_no;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    public String remark;
    public String limit_time;
    public String is_same_org;
    public String is_same_project;
    public String is_choose_user;
    public String node_name;
    public String node_type;


    public String audit_reason;
    public String audit_state;
    public String default_user_id;
    public String default_user_name;
    public String check_user_name;
    public String check_time;
    public String attach_id;

    public String is_all_pass_to_pass;

    public String busi_id;


    /**
     * Every instance returns the same constant 10013. All items of this class therefore share one
     * type value, and any other item class returning that number could not be told apart by type
     * alone.
     */
    @Override
    public int getItemType() {
        return 10013;
    }
}
