/*
 * Carries a contract's pid and contract_name, readable through getPid and getContractName, and
 * moves both through a Parcel as two strings.
 */
package com.rallanix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectContractBean extends BaseBean  {
	public String getContractName() {
		return contract_name;
	}

	private String pid;
	private String contract_name;
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(pid);
		dest.writeString(contract_name);
	}
	public SelectContractBean() {

	}
	
	public String getPid() {
		return pid;
	}


	/**
	 * Reads the two strings in the order writeToParcel wrote them; swapping either pair would put
	 * the contract name into pid.
	 */
	protected SelectContractBean(Parcel in) {
        this.pid = in.readString();
        this.contract_name = in.readString();
    }

    public static final Parcelable.Creator<SelectContractBean> CREATOR = new Parcelable.Creator<SelectContractBean>() {
        @Override
        public SelectContractBean createFromParcel(Parcel source) {
            return new SelectContractBean(source);
        }

        @Override
        public SelectContractBean[] newArray(int size) {
            return new SelectContractBean[size];
        }
    };
}
