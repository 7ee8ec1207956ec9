/*
 * Carries one line of goods awaiting receipt: product details and quantities as strings, plus
 * three sign-in fields. It implements Parcelable directly, not through BaseBean, and writes and
 * reads all eight fields in declaration order. toString emits the three sign-in fields as object
 * text.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName AwaitReceiverBean
 */
public class AwaitReceiverBean implements Parcelable {
    public String product_name;
    public String product_model;
    public String product_unit;
    public String send_num;
    public String un_receive_num;

    public String sign_in_num;
    public String order_detail_id;
    public String project_id;


    // JSON object holding only the sign-in fields
    @Override
    public String toString() {
        // Values are inserted verbatim between double quotes. With sign_in_num 3, order_detail_id
        // d1 and project_id p1, the result is
        // {"sign_in_num":"3","order_detail_id":"d1","project_id":"p1"}. A null value becomes the
        // quoted text "null", not a JSON null.
        return "{" +
                "\"sign_in_num\":\"" + sign_in_num + '\"' +
                ",\"order_detail_id\":\"" + order_detail_id + '\"' +
                ",\"project_id\":\"" + project_id + '\"' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eight strings in declaration order. The Parcel constructor must read them in this
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.product_name);
        dest.writeString(this.product_model);
        dest.writeString(this.product_unit);
        dest.writeString(this.send_num);
        dest.writeString(this.un_receive_num);
        dest.writeString(this.sign_in_num);
        dest.writeString(this.order_detail_id);
        dest.writeString(this.project_id);
    }

    public AwaitReceiverBean() {
    }

    /**
     * Reads the eight strings in the order writeToParcel wrote them. A null written there comes
     * back as null.
     */
    protected AwaitReceiverBean(Parcel in) {
        this.product_name = in.readString();
        this.product_model = in.readString();
        this.product_unit = in.readString();
        this.send_num = in.readString();
        this.un_receive_num = in.readString();
        this.sign_in_num = in.readString();
        this.order_detail_id = in.readString();
        this.project_id = in.readString();
    }

    public static final Parcelable.Creator<AwaitReceiverBean> CREATOR = new Parcelable.Creator<AwaitReceiverBean>() {
        @Override
        public AwaitReceiverBean createFromParcel(Parcel source) {
            return new AwaitReceiverBean(source);
        }

        @Override
        public AwaitReceiverBean[] newArray(int size) {
            return new AwaitReceiverBean[size];
        }
    };
}
