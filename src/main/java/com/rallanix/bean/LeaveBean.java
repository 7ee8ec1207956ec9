/*
 * Holds one application record as public fields: the request kind in apply_type, a leave code in
 * leave_type, trip place, money, time span and days, reason and attachment, audit state and
 * reason, approvers and recipients, and record bookkeeping. Times and amounts are kept as strings,
 * and several fields are typed Object. Apart from toString it has no behavior, so anything that
 * reads or writes an instance sets these fields directly.
 */
package com.rallanix.bean;

import java.util.List;

/**
 * Has no constructor of its own, so every field starts as null until assigned.
 */
public class LeaveBean {
    // 主鍵id
    public String pid;

    //申请标题
    public String apply_title;

    //申请类型	和其他字典意义有区别：0出差，1用印，2用车申请（没有专业用车了，现在用专业的用车，只保留用车申请类型）
    public String apply_type;

    //请假类型	字符串类型('1','2','3','4','5','6')，请假类型需要传code,数据库存的是codelist:'1','2','3','4','5','6'分别对应'病假', '事假', '年假', '婚假', '产假', '丧假'
    public String leave_type;

    /**
     * Declared as Object, not String, so it can hold any value assigned to it; toString prints it
     * through its own toString with no quotes, and null prints as null.
     */
    public Object leave_type_name;

    //出差地点
    public String trip_address;

    //	费用
    public String apply_money;

    //方案编号	buy_no值为其他意为其他类型
    public Object buy_no;

    //开始时间	格式为yyyy-MM-dd HH:mm:ss
    public String start_time;

    //结束时间	格式为yyyy-MM-dd HH:mm:ss
    public String end_time;

    //申请天数
    public String apply_days;

    //申请理由
    public String apply_reason;

    //	用户上传的附件ID，作用是文件调用接启文件获取签名文件使用
    public String attach_id;

    //应用状态
    public String audit_state;

    //驳回原因	只有驳回才有此值，其它为null
    public Object audit_reason;

    //创建人
    public String creator;

    //创建时间	格式为yyyy-MM-dd HH:mm:ss
    public String create_time;

    //企业编码
    public String company_id;

    //操作人
    public String operator;

    //操作时间
    public String operate_time;

    //是否有效	0失效，1有效
    public String is_valid;

    //	审批人ids
    public String check_user_ids;

    //	审批人名称
    public String check_user_names;

    //	收件人员ids
    public String send_user_ids;

    //	收件人员名称
    public String send_user_names;

    //审批时间	格式为yyyy-MM-dd HH:mm:ss
    public Object check_time;

    //请求询价详情json
    public Object enquiryDetailJson;

    //请求其他字段存储json
    public Object eaiList;

    //附件 创建附件id
    public String create_attach_id;

    //收件人员信息
    public List<SendUserBean> sendUserList;

    /**
     * Builds debug text only; nothing in this class parses it back.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, except trip_address and apply_money, which
        // print bare like the Object fields. create_attach_id and sendUserList are not part of the
        // output, so changing them leaves the text unchanged.
        return "LeaveBean{" +
                "pid='" + pid + '\'' +
                ", apply_title='" + apply_title + '\'' +
                ", apply_type='" + apply_type + '\'' +
                ", leave_type='" + leave_type + '\'' +
                ", leave_type_name=" + leave_type_name +
                ", trip_address=" + trip_address +
                ", apply_money=" + apply_money +
                ", buy_no=" + buy_no +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", apply_days='" + apply_days + '\'' +
                ", apply_reason='" + apply_reason + '\'' +
                ", attach_id='" + attach_id + '\'' +
                ", audit_state='" + audit_state + '\'' +
                ", audit_reason=" + audit_reason +
                ", creator='" + creator + '\'' +
                ", create_time='" + create_time + '\'' +
                ", company_id='" + company_id + '\'' +
                ", operator='" + operator + '\'' +
                ", operate_time='" + operate_time + '\'' +
                ", is_valid='" + is_valid + '\'' +
                ", check_user_ids='" + check_user_ids + '\'' +
                ", check_user_names='" + check_user_names + '\'' +
                ", send_user_ids='" + send_user_ids + '\'' +
                ", send_user_names='" + send_user_names + '\'' +
                ", check_time=" + check_time +
                ", enquiryDetailJson=" + enquiryDetailJson +
                ", eaiList=" + eaiList +
                '}';
    }
}
