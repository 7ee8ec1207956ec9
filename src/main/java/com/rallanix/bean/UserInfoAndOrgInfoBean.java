/*
 * Holds a user's account data, organisation ids, an InfoBeanBean and a list of CompanyListBean. It
 * carries them through a Parcel as nineteen strings, one long, one nested Parcelable and one typed
 * list. The Parcel constructor reads these back in the order writeToParcel writes them, and
 * CREATOR exposes that constructor to the framework.
 */
package com.rallanix.bean;

import android.os.Parcel;

import java.util.List;

public class UserInfoAndOrgInfoBean extends BaseBean {

	public String user_id;

	public String username;
	public String password;
	public String real_name;
	public String nick_name;
	public String email;
	public String cellphone;

	public long created;
	public String state;
	public String org_id; // 用户获取组织id
	public String org_user_id; // 用户获取组织用户id
	public String org_name;
	public String group_id;
	public String role_name;
	public String work_address;
	public InfoBeanBean infoBean;
	public String qq;
	public String address;
	public String sex;
	public String identity_card;
	public String ticket;
	public List<CompanyListBean> companyList;

	/**
	 * Returns null for every instance, so code that keys records by getPid gets no id from this
	 * class.
	 */
	@Override
	public String getPid() {
		return null;
	}

	/**
	 * attach_id is not declared in this class, so this returns the inherited field.
	 */
	@Override
	public String getAttach_id() {
		return attach_id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.user_id);
		dest.writeString(this.username);
		dest.writeString(this.password);
		dest.writeString(this.real_name);
		dest.writeString(this.nick_name);
		dest.writeString(this.email);
		dest.writeString(this.cellphone);
		dest.writeLong(this.created);
		dest.writeString(this.state);
		dest.writeString(this.org_id);
		dest.writeString(this.org_user_id);
		dest.writeString(this.org_name);
		dest.writeString(this.group_id);
		dest.writeString(this.role_name);
		dest.writeString(this.work_address);
		// writeParcelable stores the class name before the contents and accepts null. The
		// constructor reads it back with InfoBeanBean's class loader, giving null if null was
		// written.
		dest.writeParcelable(this.infoBean, flags);
		dest.writeString(this.qq);
		dest.writeString(this.address);
		dest.writeString(this.sex);
		dest.writeString(this.identity_card);
		dest.writeString(this.ticket);
		// writeTypedList writes a size and then each element. A null list is written as size -1,
		// which createTypedArrayList turns back into null, while an empty list comes back empty.
		dest.writeTypedList(this.companyList);
	}

	public UserInfoAndOrgInfoBean() {
	}

	protected UserInfoAndOrgInfoBean(Parcel in) {
		this.user_id = in.readString();
		this.username = in.readString();
		this.password = in.readString();
		this.real_name = in.readString();
		this.nick_name = in.readString();
		this.email = in.readString();
		this.cellphone = in.readString();
		this.created = in.readLong();
		this.state = in.readString();
		this.org_id = in.readString();
		this.org_user_id = in.readString();
		this.org_name = in.readString();
		this.group_id = in.readString();
		this.role_name = in.readString();
		this.work_address = in.readString();
		this.infoBean = in.readParcelable(InfoBeanBean.class.getClassLoader());
		this.qq = in.readString();
		this.address = in.readString();
		this.sex = in.readString();
		this.identity_card = in.readString();
		this.ticket = in.readString();
		this.companyList = in.createTypedArrayList(CompanyListBean.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UserInfoAndOrgInfoBean> CREATOR = new Creator<UserInfoAndOrgInfoBean>() {
		@Override
		public UserInfoAndOrgInfoBean createFromParcel(Parcel source) {
			return new UserInfoAndOrgInfoBean(source);
		}

		@Override
		public UserInfoAndOrgInfoBean[] newArray(int size) {
			return new UserInfoAndOrgInfoBean[size];
		}
	};
}
