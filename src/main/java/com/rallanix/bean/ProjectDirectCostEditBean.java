/*
 * Parcelable record for editing a project cost line, with public string fields for quantities such
 * as product_num, cost_num and used_num, plus supplier and JSON text fields. writeToParcel and the
 * Parcel constructor move all twenty-two fields in one fixed order. That order differs from
 * ProjectDirectCostBean's even for the fields the two share, so parcels from one class cannot be
 * read as the other. toString shows ten fields in a JSON-style form.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectDirectCostEditBean implements Parcelable {

    public String pid;
    public String requisition_form_id;  //询价单Id
    public String product_code;  //产品代码
    public String product_name;   //产品名称
    public String product_model;   //产品型号
    public String product_unit;   //单位
    public String product_demand;
    public String product_num;    //成本需求数量
    public int order_no;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    public String direct_cost_id;
    public String project_id;
    public String cost_ids;  //询价明细ID
    public String supplier_name;// 供应商
    public String wz_json;// 占位json串
    public String cost_num; //成本数量
    /**
     * cost_num and used_num are strings like the other quantities, so any arithmetic on them needs
     * parsing first.
     */
    public String used_num; //已使用数量

    @Override
    public String toString() {
        // Uses the same ten keys in the same order as ProjectDirectCostBean.toString, so both
        // print in one shape. cost_num, used_num, supplier_name and wz_json are left out, and a
        // null field prints as the quoted text "null".
        return "{" +
                "\"pid\":\"" + pid + '\"' +
                ",\"project_id\":\"" + project_id + '\"' +
                ",\"product_code\":\"" + product_code + '\"' +
                ",\"product_name\":\"" + product_name + '\"' +
                ",\"product_model\":\"" + product_model + '\"' +
                ",\"product_unit\":\"" + product_unit + '\"' +
                ",\"product_demand\":\"" + product_demand + '\"' +
                ",\"product_num\":\"" + product_num + '\"' +
                ",\"requisition_form_id\":\"" + requisition_form_id + '\"' +
                ",\"direct_cost_id\":\"" + direct_cost_id + '\"' +
                '}';
    }

    /***实现对象的序列化**/

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // requisition_form_id comes right after pid, and project_id comes near the end, unlike
        // ProjectDirectCostBean; the constructor below must read in this same order.
        dest.writeString(pid);
        dest.writeString(requisition_form_id);
        dest.writeString(product_code);
        dest.writeString(product_name);
        dest.writeString(product_model);
        dest.writeString(product_unit);
        dest.writeString(product_demand);
        dest.writeString(product_num);
        // order_no is the only int written, placed between product_num and creator.
        dest.writeInt(order_no);
        dest.writeString(creator);
        dest.writeString(create_time);
        dest.writeString(company_id);
        dest.writeString(operator);
        dest.writeString(operate_time);
        dest.writeString(is_valid);
        dest.writeString(direct_cost_id);
        dest.writeString(project_id);
        dest.writeString(cost_ids);
        dest.writeString(supplier_name);
        dest.writeString(wz_json);
        dest.writeString(cost_num);
        dest.writeString(used_num);
    }

    public ProjectDirectCostEditBean() {
    }

    protected ProjectDirectCostEditBean(Parcel in) {
        // Mirrors writeToParcel line for line; a read that is reordered or left out shifts each
        // later value into the wrong field.
        this.pid = in.readString();
        this.requisition_form_id = in.readString();
        this.product_code = in.readString();
        this.product_name = in.readString();
        this.product_model = in.readString();
        this.product_unit = in.readString();
        this.product_demand = in.readString();
        this.product_num = in.readString();
        // readInt at the same position where writeInt(order_no) appears in writeToParcel.
        this.order_no = in.readInt();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
        this.direct_cost_id = in.readString();
        this.project_id = in.readString();
        this.cost_ids = in.readString();
        this.supplier_name = in.readString();
        this.wz_json = in.readString();
        this.cost_num = in.readString();
        this.used_num = in.readString();

    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays of this bean from a Parcel.
     */
    public static final Creator<ProjectDirectCostEditBean> CREATOR = new Creator<ProjectDirectCostEditBean>() {
        @Override
        public ProjectDirectCostEditBean createFromParcel(Parcel source) {
            return new ProjectDirectCostEditBean(source);
        }

        @Override
        public ProjectDirectCostEditBean[] newArray(int size) {
            return new ProjectDirectCostEditBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }
}
