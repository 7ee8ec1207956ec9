/*
 * Carries one project menu entry with its name, code, sort order, validity flag and user and
 * project ids as public fields, and makes it Parcelable. writeToParcel and the Parcel constructor
 * handle the seven fields in the same order.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectMenuBean implements Parcelable {

    public String pid;
    public String menu_name;
    public String menu_code;
    /**
     * Defaults to 0 when unset; nothing in this class sorts entries by it.
     */
    public int order_no;
    public String is_valid;
    public String user_id;
    public String project_id;


    public ProjectMenuBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.menu_name);
        dest.writeString(this.menu_code);
        dest.writeInt(this.order_no);
        dest.writeString(this.is_valid);
        dest.writeString(this.user_id);
        dest.writeString(this.project_id);
    }

    /**
     * Must mirror writeToParcel field for field; order_no is read with readInt in its fourth
     * position.
     */
    protected ProjectMenuBean(Parcel in) {
        this.pid = in.readString();
        this.menu_name = in.readString();
        this.menu_code = in.readString();
        this.order_no = in.readInt();
        this.is_valid = in.readString();
        this.user_id = in.readString();
        this.project_id = in.readString();
    }

    public static final Creator<ProjectMenuBean> CREATOR = new Creator<ProjectMenuBean>() {
        @Override
        public ProjectMenuBean createFromParcel(Parcel source) {
            return new ProjectMenuBean(source);
        }

        @Override
        public ProjectMenuBean[] newArray(int size) {
            return new ProjectMenuBean[size];
        }
    };
}
