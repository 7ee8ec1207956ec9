/*
 * Holds one classification record as eleven public string fields and implements Parcelable
 * directly instead of extending BaseBean, so only these fields travel in the parcel.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectProblemClassifyBean implements Parcelable {

	public String pid;
	public String name;
	public String content;
	public String company_id;
	public String creator;
	public String create_time;
	public String operator;
	public String operate_time;
	public String is_valid;
	public String creator_name;
	public String operator_name;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes all eleven fields in declaration order. The Parcel constructor reads them back in
		// the same order, so a field added to one side must be added at the same position on the
		// other.
		dest.writeString(this.pid);
		dest.writeString(this.name);
		dest.writeString(this.content);
		dest.writeString(this.company_id);
		dest.writeString(this.creator);
		dest.writeString(this.create_time);
		dest.writeString(this.operator);
		dest.writeString(this.operate_time);
		dest.writeString(this.is_valid);
		dest.writeString(this.creator_name);
		dest.writeString(this.operator_name);
	}

	public SelectProblemClassifyBean() {
	}

	protected SelectProblemClassifyBean(Parcel in) {
		this.pid = in.readString();
		this.name = in.readString();
		this.content = in.readString();
		this.company_id = in.readString();
		this.creator = in.readString();
		this.create_time = in.readString();
		this.operator = in.readString();
		this.operate_time = in.readString();
		this.is_valid = in.readString();
		this.creator_name = in.readString();
		this.operator_name = in.readString();
	}

	/**
	 * Android rebuilds instances through this public static CREATOR; createFromParcel calls the
	 * protected constructor, and newArray yields an array of null entries.
	 */
	public static final Creator<SelectProblemClassifyBean> CREATOR = new Creator<SelectProblemClassifyBean>() {
		@Override
		public SelectProblemClassifyBean createFromParcel(Parcel source) {
			return new SelectProblemClassifyBean(source);
		}

		@Override
		public SelectProblemClassifyBean[] newArray(int size) {
			return new SelectProblemClassifyBean[size];
		}
	};
}
