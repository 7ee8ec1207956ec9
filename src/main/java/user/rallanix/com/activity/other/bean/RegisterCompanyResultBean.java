/*
 * Holds the company-registration result on top of BaseBean. It carries a PagerBean and a
 * Serializable return object holding the company's id, name and companyIdNo.
 */
package user.rallanix.com.activity.other.bean;

import java.io.Serializable;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.base.PagerBean;

public class RegisterCompanyResultBean extends BaseBean{


	public PagerBean pager;
	
	public RegisterCompanyResultReturnData registerCompanyResultReturnData;

	/**
	 * Serializable lets this object travel inside an Intent or Bundle on its own.
	 */
	public static class RegisterCompanyResultReturnData implements Serializable
	{
		/**
		 * companyId
		 */
		public int companyId;

		/**
		 * companyName
		 */
		public String companyName;

		/**
		 * companyIdNo
		 */
		public String companyIdNo;
	}

}
