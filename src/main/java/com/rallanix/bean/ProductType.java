/*
 * Parcelable product-type holder with a private pid, a type_name and a datas string, written and
 * read after BaseBean's own parcel data.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductType extends BaseBean {

    /**
     * pid : 48a506b01bf811ebaa141866da97f25a
     * type_name : 设备资料，产品属性等等
     * datas : [{"value_code":"SBLXLX","value_name":"设备类型","value_belong":"","pid":"2af522dd172311ebaa141866da97f25a","extend_pid":""}]
     */

    private String pid;
    private String type_name;
    /**
     * datas is one String, while the example above shows it as an array of entries; this class
     * stores that text and does not parse it.
     */
    private String datas;

    @Override
    public String getPid() {
        // Returns this class's own pid field, set through setPid or read back from a parcel.
        return pid;
    }

    public String getDatas() {
        return datas;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes BaseBean's part first, then pid, type_name and datas; the Parcel constructor must
        // read back in exactly this order.
        super.writeToParcel(dest, flags);
        dest.writeString(pid);
        dest.writeString(type_name);
        dest.writeString(datas);

    }

    public ProductType() {

    }

    /**
     * Retrieve the field values from the Parcel.
     */
    protected ProductType(Parcel in) {
        // Mirrors writeToParcel: BaseBean's part first, then the same three strings in the same
        // order.
        super(in);
        pid = in.readString();
        type_name = in.readString();
        datas = in.readString();
    }

    public static final Parcelable.Creator<ProductType> CREATOR = new Parcelable.Creator<ProductType>() {
        @Override
        public ProductType createFromParcel(Parcel source) {
            return new ProductType(source);
        }

        @Override
        public ProductType[] newArray(int size) {
            return new ProductType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
