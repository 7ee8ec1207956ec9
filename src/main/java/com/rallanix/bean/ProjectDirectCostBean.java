/*
 * Parcelable record for one direct-cost line of a project, held in public fields. Most values are
 * strings, including the quantities and prices shown as numbers in the example below.
 * writeToParcel and the Parcel constructor move all twenty-two fields in one fixed order, and
 * CREATOR uses that constructor to rebuild instances. toString renders ten of the fields as a
 * JSON-style object.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectDirectCostBean implements Parcelable {

    /**
     * pid : e1aeabb5c3344c6cab48bfc811c9744c
     * project_id : 8da6e93fa97d4556b6c2632390d7b206
     * product_code : PRO
     * product_name : 直研发
     * product_model :
     * product_unit : 人月
     * product_demand : 5.0
     * product_num :
     * product_price : 0.0
     * product_total_money : 0.0
     * product_column :
     * creator : dceef9f877ed49daadcf455dd899c854
     * create_time :
     * company_id :
     * status : TRUE
     * operator :
     * operate_time : None
     * is_valid : TRUE
     * order_no : 5
     * attach_id :
     * requisition_form_id : ddedf2bccbe94274bf19fbdaa03c7efc
     * direct_cost_id : 20fcf3fbf06b4ff996d11f5c7e122b0d
     * go_receiver_num : 5.0
     */

    public String pid;
    public String project_id;
    public String product_code;
    public String product_name;
    public String product_model;
    public String product_unit;
    /**
     * Quantities and amounts are kept as strings, as in the example (product_demand 5.0,
     * product_price 0.0), so arithmetic needs parsing first, and empty values are possible.
     */
    public String product_demand;
    public String product_num;//已申请
    public String product_price;
    public String product_total_money;
    public String product_column;
    public String creator;
    public String create_time;
    public String company_id;
    public String operator;
    public String operate_time;
    public String is_valid;
    /**
     * order_no is the only int field and is 0 unless it is set or read from a parcel.
     */
    public int order_no;
    public String attach_id;
    public String requisition_form_id;//询价单id  choice_project_id
    public String direct_cost_id;
    /**
     * go_receiver_num is the only double field; it stays 0.0 unless it is set or read from a
     * parcel.
     */
    public double go_receiver_num;        //出库未领用（词条需求申请已出库，未领用）

    @Override
    public String toString() {
        // Every value is wrapped in double quotes, so a null field prints as the quoted text
        // "null", for example {"pid":"null",...}. Price, totals and audit fields are not included.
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
        // This order is the parcel format. The constructor reads the same 22 values in the same
        // sequence, and order_no and go_receiver_num must use the matching int and double calls,
        // or every later field shifts.
        dest.writeString(pid);
        dest.writeString(project_id);
        dest.writeString(product_code);
        dest.writeString(product_name);
        dest.writeString(product_model);
        dest.writeString(product_unit);
        dest.writeString(product_demand);
        dest.writeString(product_num);
        dest.writeString(product_price);
        dest.writeString(product_total_money);
        dest.writeString(product_column);
        dest.writeString(creator);
        dest.writeString(create_time);
        dest.writeString(company_id);
        dest.writeString(operator);
        dest.writeString(operate_time);
        dest.writeString(is_valid);
        dest.writeInt(order_no);
        dest.writeString(attach_id);
        dest.writeString(requisition_form_id);
        dest.writeString(direct_cost_id);
        dest.writeDouble(go_receiver_num);
    }

    /**
     * Leaves every String field null, order_no at 0 and go_receiver_num at 0.0.
     */
    public ProjectDirectCostBean() {
    }

    protected ProjectDirectCostBean(Parcel in) {
        // Reads in exactly the order writeToParcel writes; one read that is reordered or left out
        // shifts each following value into the wrong field.
        this.pid = in.readString();
        this.project_id = in.readString();
        this.product_code = in.readString();
        this.product_name = in.readString();
        this.product_model = in.readString();
        this.product_unit = in.readString();
        this.product_demand = in.readString();
        this.product_num = in.readString();
        this.product_price = in.readString();
        this.product_total_money = in.readString();
        this.product_column = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.company_id = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.is_valid = in.readString();
        // readInt sits between is_valid and attach_id, matching where writeInt(order_no) appears
        // in writeToParcel.
        this.order_no = in.readInt();
        this.attach_id = in.readString();
        this.requisition_form_id = in.readString();
        this.direct_cost_id = in.readString();
        // The double is the last value written, so it is also read last, with the matching
        // readDouble.
        this.go_receiver_num = in.readDouble();

    }

    /**
     * Android calls CREATOR to rebuild single instances and arrays when this bean is read back
     * from a Parcel, for example from an Intent extra.
     */
    public static final Creator<ProjectDirectCostBean> CREATOR = new Creator<ProjectDirectCostBean>() {
        @Override
        public ProjectDirectCostBean createFromParcel(Parcel source) {
            return new ProjectDirectCostBean(source);
        }

        @Override
        public ProjectDirectCostBean[] newArray(int size) {
            return new ProjectDirectCostBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }
}
