/*
 * Holds address and coordinate strings; getItemType always returns 10018.
 */
package com.rallanix.bean;

/**
 * 考勤地址
 */
public class WorkingAddressBean extends MultipleBean {

	public String kaoqin_address;
	public String kaoqin_coord;

	@Override
	public int getItemType() {
		return 10018;
	}
}
