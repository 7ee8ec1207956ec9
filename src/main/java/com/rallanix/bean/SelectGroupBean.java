/*
 * Carries a group's pid and group_name with read-only accessors and moves both through a Parcel as
 * two strings.
 */
package com.rallanix.bean;

import android.os.Parcel;

public class SelectGroupBean extends BaseBean  {

	private String pid;
	private String group_name;

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pid);
		dest.writeString(group_name);
	}

	public SelectGroupBean() {

	}

	public String getPid() {
		return pid;
	}

	public String getGroup_name() {
		return group_name;
	}

	/**
	 * Reads pid then group_name, mirroring writeToParcel; any change to one order must be made in
	 * the other.
	 */
	protected SelectGroupBean(Parcel in) {
		this.pid = in.readString();
		this.group_name = in.readString();
	}

	public static final Creator<SelectGroupBean> CREATOR = new Creator<SelectGroupBean>() {
		@Override
		public SelectGroupBean createFromParcel(Parcel source) {
			return new SelectGroupBean(source);
		}

		@Override
		public SelectGroupBean[] newArray(int size) {
			return new SelectGroupBean[size];
		}
	};
}
