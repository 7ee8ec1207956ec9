/*
 * Plain holder for a user's account and profile data in public fields, with a nested InfoBeanBean
 * for extended profile values. created is the only numeric field, and companyList is a single
 * String rather than a list.
 */
package com.rallanix.bean;

public class SelectUserBean {

	public String user_id;

	public String attach_id;
	public String username;
	public String real_name;
	public String cellphone;
	public String work_address;
	public InfoBeanBean infoBean;
	public String nick_name;
	public String email;
	public String group_id;
	public long created;
	public String org_name;
	public String org_id;
	public String password;
	public String role_id;
	public String state;
	public String org_user_id;
	public String group_name;
	public String company_id;
	public String verifyTime;
	public String qq;
	public String address;
	public String sex;
	public String identity_card;
	public String old_password;
	public String old_code;
	public String new_code;
	public String new_cellphone;
	public String role_name;
	public String companyList;
	public String verifyStatue;
	public String ticket;

	/**
	 * Static nested, so it can be built without a SelectUserBean instance and is reached as
	 * SelectUserBean.InfoBeanBean.
	 */
	public static class InfoBeanBean {

		public String user_id;
		public String work_address;
		public String sex;
		public String identity_card;
		public String signature;
		public String qq;
		public String msn;
		public String birthday;
		public String avatar;
		public String address;

		public String phone;
	}

}
