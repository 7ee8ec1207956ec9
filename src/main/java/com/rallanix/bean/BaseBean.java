/*
 * Abstract Parcelable base that gives each subclass an attach_id, a Gson JSON form, and the first
 * slot of the shared parcel layout.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.UUID;

public abstract class BaseBean implements Parcelable {
    protected String attach_id;

    /**
     * Generates and stores a random UUID when attach_id is null or "", so repeated calls return
     * the same value; writeToParcel and toJson read the field directly and can see null before
     * this runs.
     */
    public String getAttach_id() {
        if(TextUtils.isEmpty(attach_id)){
            attach_id = UUID.randomUUID().toString();
        }
        return attach_id;
    }

    public BaseBean() {
    }

    /**
     * Gson walks the runtime subclass's fields too, and by default it leaves out null fields, so
     * an attach_id not yet generated does not appear.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public abstract String getPid();

    public void setAttach_id(String attach_id) {
        this.attach_id = attach_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attach_id);
    }

    protected BaseBean(Parcel in) {
        this.attach_id = in.readString();
    }


}
