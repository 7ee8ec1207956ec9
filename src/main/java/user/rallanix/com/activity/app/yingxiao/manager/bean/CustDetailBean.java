/*
 * Holds one customer record under returnData: identity, contact and personal fields, order and
 * payment totals as ints, an audit with replies, a visit list and attachments. Every value is a
 * public field, and each getter hands back its field unchanged, so reading through a getter or the
 * field yields the same value. Some getters declare a wider type than their field (Object for an
 * int or String), which boxes ints to Integer and makes callers cast. The visit class is inner
 * rather than static, so visits can only be created through an existing ReturnDataBean.
 */
package user.rallanix.com.activity.app.yingxiao.manager.bean;

import java.util.List;

import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AttaListBean;

public class CustDetailBean extends BaseBean {

    /**
     * Null until set; getReturnData returns this same reference, so changes made through it are
     * seen by every holder of the bean.
     */
    public ReturnDataBean returnData;

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    /**
     * Customer record whose getters cover every field except creditRating.
     */
    public static class ReturnDataBean {

        public int loginUserId;
        public String loginUserName;
        public Object recordId;
        public Object recordTableName;
        public int custId;
        public String custManager;
        public int custTypeId;
        public int custNatureId;
        public int custLoyaltyId;
        public String custName;
        public String areaName;
        public String custAddress;
        public String linkman;
        public String custDuty;
        public String custPhone;
        public String custEmail;
        public String custWeixin;
        public String familyMembers;
        public String birthPlace;
        public String birthDate;
        public String custFocus;
        public String custBenefit;
        public String custHobby;
        public String custSymbiosis;
        public int custImageId;
        public String custImageUrl;
        public Object attaUrls;
        public String custLoyaltyName;
        public String custNatureName;
        public String custTypeName;
        public Object remark;
        public Object tokenCode;
        public Object searchString;
        public int auditUserId;
        public AuditBeanBean auditBean;
        public int orderNum;
        /**
         * The order figures are ints, so they hold whole numbers only, read 0 when unset and
         * cannot hold a value above Integer.MAX_VALUE.
         */
        public int outputbValueTotal;
        public int paybackTotal;
        public int orderGrossProfit;
        public int orderNetProfit;
        public int orderCost;
        /**
         * addDateTime and logicDeleted are untyped Object here but String and int in
         * AuditBeanBean, so the same names need different handling at each level.
         */
        public Object addDateTime;
        public Object logicDeleted;
        public Object recordDetailUrl;
        /**
         * visitBeanList and attaList are null until assigned, and their getters return that same
         * reference, so a caller that modifies the returned list modifies the bean's list.
         */
        public List<VisitBeanListBean> visitBeanList;
        public List<AttaListBean> attaList;
        /**
         * The only field of ReturnDataBean with no getter, so code that reads through getters will
         * not see it and must use the field directly.
         */
        public String creditRating;

        public int getLoginUserId() {
            return loginUserId;
        }

        public String getLoginUserName() {
            return loginUserName;
        }

        public Object getAddDateTime() {
            return addDateTime;
        }

        public Object getLogicDeleted() {
            return logicDeleted;
        }

        public Object getRemark() {
            return remark;
        }

        /**
         * Returns the Object field as is; the caller must check its runtime type before a cast,
         * and null means it was never assigned.
         */
        public Object getRecordId() {
            return recordId;
        }

        public Object getRecordTableName() {
            return recordTableName;
        }

        public Object getRecordDetailUrl() {
            return recordDetailUrl;
        }

        public Object getSearchString() {
            return searchString;
        }

        public Object getTokenCode() {
            return tokenCode;
        }

        public int getCustId() {
            return custId;
        }

        public String getCustName() {
            return custName;
        }

        public int getCustNatureId() {
            return custNatureId;
        }

        public String getCustNatureName() {
            return custNatureName;
        }

        public int getOrderNum() {
            return orderNum;
        }

        /**
         * Returns the int unchanged; 0 is also what an unset field reads, so it cannot mark a
         * missing total.
         */
        public int getOutputbValueTotal() {
            return outputbValueTotal;
        }

        public int getPaybackTotal() {
            return paybackTotal;
        }

        public int getOrderGrossProfit() {
            return orderGrossProfit;
        }

        public int getOrderNetProfit() {
            return orderNetProfit;
        }

        public int getOrderCost() {
            return orderCost;
        }

        public int getCustLoyaltyId() {
            return custLoyaltyId;
        }

        public String getCustLoyaltyName() {
            return custLoyaltyName;
        }

        public int getCustTypeId() {
            return custTypeId;
        }

        public String getCustTypeName() {
            return custTypeName;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCustAddress() {
            return custAddress;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getCustDuty() {
            return custDuty;
        }

        public String getCustPhone() {
            return custPhone;
        }

        public String getCustEmail() {
            return custEmail;
        }

        public String getCustWeixin() {
            return custWeixin;
        }

        public String getFamilyMembers() {
            return familyMembers;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getCustFocus() {
            return custFocus;
        }

        public String getCustBenefit() {
            return custBenefit;
        }

        public String getCustHobby() {
            return custHobby;
        }


        public String getCustSymbiosis() {
            return custSymbiosis;
        }

        public String getCustManager() {
            return custManager;
        }

        public int getCustImageId() {
            return custImageId;
        }

        public int getAuditUserId() {
            return auditUserId;
        }

        public String getCustImageUrl() {
            return custImageUrl;
        }


        public Object getAttaUrls() {
            return attaUrls;
        }

        /**
         * Returns the nested audit by reference, or null when none was assigned; its replyList
         * must be null-checked separately.
         */
        public AuditBeanBean getAuditBean() {
            return auditBean;
        }

        public List<VisitBeanListBean> getVisitBeanList() {
            return visitBeanList;
        }

        public List<AttaListBean> getAttaList() {
            return attaList;
        }


        /**
         * Audit attached to the customer; unlike ReturnDataBean its ids, dates and flags are
         * typed, and each getter returns its field unchanged.
         */
        public static class AuditBeanBean {

            public int auditId;
            public int loginUserId;
            public String loginUserName;
            public int auditState;
            public String auditContext;
            public int recordId;
            public String recordTableName;
            public int auditUserId;
            public String auditUserName;
            public int sortSign;
            public String addDateTime;
            public int logicDeleted;
            /**
             * Null until assigned; getReplyList returns this same list, so callers that change it
             * change the audit.
             */
            public List<ReplyListBean> replyList;
            /**
             * The only field of AuditBeanBean with no getter, so it is read from the field
             * directly.
             */
            public String userHeadImg;

            public int getLoginUserId() {
                return loginUserId;
            }

            public String getLoginUserName() {
                return loginUserName;
            }

            public String getAddDateTime() {
                return addDateTime;
            }

            public int getLogicDeleted() {
                return logicDeleted;
            }

            public int getRecordId() {
                return recordId;
            }

            public String getRecordTableName() {
                return recordTableName;
            }

            public int getAuditId() {
                return auditId;
            }

            public String getAuditContext() {
                return auditContext;
            }

            public int getAuditState() {
                return auditState;
            }

            public int getAuditUserId() {
                return auditUserId;
            }

            public String getAuditUserName() {
                return auditUserName;
            }

            public int getSortSign() {
                return sortSign;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }


            /**
             * One reply under the audit; userHeadImg is its only field without a getter, so it is
             * read from the field directly.
             */
            public static class ReplyListBean {

                public int replyId;
                public int recordId;
                public String recordTableName;
                public String replayContext;
                public int replyUserId;
                public String replyUserName;
                public String userHeadImg;
                public String addDateTime;
                public int logicDeleted;

                public String getAddDateTime() {
                    return addDateTime;
                }

                public int getLogicDeleted() {
                    return logicDeleted;
                }

                public int getRecordId() {
                    return recordId;
                }

                public String getRecordTableName() {
                    return recordTableName;
                }

                public int getReplyId() {
                    return replyId;
                }


                public String getReplayContext() {
                    return replayContext;
                }

                public int getReplyUserId() {
                    return replyUserId;
                }

                public String getReplyUserName() {
                    return replyUserName;
                }
            }
        }

        /**
         * Inner (non-static) class: each instance keeps a reference to an enclosing ReturnDataBean
         * and is created as outer.new VisitBeanListBean(); a lookup for a no-argument constructor
         * finds none, because the implicit constructor takes the enclosing instance.
         */
        public class VisitBeanListBean {

            public int visitId;
            public int loginUserId;
            public int recordId;
            public String recordTableName;
            public int custId;
            public String visitContent;
            public Object logicDeleted;
            public String addDateTime;
            public Object remark;
            /**
             * tokenCode and searchString are String fields, yet their getters declare Object, so
             * callers get the same reference but must cast it back to String.
             */
            public String tokenCode;
            public String searchString;
            public String loginUserName;
            /**
             * The only field of VisitBeanListBean with no getter, so it is read from the field
             * directly.
             */
            public String userHeadImg;

            public int getLoginUserId() {
                return loginUserId;
            }

            public String getAddDateTime() {
                return addDateTime;
            }

            public Object getLogicDeleted() {
                return logicDeleted;
            }

            public Object getRemark() {
                return remark;
            }

            /**
             * Declared Object although recordId is an int, so the value is boxed: 42 comes back as
             * an Integer that must be cast before arithmetic.
             */
            public Object getRecordId() {
                return recordId;
            }

            /**
             * Returns the String field under an Object type, so a cast is needed to use String
             * methods.
             */
            public Object getRecordTableName() {
                return recordTableName;
            }

            public Object getSearchString() {
                return searchString;
            }

            public Object getTokenCode() {
                return tokenCode;
            }

            public int getVisitId() {
                return visitId;
            }

            public int getCustId() {
                return custId;
            }

            public String getVisitContent() {
                return visitContent;
            }

            public String getLoginUserName() {
                return loginUserName;
            }
        }
    }
}
