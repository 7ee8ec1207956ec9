/*
 * Holds only an audit_state string, which toString prints for debugging.
 */
package com.rallanix.bean;

public class MyApprovalBean {

    //申请状态0刚创建1审核 中2审核通过3 //驳回4取消5全部 驳回类型中包含4和取消状态
    public String audit_state;

    @Override
    public String toString() {
        return "MyApprovalBean{" +
                "audit_state='" + audit_state + '\'' +
                '}';
    }
}
