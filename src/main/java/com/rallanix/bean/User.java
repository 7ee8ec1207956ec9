/*
 * Carries one user's identity, organisation and role strings plus the login ticket, and parcels
 * them for passing between Android components. writeToParcel writes the BaseBean part, then the
 * fourteen own fields in declaration order. The Parcel constructor, called through CREATOR, reads
 * the same sequence. Adding a field means putting it at the same position on both sides.
 */
package com.rallanix.bean;

import android.os.Parcel;

/**
 * A user as the login and the contact lists return it. ticket is the token of the login reply.
 */
public class User extends BaseBean {

    private String pid;
    private String user_id;
    private String user_name;
    private String real_name;
    private String show_name;
    private String cellphone;
    private String email;
    private String org_id;
    private String org_name;
    private String group_name;
    private String company_type_name;
    private String user_role;
    private String user_type;
    /**
     * Public and without a getter, so callers read and set it directly; it is still parceled with
     * the other fields.
     */
    public String ticket;

    @Override
    public String getPid() {
        return pid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * The name breaks the underscore style of the other getters but returns real_name.
     */
    public String getRealName() {
        return real_name;
    }

    public String getShow_name() {
        return show_name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getEmail() {
        return email;
    }

    public String getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getCompany_type_name() {
        return company_type_name;
    }

    public String getUser_role() {
        return user_role;
    }

    public String getUser_type() {
        return user_type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first to match super(in) in the constructor; if either side
        // changes order, every later string shifts into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.real_name);
        dest.writeString(this.show_name);
        dest.writeString(this.cellphone);
        dest.writeString(this.email);
        dest.writeString(this.org_id);
        dest.writeString(this.org_name);
        dest.writeString(this.group_name);
        dest.writeString(this.company_type_name);
        dest.writeString(this.user_role);
        dest.writeString(this.user_type);
        // ticket goes last, so a new field written after it must also be read after ticket in the
        // constructor.
        dest.writeString(this.ticket);
    }

    protected User(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.real_name = in.readString();
        this.show_name = in.readString();
        this.cellphone = in.readString();
        this.email = in.readString();
        this.org_id = in.readString();
        this.org_name = in.readString();
        this.group_name = in.readString();
        this.company_type_name = in.readString();
        this.user_role = in.readString();
        this.user_type = in.readString();
        this.ticket = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild User objects and arrays from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
