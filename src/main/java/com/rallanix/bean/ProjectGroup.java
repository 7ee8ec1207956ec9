/*
 * Adds a group's pid, name and manager name to what BaseBean carries, and sends all of it through
 * a Parcel with the parent's part first.
 */
package com.rallanix.bean;

import android.os.Parcel;

/**
 * A project group (subcontract unit) and its manager.
 */
public class ProjectGroup extends BaseBean {

    private String pid;
    private String group_name;
    private String manager_name;

    @Override
    public String getPid() {
        return pid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getManager_name() {
        return manager_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its part before the three strings, and the constructor below calls
        // super(in) first to read that part back, so the two orders stay matched.
        super.writeToParcel(dest, flags);
        dest.writeString(this.pid);
        dest.writeString(this.group_name);
        dest.writeString(this.manager_name);
    }

    protected ProjectGroup(Parcel in) {
        super(in);
        this.pid = in.readString();
        this.group_name = in.readString();
        this.manager_name = in.readString();
    }

    public static final Creator<ProjectGroup> CREATOR = new Creator<ProjectGroup>() {
        @Override
        public ProjectGroup createFromParcel(Parcel source) {
            // Each call builds a new ProjectGroup from the parcel's current position.
            return new ProjectGroup(source);
        }

        @Override
        public ProjectGroup[] newArray(int size) {
            return new ProjectGroup[size];
        }
    };
}
