/*
 * Carries one page of project operation entries in returnData, with paging data in pager, under
 * the shared token and status fields.
 */
package user.rallanix.com.activity.app.tongjifenxi.bean;

import java.util.List;

/**
 * 项目运转的列表
 */

public class ProjectRunListBean {

		/**
		 * pager is typed SupplierListBean.PagerBean rather than the PagerBean nested in this
		 * class, so the two types cannot be assigned to each other.
		 */
		public SupplierListBean.PagerBean pager;
		public String tokenCode;
		public String statusCode;
		public String statusDesc;

		public List<ReturnDataBean> returnData;


		/**
		 * Entries carry the same contract-style amount fields as IncomeContractBean, with their
		 * own types.
		 */
		public static class ReturnDataBean {
			public Object id;
			public Object loginUserId;
			public Object addDateTime;
			public Object logicDeleted;
			public Object remark;
			public Object auditUserIds;
			public Object auditList;
			public Object attachmentList;
			public int projId;
			public String projectTitle;
			public Object projectNo;
			public int makProjId;
			public Object constractAmount;
			/**
			 * curAmount and payment are int here, so they hold only whole values.
			 */
			public int curAmount;
			public int payment;
			public Object paymentRatio;
			public Object curRatio;
			public Object commercialAcceptance;
			public Object bankAcceptance;
			public Object cashAmount;
			public Object cashRatio;
			public Object addedAmount;
			public Object cdRatio;
			public Object mortgageHouseAmount;
			public Object mortHouseRatio;
			public Object fineAmount;
			/**
			 * realityProfit is double, and it is Object in the contract beans.
			 */
			public double realityProfit;
			public Object debitAmount;
			public Object uncolAmount;
			public String attachmentUrl;
			public Object tokenCode;
			public Object userName;
			public Object settlementAmount;
		}

		public static class PagerBean {
			public int pageNo;
			public int pageCount;
			public int totalCount;
			public int pageSize;

			@Override
			public String toString() {
				// Returns "PagerBean{pageNo=…, pageCount=…, totalCount=…, pageSize=…}" built from
				// the four ints.
				return "PagerBean{" +
						"pageNo=" + pageNo +
						", pageCount=" + pageCount +
						", totalCount=" + totalCount +
						", pageSize=" + pageSize +
						'}';
			}
		}
}
