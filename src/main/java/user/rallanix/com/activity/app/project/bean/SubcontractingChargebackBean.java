package user.rallanix.com.activity.app.project.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

/**
 * 合同反底扣款列表bean
 */

public class SubcontractingChargebackBean extends BaseBean {

    public PagerBean pager;
    public List<ReturnDataBean> returnData;

    public static class ReturnDataBean {
        /**
         * id : 0
         * loginUserId : 0
         * addDateTime : 2018-08-02 09:53:10   创建时间
         * logicDeleted : false
         * remark :
         * tokenCode :
         * subcontractNo : 分包合同编码        合同编号
         * subcontractTitle : 分包合同标题    合同标题
         * subcontractManager : 经理
         * initialProjectId : 6      工程项目id
         * projectTitle : 项目名
         * groupName : 二班第二组   班组
         * userName : 创建人
         * fbkkid : 3   合同扣款单id
         * contractId : 1     合同id
         * chargebacksReason : 反底扣款原因   反底扣款原因
         * chargebacksType : 0             反底扣款类型  0:材料费 1:人工费 2:机械费 3:工期延误 4:安全事故5:质量事故 6:其他
         * reversalPayment : 10.9     反底金额
         * chargebacksAmount : 1      扣款金额
         * chargebacksDate : 2018-08-02  扣款日期
         */

        public String id;
        public String loginUserId;
        public String addDateTime;
        /**
         * The sample shows false, but the field is a string, so it arrives as the text "false".
         */
        public String logicDeleted;
        public String remark;
        public String tokenCode;
        public String subcontractNo;
        public String subcontractTitle;
        /**
         * contactPhone is not in the sample above and stays null when omitted.
         */
        public String contactPhone;
        public String subcontractManager;
        public String initialProjectId;
        public String projectTitle;
        public String groupName;
        public String userName;
        public String fbkkid;
        public String contractId;
        public String chargebacksReason;
        /**
         * The type code is held as a string; the note above maps 0 to 6 to the chargeback kinds.
         */
        public String chargebacksType;
        public String reversalPayment;
        /**
         * Only the amount is a double; reversalPayment stays a string and needs parsing for sums.
         */
        public double chargebacksAmount;
        public String chargebacksDate;

    }
}
