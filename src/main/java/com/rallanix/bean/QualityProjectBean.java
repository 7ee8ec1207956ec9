/*
 * Holds one quality-check record as public string fields. These cover type, plan, duty, project,
 * company and user ids, creator and operator audit data, a record time, feedback and problem
 * details, and display names next to several ids. writeToParcel writes each field with writeString
 * in declaration order, and the Parcel constructor reads them back in that exact order. Adding a
 * field therefore means adding it to both lists at the same position. Because every field is a
 * String, nulls round-trip as null.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class QualityProjectBean implements Parcelable {

    public String pid;
    public String type_id;
    public String content;
    public String attach_id;
    public String project_id;
    public String company_id;
    public String creator;
    public String create_time;
    public String operator;
    public String operate_time;
    /**
     * Kept as text next to is_valid; neither is interpreted in this class.
     */
    public String data_status;
    public String is_valid;
    public String plan_id;
    public String duty_id;
    public String record_main_id;
    public String record_time;
    /**
     * The feedback fields and the problem fields are separate groups; setting one group does not
     * touch the other.
     */
    public String feedback_state;
    public String feedback_content;
    public String feedback_time;
    public String feedback_attach_id;
    public String user_id;
    /**
     * The name fields sit beside their ids but are independent values; changing type_id, for
     * instance, does not update type_name.
     */
    public String project_name;
    public String type_name;
    public String plan_name;
    public String duty_name;
    public String creator_name;
    public String problem_id;
    public String problem_time;
    public String problem_content;

    public QualityProjectBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout: pid is the first string and problem_content the
        // 29th.
        dest.writeString(this.pid);
        dest.writeString(this.type_id);
        dest.writeString(this.content);
        dest.writeString(this.attach_id);
        dest.writeString(this.project_id);
        dest.writeString(this.company_id);
        dest.writeString(this.creator);
        dest.writeString(this.create_time);
        dest.writeString(this.operator);
        dest.writeString(this.operate_time);
        dest.writeString(this.data_status);
        dest.writeString(this.is_valid);
        dest.writeString(this.plan_id);
        dest.writeString(this.duty_id);
        dest.writeString(this.record_main_id);
        dest.writeString(this.record_time);
        dest.writeString(this.feedback_state);
        dest.writeString(this.feedback_content);
        dest.writeString(this.feedback_time);
        dest.writeString(this.feedback_attach_id);
        dest.writeString(this.user_id);
        dest.writeString(this.project_name);
        dest.writeString(this.type_name);
        dest.writeString(this.plan_name);
        dest.writeString(this.duty_name);
        dest.writeString(this.creator_name);
        dest.writeString(this.problem_id);
        dest.writeString(this.problem_time);
        dest.writeString(this.problem_content);
    }

    /**
     * Mirrors writeToParcel. If one read were dropped, for example type_id, content would get the
     * type_id text, attach_id the content text, and so on down the list.
     */
    protected QualityProjectBean(Parcel in) {
        this.pid = in.readString();
        this.type_id = in.readString();
        this.content = in.readString();
        this.attach_id = in.readString();
        this.project_id = in.readString();
        this.company_id = in.readString();
        this.creator = in.readString();
        this.create_time = in.readString();
        this.operator = in.readString();
        this.operate_time = in.readString();
        this.data_status = in.readString();
        this.is_valid = in.readString();
        this.plan_id = in.readString();
        this.duty_id = in.readString();
        this.record_main_id = in.readString();
        this.record_time = in.readString();
        this.feedback_state = in.readString();
        this.feedback_content = in.readString();
        this.feedback_time = in.readString();
        this.feedback_attach_id = in.readString();
        this.user_id = in.readString();
        this.project_name = in.readString();
        this.type_name = in.readString();
        this.plan_name = in.readString();
        this.duty_name = in.readString();
        this.creator_name = in.readString();
        this.problem_id = in.readString();
        this.problem_time = in.readString();
        this.problem_content = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<QualityProjectBean> CREATOR = new Parcelable.Creator<QualityProjectBean>() {
        @Override
        public QualityProjectBean createFromParcel(Parcel source) {
            return new QualityProjectBean(source);
        }

        @Override
        public QualityProjectBean[] newArray(int size) {
            return new QualityProjectBean[size];
        }
    };
}
