/*
 * Holds a page of company rows: status code and description, a PagerBean and a list of entries
 * with company, area, type, grade and contact strings plus a project count and scaleOutputValue.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.bean.BaseBeans;

public class CompanyLlistBean extends BaseBeans{

    public String statusCode;
    public String statusDesc;
    public PagerBean pager;
    public String tokenCode;
    public List<ReturnDataBean> returnData;


    public static class PagerBean {

        public int pageNo;
        public int pageCount;
        public int totalCount;
        public int pageSize;


        @Override
        public String toString() {
            return "PagerBean{" +
                    "pageNo=" + pageNo +
                    ", pageCount=" + pageCount +
                    ", totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    '}';
        }
    }

    public static class ReturnDataBean {

        public String areaName;
        public String peerCompany;
        public int projectCount;
        public String peerSalesman;
        public int pubTypeId;
        public String contactPhone;
        public String companyImageUrl;
        public String pubTypeName;
        public String qualificationGrade;
        /**
         * A double, unlike the BigDecimal of the same name in CompanyListDetailDetailsBean, so
         * decimal fractions may not be stored exactly.
         */
        public double scaleOutputValue;
    }
}
