/*
 * Groups two nested plain holders, SpendBeanBean and IdeaBeanBean, with a contract_id typed
 * Object; all fields are public and there are no methods. The nested classes are static, so each
 * can be created on its own without an outer instance.
 */
package com.rallanix.bean;

public class CreateUseMoneyBean {

    public SpendBeanBean spendBean;
    public IdeaBeanBean ideaBean;
    public Object contract_id;

    public static class SpendBeanBean {

        public String spend_detail_id;
        public String task_id;
        public String spend_number;
        public Object loan_money;
        public Object loan_duration;
        public Object loan_time;
        public Object loan_end_time;
        public String is_re_apply;
        public String status;
        public Object cash_deposit;
        public int repay_money;
        public int late_fee;
        public int apply_spend_money;
        public Object repay_status;
        public Object loan_attach_id;
        public String project_credit_id;
        public int service_money;
        public int pay_service_money;
        public int un_repay_money;
        /**
         * apply_time is a long, unlike the int amount fields above, so it can hold values beyond
         * the int range.
         */
        public long apply_time;
    }

    public static class IdeaBeanBean {

        public String idea_id;
        public String spend_detail_id;
        public String task_id;
        public Object idea;
        public String action;
        public Object msg;
        public String last_modify_time;
        public String last_modify_user;
        public String project_credit_id;
    }
}
