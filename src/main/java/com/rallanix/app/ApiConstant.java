/*
 * Collects the relative server endpoint paths the app requests, as string constants grouped by
 * business area. Each value is a resource segment, a slash and an action name with an extension,
 * such as "projectgroup/pageList.json". No value carries a scheme, host or leading slash, so each
 * needs a base address before it can be requested. The type has no methods and no mutable state;
 * callers read the fields by name. Several fields hold identical strings, so the endpoint reached
 * depends on the value, not on which name is used.
 */
package com.rallanix.app;

/**
 * Interface fields are implicitly public, static and final, so every name below can be read as
 * ApiConstant.NAME, or unqualified in any class that implements this interface. Each is a String
 * set from a literal, which makes it a compile-time constant that javac copies into every class
 * reading it; after changing a value, recompile those classes too or they keep the old path.
 */
public interface ApiConstant {
    /**
     * The word before the slash selects the server resource and the word after it the action, so
     * "ecompany/loginForPhone.json" splits into "ecompany" and "loginForPhone"; login, logout and
     * company register share that resource.
     */
    String LOGIN_URL = "ecompany/loginForPhone.json";
    /**
     * The one value in this interface ending in ".do" rather than ".json"; any code that derives
     * or checks the extension from these strings has to allow for it.
     */
    String LOGOUT_URL = "ecompany/logout.do";
    String REGISTER_URL = "ecompany/insert.json";
    /**
     * Registration spans resources: REGISTER_URL goes to "ecompany", this one to "userregister"
     * and the next three to "userjoinorg", so they are separate endpoints, not aliases.
     */
    String USERREGISTER_INSERT = "userregister/insert.json";
    String USERJOINORG_INSERT = "userjoinorg/insert.json";
    String USERJOINORG_CHECK = "userjoinorg/check.json";
    String USERJOINORG_PAGELISTOFCHECK = "userjoinorg/pageListOfCheck.json";
    String SEND_MSG_URL = "checkcode/sendMsg.json";
    /**
     * The two password-change paths target different resources, "user" here and "ecompany" on the
     * next line, with different actions; swapping the constants sends the request to a different
     * endpoint.
     */
    String UPDATE_PASSWORD_FOR_PHONE = "user/updatePasswordForPhone.json";
    String UPDATE_PASSWORD_URL = "ecompany/updatePwd.json";
    /**
     * All three address paths hit "area" with different actions; the PC-suffixed name holds
     * "queryAreaById", distinct from the "listAllByAreaId" action above it.
     */
    String ADDRESS_URL = "area/listAllByParentId.json";
    String ADDRESS_URL_SEARCH = "area/listAllByAreaId.json";
    String ADDRESS_URL_SEARCH_PC = "area/queryAreaById.json";

    String SELECT_QUALIFICATIONS_LIST_URL = "dict/pageListOfQualification.json";
    /**
     * Unlike most neighbours this name has no _URL suffix; suffixes vary across the interface and
     * say nothing about the form of the value.
     */
    String CHEAC_UPDATE_APK = "edition/queryNewest.json";

    String SUPPLIER_LIST_URL = "ecompany/qualifiedPageListForPhone.json";

    /**
     * The company-type and construction-unit lookups use "partnercompany", while
     * CONSTRUCTION_UNIT_URL lists by area on "investmentcompany" and
     * SELECT_CONSTRUCTION_UNIT_BUSINESS pages "investmentcompany"; these are three different
     * endpoints.
     */
    String PROJECT_SELECT_TYPE_COMPANY_TYPE = "partnercompany/getCompanyTypeList.json";//公司类型
    String PROJECT_SELECT_CONSTRUCTION_UNIT = "partnercompany/pageList.json";//查询建设单位
    String CONSTRUCTION_UNIT_URL = "investmentcompany/listByArea.json";
    /**
     * Both department constants read "org" by parent id, the second with a project-specific
     * action; USER_URL and CONTACT_DETAIL_URL_SELECT then move to "user".
     */
    String SUB_DEPARTMENT_URL = "org/listByParentId.json";
    String SUB_DEPARTMENT_URL_PROJECT = "org/listOfOrgManageByParentIdForProject.json";
    String USER_URL = "user/listByOrgIdForPhone.json";
    String CONTACT_DETAIL_URL_SELECT = "user/selectByUserIdAndOrgId.json";

    /**
     * Many groups from here follow one shape: a list action starting with "pageList", then insert,
     * delete, update and "getByID" on one resource. GROUP_DETAIL_URL and MEMBER_DETAIL_URL, for
     * example, differ only in "projectgroup" versus "projectgroupuser".
     */
    String GROUP_LIST_URL = "projectgroup/pageList.json";
    String GROUP_INSERT_URL = "projectgroup/insert.json";
    String GROUP_DELETE_URL = "projectgroup/delete.json";
    String GROUP_UPDATE_URL = "projectgroup/update.json";
    String GROUP_DETAIL_URL = "projectgroup/getByID.json";


    /**
     * Member paths use "projectgroupuser", the same resource that ATTENDANCE_LIST_URL and
     * ATTENDANCE_DETAIL_MONTH_URL use further down with salary-listing actions.
     */
    String MEMBER_LIST_URL = "projectgroupuser/pageListForPhone.json";
    String MEMBER_INSERT_URL = "projectgroupuser/insert.json";
    String MEMBER_DELETE_URL = "projectgroupuser/delete.json";
    String MEMBER_UPDATE_URL = "projectgroupuser/update.json";
    String MEMBER_DETAIL_URL = "projectgroupuser/getByID.json";


    /**
     * Its list action is "pageListByPhone", spelled differently from the "pageListForPhone" of
     * other groups; the path text is what gets requested, so the two spellings are different
     * routes.
     */
    String DATAINFO_LIST_URL = "projectdata/pageListByPhone.json";
    String DATAINFO_DELETE_URL = "projectdata/delete.json";
    String DATAINFO_CREATE_URL = "projectdata/insert.json";
    String DATAINFO_UPDATE_URL = "projectdata/update.json";
    String DATAINFO_DETAIL_URL = "projectdata/getByID.json";

    /**
     * The attachment trio uses upload, download and a phone-specific delete on "attach";
     * GET_ATTACHS_ID near the end adds a fourth "attach" action, "listByBdAttachId".
     */
    String ATTACH_UPLOAD_URL = "attach/uploadFile.json";
    String GET_ATTACH_URL = "attach/downloadFile.json";
    String DELETE_ATTACH_URL = "attach/deleteByPhone.json";


    /**
     * The link-man group and the two PROJECT_AUTHOR constants below all point at "projectlinkman";
     * the author pair uses company-user actions instead of the plain CRUD ones.
     */
    String LINK_MAN_LIST_URL = "projectlinkman/pageListForPhone.json";
    String LINK_MAN_DELETE_URL = "projectlinkman/delete.json";
    String LINK_MAN_CREATE_URL = "projectlinkman/insert.json";
    String LINK_MAN_UPDATE_URL = "projectlinkman/update.json";
    String LINK_MAN_DETAIL_URL = "projectlinkman/getByID.json";


    String PROJECT_LOG_LIST_URL = "projectlog/pageList.json";
    String PROJECT_LOG_DELETE_URL = "projectlog/delete.json";
    String PROJECT_LOG_CREATE_URL = "projectlog/insert.json";
    String PROJECT_LOG_UPDATE_URL = "projectlog/update.json";
    String PROJECT_LOG_DETAIL_URL = "projectlog/getByID.json";
    /**
     * Holds exactly the same string as PROJECT_LOG_DETAIL_URL above; they are independent fields,
     * so editing one value does not move the other.
     */
    String PROJECT_LOG_DETAIL = "projectlog/getByID.json";


    /**
     * Project CRUD sits on "projectbaseinfo"; SELECT_PASS_PROJECT_LIST_URL uses the same resource
     * with "listForPass", while the PROJECTINFO_* constants use the separate "projectinfo"
     * resource.
     */
    String PROJECT_LIST_URL = "projectbaseinfo/pageListByUserIdForPhone.json";
    String PROJECT_DELETE_URL = "projectbaseinfo/delete.json";
    String PROJECT_DETAIL_URL = "projectbaseinfo/getByID.json";
    String PROJECT_CREATE_URL = "projectbaseinfo/insert.json";
    String PROJECT_UPDATE_URL = "projectbaseinfo/update.json";


    String PROJECT_AUTHOR_LIST_URL = "projectlinkman/pageListOfCompanyUser.json";
    String PROJECT_AUTHOR_DELETE_URL = "projectlinkman/deleteProjectCompanyUser.json";

    String PROJECT_ROLE_LIST_URL = "projectrole/pageList.json";
    String PROJECT_ROLE_DELETE_URL = "projectrole/delete.json";
    String PROJECT_ROLE_INSERT_URL = "projectrole/insert.json";
    String PROJECT_ROLE_UPDATE_URL = "projectrole/update.json";
    String PROJECT_ROLE_DETAIL_URL = "projectrole/getByID.json";


    String PROJECT_QUALITY_STANDARD_LIST_URL = "projectqualitystandard/pageList.json";
    String PROJECT_QUALITY_STANDARD_DELETE_URL = "projectqualitystandard/delete.json";
    String PROJECT_QUALITY_STANDARD_CREATE_URL = "projectqualitystandard/insert.json";
    String PROJECT_QUALITY_STANDARD_UPDATE_URL = "projectqualitystandard/update.json";
    String PROJECT_QUALITY_STANDARD_DETAIL_URL = "projectqualitystandard/getByID.json";


    String PROJECT_QUALITY_PROBLEM_LIST_URL = "projectqualityproblem/pageList.json";
    String PROJECT_QUALITY_PROBLEM_DELETE_URL = "projectqualityproblem/delete.json";
    String PROJECT_QUALITY_PROBLEM_CREATE_URL = "projectqualityproblem/insert.json";
    String PROJECT_QUALITY_PROBLEM_UPDATE_URL = "projectqualityproblem/update.json";
    String PROJECT_QUALITY_PROBLEM_DETAIL_URL = "projectqualityproblem/getByID.json";


    String PROJECT_QUALITY_LOG_LIST_URL = "projectqualityrecord/pageList.json";
    String PROJECT_QUALITY_LOG_DELETE_URL = "projectqualityrecord/delete.json";
    String PROJECT_QUALITY_LOG_CREATE_URL = "projectqualityrecord/insert.json";
    String PROJECT_QUALITY_LOG_UPDATE_URL = "projectqualityrecord/update.json";
    String PROJECT_QUALITY_LOG_DETAIL_URL = "projectqualityrecord/getByID.json";
    /**
     * Grouped with the quality-log paths but pointing at "projectqualityproblem", not
     * "projectqualityrecord"; the two project-selection constants below and PROJECT_MY_PROBLEM_*
     * near the end target that same problem resource.
     */
    String PROJECT_QUALITY_LOG_SELECT_QUALITY_URL = "projectqualityproblem/pageListQueryNotRecordProblems.json";

    String PROJECT_QUALITY_SELECT_QUALITY_PROJECT_URL = "projectqualityproblem/queryMyProjectList.json";
    String PROJECT_QUALITY_SELECT_PROJECT_PLAN_URL = "projectqualityproblem/queryProjectQualityPlanList.json";

    /**
     * The classification group reaches "projectqualitytype"; detail is declared before delete,
     * create and update, and declaration order among these fields has no effect.
     */
    String PROJECT_PROBLEM_CLASSIFY_LIST_URL = "projectqualitytype/pageList.json";
    String PROJECT_PROBLEM_CLASSIFY_DETAIL_URL = "projectqualitytype/getByID.json";
    String PROJECT_PROBLEM_CLASSIFY_DELETE_URL = "projectqualitytype/delete.json";
    String PROJECT_PROBLEM_CLASSIFY_CREATE_URL = "projectqualitytype/insert.json";
    String PROJECT_PROBLEM_CLASSIFY_UPDATE_URL = "projectqualitytype/update.json";


    //    安全问题
    String PROJECT_SAFE_DISCLOSE_URL = "projectsafetydisclosure/pageList.json";
    /**
     * The disclosure list constant just above has no _LIST in its name yet holds a "pageList"
     * path; the inspect, reform and accident groups below are named the same way, each with
     * detail, delete, create and update on its own resource.
     */
    String PROJECT_SAFE_DISCLOSE_DETAIL_URL = "projectsafetydisclosure/getByID.json";
    String PROJECT_SAFE_DISCLOSE_DELETE_URL = "projectsafetydisclosure/delete.json";
    String PROJECT_SAFE_DISCLOSE_CREATE_URL = "projectsafetydisclosure/insert.json";
    String PROJECT_SAFE_DISCLOSE_UPDATE_URL = "projectsafetydisclosure/update.json";


    String PROJECT_SAFE_INSPECT_URL = "projectsafetyinspect/pageList.json";
    String PROJECT_SAFE_INSPECT_DETAIL_URL = "projectsafetyinspect/getByID.json";
    String PROJECT_SAFE_INSPECT_DELETE_URL = "projectsafetyinspect/delete.json";
    String PROJECT_SAFE_INSPECT_CREATE_URL = "projectsafetyinspect/insert.json";
    String PROJECT_SAFE_INSPECT_UPDATE_URL = "projectsafetyinspect/update.json";


    String PROJECT_SAFE_REFORM_URL = "projectsafetyreform/pageList.json";
    String PROJECT_SAFE_REFORM_DETAIL_URL = "projectsafetyreform/getByID.json";
    String PROJECT_SAFE_REFORM_DELETE_URL = "projectsafetyreform/delete.json";
    String PROJECT_SAFE_REFORM_CREATE_URL = "projectsafetyreform/insert.json";
    String PROJECT_SAFE_REFORM_UPDATE_URL = "projectsafetyreform/update.json";

    String PROJECT_SAFE_ACCIDENT_URL = "projectsafetyaccident/pageList.json";
    String PROJECT_SAFE_ACCIDENT_DETAIL_URL = "projectsafetyaccident/getByID.json";
    String PROJECT_SAFE_ACCIDENT_DELETE_URL = "projectsafetyaccident/delete.json";
    String PROJECT_SAFE_ACCIDENT_CREATE_URL = "projectsafetyaccident/insert.json";
    String PROJECT_SAFE_ACCIDENT_UPDATE_URL = "projectsafetyaccident/update.json";


    //    管理人员考勤

    String ATTENDANCE_LIST_URL = "projectgroupuser/pageListProjectUserSalary.json";
    /**
     * The attendance detail path goes to "projectusercheckin", while the list and monthly
     * constants around it use "projectgroupuser"; ATTENDANCE_CREATE_LIST_URL adds "pageListOfAdd"
     * on "projectusercheckin".
     */
    String ATTENDANCE_DETAIL_URL = "projectusercheckin/pageList.json";
    String ATTENDANCE_DETAIL_MONTH_URL = "projectgroupuser/pageListProjectUserMonthSalary.json";


    String ATTENDANCE_CREATE_LIST_URL = "projectusercheckin/pageListOfAdd.json";

    /**
     * Both are unpaged "list" actions, on "expenseaccountitem" and "dict";
     * SELECT_QUALIFICATIONS_LIST_URL near the top pages the same "dict" resource with a
     * qualification action.
     */
    String EXPENSE_ACCOUNT_ITEM = "expenseaccountitem/list.json";
    String DICT_LIST_URL = "dict/list.json";


    /**
     * 项目成本预算
     */

    String SELECT_PROJECT_COST_BUDGET = "projectdirectcost/pageListDirectCostByProjectId.json";
    /**
     * Both cost constants read "projectdirectcost" by project id with different actions, so
     * neither can stand in for the other.
     */
    String PROJECTDIRECTCOST_PAGELISTBYPROJECTID = "projectdirectcost/pageListByProjectId.json";

    /**
     * Lists "projectrequisitionformdetail"; the requisition section further down uses that
     * resource for paged, cost, supplier, batch-insert and delete actions.
     */
    String SAAS_PROJECT_MATERIAL_APPLY_DETAIL_LIST = "projectrequisitionformdetail/list.json";

    /**
     * 首页消息数量
     **/

    String HOME_MESSAGE_COUNT = "checkuser/getCountOfHomePage.json";


    // OA 收件箱
    String CHECK_USER = "checkuser/listOfHistory.json";
    /**
     * The inbox update and detail paths sit on "checkuser", the resource also used by the
     * home-page count, the common-approval list and the notice, seal and certificate review
     * updates below.
     */
    String CHECK_USER_UPDATE = "checkuser/update.json";
    String CHECK_USER_GET_BY_ID = "checkuser/getByID.json";

    // 审批列表

    String LEAVE_BY_ID = "leave/getByID.json";
    /**
     * This and NOTICE_ALL_COUNT both ask "checkuser" for counts, one for common approvals and one
     * for notices, through different actions and so different endpoints.
     */
    String GET_UNCHECK_AND_READ_COUNT_OFAPPROVAL = "checkuser/getUnCheckCountOfCommon.json";
    String CHECK_USER_PAGE_LIST_OF_APPROVAL = "checkuser/pageListOfCommonForPhone.json";
    String NOTICE_APPROVAL_LIST_URL = "checkuser/pageListOfNotice.json";
    /**
     * Same string as PUBLISH_DETAIL_URL in the notice-publish group; both read
     * "notice/getByID.json".
     */
    String NOTICE_APPROVAL_DETAIL_URL = "notice/getByID.json";

    // 接收的公告
    String NOTICE_ALL_COUNT = "checkuser/getUnCheckAndReadCountOfNotice.json";

    String NOTICE_RECEIVE_LIST_URL = "notice/pageListOfPass.json";
    String NOTICE_APPROVAL_AUDIT = "checkuser/updateNotice.json";

    /**
     * Despite the CHECK_USER prefix the path is on "leave", not "checkuser"; LEAVE_BY_ID above is
     * the detail action on that same resource.
     */
    String CHECK_USER_PAGE_LIST = "leave/pageList.json";
    /**
     * The task lists use three actions on "task": "pageListForPhone", "pageListOfMyDutyForPhone"
     * and "pageListOfMyInForPhone"; insert, delete, update and getByID follow on the same
     * resource.
     */
    String TASK_PUBLISH_LIST_URL = "task/pageListForPhone.json";

    String TASK_APPROVAL_LIST_URL = "task/pageListOfMyDutyForPhone.json";

    String TASK_RECEICE_LIST_URL = "task/pageListOfMyInForPhone.json";
    String TASK_PUBLISH_INSERT_URL = "task/insert.json";
    String TASK_PUBLISH_DELETE_URL = "task/delete.json";
    String TASK_PUBLISH_UPDATE_URL = "task/update.json";
    String TASK_PUBLISH_DETAIL_URL = "task/getByID.json";

    /**
     * Besides the usual five actions the notice-publish group has "cancel";
     * NOTICE_RECEIVE_LIST_URL reads the same resource with "pageListOfPass".
     */
    String PUBLISH_LIST_URL = "notice/pageList.json";
    String PUBLISH_INSERT_URL = "notice/insert.json";
    String PUBLISH_DELETE_URL = "notice/delete.json";
    String PUBLISH_UPDATE_URL = "notice/update.json";
    String PUBLISH_DETAIL_URL = "notice/getByID.json";
    String PUBLISH_CANCEL_URL = "notice/cancel.json";

    /**
     * The four OUT_CONTRACT_* values below repeat this group's delete, insert, update and getByID
     * strings, and DELETE_OUTLAY_URL repeats the delete one again; these independent fields reach
     * the same "projectspendcontract" endpoints.
     */
    String SUB_CONTRACT_LIST_URL = "projectspendcontract/pageListForPhone.json";
    String SUB_CONTRACT_DELETE_URL = "projectspendcontract/delete.json";
    String SUB_CONTRACT_INSERT_URL = "projectspendcontract/insert.json";
    String SUB_CONTRACT_UPDATE_URL = "projectspendcontract/update.json";
    String SUB_CONTRACT_DETAIL_URL = "projectspendcontract/getByID.json";

    /**
     * Shares its value with SUB_CONTRACT_DELETE_URL; the OUT_CONTRACT group has no list constant,
     * and OUTLAY_LIST_URL reaches "projectspendcontract/pageList.json", not the "pageListForPhone"
     * of SUB_CONTRACT_LIST_URL.
     */
    String OUT_CONTRACT_DELETE_URL = "projectspendcontract/delete.json";
    String OUT_CONTRACT_CREATE_URL = "projectspendcontract/insert.json";
    String OUT_CONTRACT_UPDATE_URL = "projectspendcontract/update.json";
    String OUT_CONTRACT_DETAIL_URL = "projectspendcontract/getByID.json";

    /**
     * Fines and deductions each have their own resource, "projectfbpenalty" and "projectfbcut",
     * with the five-action pattern and the "pageListForPhone" list.
     */
    String SUB_FINE_LIST_URL = "projectfbpenalty/pageListForPhone.json";
    String SUB_FINE_DELETE_URL = "projectfbpenalty/delete.json";
    String SUB_FINE_INSERT_URL = "projectfbpenalty/insert.json";
    String SUB_FINE_UPDATE_URL = "projectfbpenalty/update.json";
    String SUB_FINE_DETAIL_URL = "projectfbpenalty/getByID.json";

    String SUB_DEDUCTION_LIST_URL = "projectfbcut/pageListForPhone.json";
    String SUB_DEDUCTION_DELETE_URL = "projectfbcut/delete.json";
    String SUB_DEDUCTION_INSERT_URL = "projectfbcut/insert.json";
    String SUB_DEDUCTION_UPDATE_URL = "projectfbcut/update.json";
    String SUB_DEDUCTION_DETAIL_URL = "projectfbcut/getByID.json";
    /**
     * Sits in the deduction group but reaches "projectspendcontract" with "listOfPass", so the
     * contract list comes from the contract resource, not the deduction one.
     */
    String SUB_DEDUCTION_SELECT_CONTRACT_URL = "projectspendcontract/listOfPass.json";
    /**
     * Unpaged "list" on "targetcontacts"; OA_BUSINESS_CONTACTS_LIST_URL further down pages the
     * same resource.
     */
    String SELECT_CONTACTS_PERSON_LIST_URL = "targetcontacts/list.json";
    // 产品类型

    String PRODUCT_TYPE_PARENT_URL = "productType/listForPhone.json";
    /**
     * The product-type pair splits a top-level lookup and a by-parent lookup, both on
     * "productType".
     */
    String PRODUCT_TYPE_URL = "productType/listByParentIdForPhone.json";

    /**
     * The purchase-plan and delivery groups each pair a paged list and a getByID on the main
     * resource with an unpaged "list" on the matching "...detail" resource.
     */
    String PROJECT_WZ_PURCHASE_PLAN_LIST_URL = "projectpurchaseplan/pageList.json";// 列表
    String PROJECT_WZ_PURCHASE_PLAN_DETAIL_LIST_URL = "projectpurchaseplandetail/list.json";// 明细列表
    String PROJECT_WZ_PURCHASE_PLAN_DETAIL_URL = "projectpurchaseplan/getByID.json";// 明细

    String PROJECT_WZ_DELIVERY_LIST_URL = "projectdelivergoods/pageList.json";// 申请单列表
    String PROJECT_WZ_DELIVERY_DETAIL_LIST_URL = "projectdelivergoodsdetail/list.json";// 申请单明细列表
    String PROJECT_WZ_DELIVERY_DETAIL_URL = "projectdelivergoods/getByID.json";// 申请单明细

    /**
     * Inserts into "projectwzreceiverecord", which PROJECT_WZ_RECEIVE_RECORD,
     * PROJECTWZRECEIVERECORD_GETBYID and PROJECT_PURCHASE_RECORD_LIST also use with other actions.
     */
    String PROJECT_WZ_RECEIVERE_CORD = "projectwzreceiverecord/insert.json";// 收货单新增

    String PROJECT_WZ_RECEIVE_RECORD = "projectwzreceiverecord/pageListOfRecord.json"; //无库单新增领用记录
    String PROJECT_WZ_RECEIVE_RECORD_DETAIL = "projectwzreceiverecorddetail/pageList.json"; //领用明细

    /**
     * Seal records live on "seal" and applications on "sealapply"; OA_RES_SEAL_HISTORY_LIST_URL,
     * though declared among the seal paths, pages "sealapply" by seal.
     */
    String OA_RES_SEAL_LIST_URL = "seal/pageListForPhone.json";// 印章列表
    String OA_RES_SEAL_INSERT_URL = "seal/insert.json";// 印章新增
    String OA_RES_SEAL_DELETE_URL = "seal/delete.json";// 印章删除
    String OA_RES_SEAL_DETAIL_URL = "seal/getByID.json";// 印章详情
    String OA_RES_SEAL_UPDATE_URL = "seal/update.json";// 印章修改
    String OA_RES_SEAL_HISTORY_LIST_URL = "sealapply/pageListBySealForPhone.json";

    String OA_RES_SEAL_APPLY_DETAIL_URL = "sealapply/getByID.json";// 印章详情
    String OA_RES_SEAL_APPLY_LIST_URL = "sealapply/pageListByCreatorForPhone.json";// 印章申请
    String OA_RES_SEAL_APPLY_UPDATE_URL = "sealapply/update.json";// 印章修改
    String OA_RES_SEAL_APPLY_INSERT_URL = "sealapply/insert.json";// 印章申请新增
    /**
     * Besides CRUD, applications have "updateStatus", "getBorrowCode" and "cancel"; the review
     * step goes through "checkuser" via OA_RES_SEAL_CHECK instead.
     */
    String OA_RES_SEAL_APPLY_UPDATE_STATUS_URL = "sealapply/updateStatus.json";// 更新状态
    String OA_RES_SEAL_APPLY_DICT_URL = "sealapply/getBorrowCode.json";// 借用信息
    /**
     * Points to "orguser", outside the seal resources, with an action keyed on user id and company
     * id.
     */
    String OA_RES_SEAL_APPLY_ORG_URL = "orguser/orgListByUserIdAndCompanyId.json";// 部门负责人
    String OA_RES_SEAL_APPLY_DELETE_URL = "sealapply/delete.json";// 印章申请删除
    String OA_RES_SEAL_APPLY_CANCEL_URL = "sealapply/cancel.json";

    String OA_RES_SEAL_VALID_LIST_URL = "seal/pageListOfValid.json";// 印章申请列表
    String OA_RES_SEAL_RE_BACK_URL = "seal/reback.json";// 印章申请归还
    String OA_RES_SEAL_MANAGER_RECORD_LIST_URL = "sealapply/pageListByManagerForPhone.json";// 申请列表
    /**
     * Review updates for notices, seal applications and certificate borrowing all go to
     * "checkuser", each with its own action name.
     */
    String OA_RES_SEAL_CHECK = "checkuser/updateSealApply.json";// 印章审核


    /**
     * Certificate borrowing uses "certificationborrow" for the header,
     * "certificationborrowrelation" for its detail list and "certification" for the selectable
     * certificates.
     */
    String OA_RES_CERTIFICATE_BORROW_LIST_URL = "certificationborrow/pageListByMyApplyForPhone.json";// 资质证书借用
    String OA_RES_CERTIFICATE_BORROW_DETAIL_URL = "certificationborrow/getByID.json";// 资质证书借用
    String OA_RES_CERTIFICATE_BORROW_DETAIL_LIST_URL = "certificationborrowrelation/list.json";// 资质证书借用明细
    String OA_RES_CERTIFICATE_BORROW_SELECT_LIST_URL = "certification/pageListOfValidForPhone.json";// 资质证书选择列表
    String OA_RES_CERTIFICATE_BORROW_DELETE_URL = "certificationborrow/delete.json";// 资质证书借用删除
    String OA_RES_CERTIFICATE_BORROW_CANCEL_URL = "certificationborrow/cancel.json";// 资质证书借用撤销
    String OA_RES_CERTIFICATE_BORROW_UPDATE_URL = "certificationborrow/update.json";// 资质证书借用修改
    String OA_RES_CERTIFICATE_BORROW_INSERT_URL = "certificationborrow/insert.json";// 资质证书借用新增
    String OA_RES_CERTIFICATE_BORROW_CODE_URL = "certificationborrow/getBorrowCode.json";// 借用
    String OA_RES_CERTIFICATE_BORROW_CHECK_URL = "checkuser/updateCertificationBorrow.json";// 借用流程审核

    /**
     * Bank accounts have all five actions on "companybankaccount"; the invoice group below has no
     * list or delete and reads and updates by company id rather than record id.
     */
    String OA_RES_BANK_LIST_URL = "companybankaccount/pageList.json";// 银行
    String OA_RES_BANK_DELETE_URL = "companybankaccount/delete.json";// 银行删除
    String OA_RES_BANK_DETAIL_URL = "companybankaccount/getByID.json";// 银行详情
    String OA_RES_BANK_UPDATE_URL = "companybankaccount/update.json";// 银行更新
    String OA_RES_BANK_INSERT_URL = "companybankaccount/insert.json";// 银行新增

    String OA_RES_INVOICE_INSERT_URL = "companyinvoice/insert.json";// 发票新增
    String OA_RES_INVOICE_DETAIL_URL = "companyinvoice/getByCompanyId.json";// 发票详情
    String OA_RES_INVOICE_UPDATE_URL = "companyinvoice/updateSelectiveByCompanyId.json";// 发票修改

    // 数据维护

    String OA_DATA_MAINTAIN_LIST_URL = "catalogdatapower/queryPowerCount.json";// 资料列表
    String OA_DATA_MAINTAIN_FILE_DELETE_URL = "catalogdatainfo/delete.json";// 删除文件
    String OA_DATA_MAINTAIN_FILE_DETAIL_URL = "catalogdatainfo/getByID.json";// 文件详情
    String OA_DATA_MAINTAIN_FILE_UPDATE_URL = "catalogdatainfo/update.json";// 更新文件
    String OA_DATA_MAINTAIN_FILE_INSERT_URL = "catalogdatainfo/insert.json";// 新增文件
    String OA_DATA_MAINTAIN_FILE_LIST_URL = "catalogdatainfo/pageList.json";// 列表文件

    String OA_DATA_FILE_POWER_URL = "catalogdatapower/queryUserPower.json";// 资料权限
    String OA_DATA_CATALOG_DELETE_URL = "cataloginfo/delete.json";// 目录录列表删除
    String OA_DATA_CATALOG_DETAIL_URL = "cataloginfo/getByID.json";// 目录详情
    String OA_DATA_CATALOG_UPDATE_URL = "cataloginfo/update.json";// 目录更新
    String OA_DATA_CATALOG_INSERT_URL = "cataloginfo/insert.json";// 新增目录
    String OA_DATA_CATALOG_LIST_URL = "cataloginfo/queryCatalogsByPid.json";// 列表目录
    String OA_DATA_CATALOG_FILE_LIST_URL = "catalogdatainfo/pageListByCatalogId.json";// 目录详情列表

    // 考勤组规则

    String OA_ATTENDANCE_RULE_LIST_URL = "kaoqinrule/pageList.json";
    /**
     * Disabling a rule is its own "updateDisable" action, and rule detail uses "getByIdForPhone"
     * rather than the "getByID" of most groups, so the two detail forms differ in case and suffix.
     */
    String OA_ATTENDANCE_RULE_DISABLE_URL = "kaoqinrule/updateDisable.json";// 禁用
    String OA_ATTENDANCE_RULE_UPDATE_URL = "kaoqinrule/update.json";
    String OA_ATTENDANCE_RULE_INSERT_URL = "kaoqinrule/insert.json";
    String OA_ATTENDANCE_RULE_DETAIL_URL = "kaoqinrule/getByIdForPhone.json";

    /**
     * Shift dates on "kaoqindate" have only list and update actions here.
     */
    String OA_ATTENDANCE_RULE_DATE_URL = "kaoqindate/pageList.json";// 班次组设置
    String OA_ATTENDANCE_RULE_DATE_UPDATE_URL = "kaoqindate/update.json";


    // 目标管理
    String OA_BUSINESS_MANAGEMENT_LIST_URL = "targetcompany/pageList.json";
    /**
     * This group has list, detail, insert and update on "targetcompany" but no delete; three later
     * lists on the same resource use "pageListQueryCompany", "pageListQueryDept" and
     * "pageListQueryMy".
     */
    String OA_BUSINESS_MANAGEMENT_DETAIL_URL = "targetcompany/getByID.json";
    String OA_BUSINESS_MANAGEMENT_INSERT_URL = "targetcompany/insert.json";
    String OA_BUSINESS_MANAGEMENT_UPDATE_URL = "targetcompany/update.json";
    //客户（我的业务--列表--客户）
    String OA_BUSINESS_CONSTRUCTION_LIST_URL = "investmentcompany/pageListTarget.json";
    /**
     * The three customer lists reach three resources with the same "pageListTarget" action; the
     * guarantee list value is repeated by OA_BUSINESS_INTENTION_FOLLOW_GUARANTEE_LIST_URL.
     */
    String OA_BUSINESS_FINANCIAL_LIST_URL = "financeorg/pageListTarget.json";
    String OA_BUSINESS_GUARANTEE_LIST_URL = "guaranteecompany/pageListTarget.json";

    /**
     * Financial and construction details use "get" rather than "getByID", and their insert and
     * update actions carry Target or Info suffixes, so these paths break the plain CRUD pattern.
     */
    String OA_BUSINESS_FINANCIAL_DETAIL_URL = "financeorg/get.json";
    String OA_BUSINESS_FINANCIAL_INSERT_URL = "financeorg/insertTarget.json";
    String OA_BUSINESS_FINANCIAL_UPDATE_URL = "financeorg/updateTarget.json";

    String OA_BUSINESS_CONSTRUCTION_DETAIL_URL = "investmentcompany/get.json";
    String OA_BUSINESS_CONSTRUCTION_INSERT_URL = "investmentcompany/insertInfo.json";
    String OA_BUSINESS_CONSTRUCTION_UPDATE_URL = "investmentcompany/updateInfo.json";

    String OA_BUSINESS_GUARANTEE_INSERT_URL = "guaranteecompany/insertTarget.json";
    String OA_BUSINESS_GUARANTEE_UPDATE_URL = "guaranteecompany/updateTarget.json";
    /**
     * Guarantee detail uses "getByID"; guarantee-financial links live on
     * "targetbankguaranteecompany", whose delete and "insertBatch" strings are repeated by the
     * INTENTION_GUARANTEE constants further down.
     */
    String OA_BUSINESS_GUARANTEE_DETAIL_URL = "guaranteecompany/getByID.json";
    String OA_BUSINESS_GUARANTEE_PROJECT_LIST_URL = "targetfinancelinkproject/pageListByGuaranteeId.json";
    String OA_BUSINESS_GUARANTEE_FINANCIAL_LIST_URL = "targetbankguaranteecompany/pageListByGuaranteeId.json";
    /**
     * Pages finance organisations with "pageListTargetOfNotInByGuaranteeId", the counterpart of
     * OA_BUSINESS_INTENTION_GUARANTEE_SELECT_LIST_URL, which pages guarantee companies
     * "NotInByBankId".
     */
    String OA_BUSINESS_GUARANTEE_FINANCIAL_SELECT_LIST_URL = "financeorg/pageListTargetOfNotInByGuaranteeId.json";
    String OA_BUSINESS_GUARANTEE_FINANCIAL_DELETE_URL = "targetbankguaranteecompany/delete.json";
    String OA_BUSINESS_GUARANTEE_FINANCIAL_INSERT_URL = "targetbankguaranteecompany/insertBatch.json";

    /**
     * The one action here named for a platform: "listForAndroid" on "targetbusirealtime".
     */
    String OA_BUSINESS_FINANCE_BUSI_LIST_URL = "targetbusirealtime/listForAndroid.json";
    String OA_BUSINESS_FINANCE_BUSI_DETAIL_URL = "targetbusirealtime/getByID.json";

    String GUARANTEEOFZHUKU_LIST = "guaranteeofzhuku/list.json";

    //    拜访记录
    String OA_BUSINESS_VISIT_DETAIL_URL = "targetvisitrecord/getByID.json";
    String OA_BUSINESS_VISIT_LIST_URL = "targetvisitrecord/pageList.json";
    /**
     * Removal maps to an "updateIsValidByPids" action rather than "delete", and
     * OA_BUSINESS_CONTACTS_DELETE_URL does the same on "targetcontacts".
     */
    String OA_BUSINESS_VISIT_DELETE_URL = "targetvisitrecord/updateIsValidByPids.json";
    String OA_BUSINESS_VISIT_UPDATE_URL = "targetvisitrecord/update.json";
    /**
     * Declared among the visit paths but reaches "targetproject".
     */
    String OA_BUSINESS_VISIT_UNIT_URL = "targetproject/getTetragonalUnit.json";// 区域分公司
    String OA_BUSINESS_VISIT_INSERT_URL = "targetvisitrecord/insert.json";

    // 联系人
    String OA_BUSINESS_CONTACTS_LIST_URL = "targetcontacts/pageList.json";
    String OA_BUSINESS_CONTACTS_DELETE_URL = "targetcontacts/updateIsValidByPids.json";
    String OA_BUSINESS_CONTACTS_UPDATE_URL = "targetcontacts/update.json";
    String OA_BUSINESS_CONTACTS_DETAIL_URL = "targetcontacts/getByID.json";
    String OA_BUSINESS_CONTACTS_INSERT_URL = "targetcontacts/insert.json";

    //    供应商
    String OA_BUSINESS_SUPPLIER_LIST_URL = "targetsupplier/pageList.json";
    String OA_BUSINESS_SUPPLIER_DETAIL_URL = "targetsupplier/getByID.json";
    String OA_BUSINESS_SUPPLIER_INSERT_URL = "targetsupplier/insert.json";
    String OA_BUSINESS_SUPPLIER_UPDATE_URL = "targetsupplier/update.json";
    /**
     * Category selection reads "materialtype", a resource outside the supplier one.
     */
    String OA_BUSINESS_SUPPLIER_SELECT_CATEGORY_URL = "materialtype/pageList.json";

    // 短信模板
    String OA_BUSINESS_SMS_LIST_URL = "smstemplate/pageList.json";
    String OA_BUSINESS_SMS_DETAIL_URL = "smstemplate/getByID.json";
    /**
     * Reaches a template by its id together with a receiver id, unlike the plain detail above it.
     */
    String OA_BUSINESS_SMS_POST_URL = "smstemplate/getByIDAndReceiveId.json";

    // 项目分界流程信息
    String OA_BUSINESS_PROJECT_LIST_URL = "targetproject/pageList.json";
    /**
     * Business-project paths spread over "targetproject" and "targetapplyproject"; the approval
     * insert uses "applyProject" instead of "insert", and the decision and check paths go back to
     * "targetproject".
     */
    String OA_BUSINESS_PROJECT_ANALYSIS_LIST_LIST_URL = "targetproject/pageListProjectAnalysisList.json";
    String OA_BUSINESS_PROJECT_ANALYSIS_LIST_URL = "targetproject/pageListProjectAnalysis.json";
    String OA_BUSINESS_PROJECT_DETAIL_URL = "targetproject/getByID.json";
    String OA_BUSINESS_PROJECT_DETAIL_ALL_URL = "targetproject/getByIDAll.json";
    String OA_BUSINESS_PROJECT_UPDATE_URL = "targetproject/update.json";
    String OA_BUSINESS_PROJECT_INSERT_URL = "targetproject/insert.json";
    String OA_BUSINESS_PROJECT_APPROVAL_LIST_URL = "targetapplyproject/pageList.json";
    String OA_BUSINESS_PROJECT_APPROVAL_DETAIL_URL = "targetapplyproject/getByID.json";
    String OA_BUSINESS_PROJECT_APPROVAL_INSERT_URL = "targetapplyproject/applyProject.json";
    String OA_BUSINESS_PROJECT_APPROVAL_UPDATE_URL = "targetapplyproject/update.json";
    String OA_BUSINESS_PROJECT_APPROVAL_DECISION_URL = "targetproject/updateDecision.json";
    String OA_BUSINESS_PROJECT_APPROVAL_CHECK_URL = "targetproject/getProjectInfoByID.json";

    // 公司维度移动端
    String OA_BUSINESS_INTENTION_LIST_URL = "targetfinancelinkproject/pageList.json";
    /**
     * The intention group mixes "targetfinancelinkproject", "targetproject",
     * "targetdecisionrecord", "targetbankguaranteecompany" and "guaranteecompany"; the resource in
     * each value, not the shared name prefix, decides the endpoint.
     */
    String OA_BUSINESS_INTENTION_PROJECT_LIST_URL = "targetproject/pageListIntention.json";
    String OA_BUSINESS_INTENTION_FINANCIAL_LIST_URL = "targetproject/pageListOfCommit.json";
    String OA_BUSINESS_INTENTION_UPDATE_CHECK_LIST_URL = "targetproject/updateCheck.json"; //更新完成审批
    String OA_BUSINESS_INTENTION_APPROVAL_LIST_URL = "targetdecisionrecord/pageList.json";
    String OA_BUSINESS_INTENTION_GUARANTEE_LIST_URL = "targetbankguaranteecompany/pageList.json";
    String OA_BUSINESS_INTENTION_GUARANTEE_SELECT_LIST_URL = "guaranteecompany/pageListTargetOfNotInByBankId.json";
    String OA_BUSINESS_INTENTION_GUARANTEE_DELETE_URL = "targetbankguaranteecompany/delete.json";
    String OA_BUSINESS_INTENTION_GUARANTEE_INSERT_URL = "targetbankguaranteecompany/insertBatch.json";

    String OA_BUSINESS_INTENTION_FOLLOW_GUARANTEE_LIST_URL = "guaranteecompany/pageListTarget.json";


    /**
     * Cooperation has list, detail, update and insert, no delete, on "targetfinancelinkproject",
     * which OA_BUSINESS_INTENTION_LIST_URL and OA_BUSINESS_GUARANTEE_PROJECT_LIST_URL page with
     * other actions.
     */
    String OA_BUSINESS_INTENTION_COOPERATION_LIST_URL = "targetfinancelinkproject/pageListByBankId.json";
    String OA_BUSINESS_INTENTION_COOPERATION_DETAIL_URL = "targetfinancelinkproject/getByID.json";
    String OA_BUSINESS_INTENTION_COOPERATION_UPDATE_URL = "targetfinancelinkproject/update.json";
    String OA_BUSINESS_INTENTION_COOPERATION_INSERT_URL = "targetfinancelinkproject/insert.json";

    String OA_BUSINESS_INTENTION_FINANCE_LIST_URL = "financeorg/pageListTargetOfMe.json";

    /**
     * Bank documents and bank project documents are separate resources, "targetbankdoc" and
     * "targetbankprojectdoc"; the first pages its list, the second uses unpaged "list".
     */
    String OA_BUSINESS_INTENTION_DOC_LIST_URL = "targetbankdoc/pageList.json";
    String OA_BUSINESS_INTENTION_DOC_DETAIL_URL = "targetbankdoc/getByID.json";
    String OA_BUSINESS_INTENTION_DOC_DELETE_URL = "targetbankdoc/delete.json";
    String OA_BUSINESS_INTENTION_DOC_UPDATE_URL = "targetbankdoc/update.json";
    String OA_BUSINESS_INTENTION_DOC_INSERT_URL = "targetbankdoc/insert.json";

    String OA_BUSINESS_INTENTION_PROJECT_DOC_LIST_URL = "targetbankprojectdoc/list.json";
    String OA_BUSINESS_INTENTION_PROJECT_DOC_DETAIL_URL = "targetbankprojectdoc/getByID.json";
    String OA_BUSINESS_INTENTION_PROJECT_DOC_DELETE_URL = "targetbankprojectdoc/delete.json";
    String OA_BUSINESS_INTENTION_PROJECT_DOC_UPDATE_URL = "targetbankprojectdoc/update.json";
    String OA_BUSINESS_INTENTION_PROJECT_DOC_INSERT_URL = "targetbankprojectdoc/insert.json";


    // 流程
    String OAL_OG_SEND_USER = "oalogsenduser/pageListOfApprovalForPhone.json";// 列表
    /**
     * Log paths use "oalog" for records, "oalogmessage" for comments, "oalogsenduser" for the
     * approval list and read marking, and "mysenduser" for saved entries.
     */
    String MT_LOG_CANCEL_URL = "oalog/cancel.json";
    String MT_LOG_UPDATE_URL = "oalog/update.json";
    String MT_LOG_DETAIL_URL = "oalog/getByID.json";
    String MT_LOG_DELETE_URL = "oalog/delete.json";
    String MT_LOG_INSERT_URL = "oalog/insert.json";
    String MT_LOG_COMMENT_LIST_URL = "oalogmessage/list.json";//评论列表
    String MT_LOG_COMMENT_INSERT_URL = "oalogmessage/insert.json";// 新增列表

    String MT_LOG_MY_SEND_LIST_URL = "mysenduser/pageListOfOaLog.json";// 我的列表
    String MT_LOG_MY_SEND_DELETE_URL = "mysenduser/delete.json";// 我的收藏
    String MT_LOG_MY_SEND_INSERT_URL = "mysenduser/insertOfOaLog.json";// 我的添加

    String MT_LOG_LIST_URL = "oalog/pageList.json";// 列表

    /**
     * This and NOTICE_RECEIVE_READ both go to "oalogsenduser", through different actions.
     */
    String MT_LOG_READ = "oalogsenduser/update.json";// 公告已读
    String MT_SEND_ME_LIST = "oalog/pageListOfSendMe.json";

    /**
     * Enterprise certification reuses "ecompany", the resource of the login and register paths,
     * with list, "get", "pass" and "reject".
     */
    String OA_ENTERPRISE_CERTIFICATION_LIST_URL = "ecompany/pageListForPhone.json";
    String OA_ENTERPRISE_CERTIFICATION_DETAIL_URL = "ecompany/get.json";

    String OA_ENTERPRISE_CERTIFICATION_PASS_URL = "ecompany/pass.json";// 成功

    String OA_ENTERPRISE_CERTIFICATION_REJECT_URL = "ecompany/reject.json";// 失败

    String OA_SIGN_INSERT = "kaoqinrecord/insert.json";// 新增签到

    /**
     * Detail on "projectpurchaseorders", the resource the purchase-order and receivable lists
     * further down use.
     */
    String PPROJECTPURCHASEORDERS_GETBYID = "projectpurchaseorders/getByID.json";

    /**
     * Role constants map to "group", while the earlier project-role group uses "projectrole".
     */
    String OA_ROLE_LIST = "group/pageList.json";
    String OA_ROLE_DELETE = "group/delete.json";
    String OA_ROLE_UPDATE = "group/update.json";
    String OA_ROLE_INSERT = "group/insert.json";
    String OA_ROLE_DETAIL = "group/getByID.json";


    // 业务管理
    String OA_BUSINESS_COMPANY_VISIT_COMPANY_LIST_URL = "targetcompany/pageListQueryCompany.json";// 公司系统拜访
    String OA_BUSINESS_DEPART_VISIT_COMPANY_LIST_URL = "targetcompany/pageListQueryDept.json";
    String OA_BUSINESS_MY_VISIT_COMPANY_LIST_URL = "targetcompany/pageListQueryMy.json";

    String OA_MY_EFFICIENCY_LIST_URL = "achievementsStatistics/pageListMy.json";
    String OA_STATISTICS_EFFICIENCY_LIST_URL = "achievementsStatistics/pageListKaoq.json";
    String OA_STATISTICS_EFFICIENCY_UPDATE_URL = "achievementsStatistics/update.json";

    // 项目拓展统计
    String OA_STATISTICS_PROJECT_EXPAND_LIST_URL = "targetstatisuser/pageListStatis.json";
    /**
     * Expand and finance statistics all sit on "targetstatisuser"; the insert constant maps to an
     * "insertOrUpdata" action.
     */
    String OA_STATISTICS_PROJECT_EXPAND_DEAL_LIST_URL = "targetstatisuser/pageListProjectExpand.json";
    String OA_STATISTICS_PROJECT_EXPAND_DETAIL_URL = "targetstatisuser/getProjectExpandByID.json";
    String OA_STATISTICS_PROJECT_EXPAND_INSERT_LIST_URL = "targetstatisuser/insertOrUpdata.json";
    String OA_STATISTICS_PROJECT_EXPAND_VISIT_LIST_URL = "targetstatisuser/pageListVisitByUserId.json";
    String OA_STATISTICS_PROJECT_FINANCE_LIST_URL = "targetstatisuser/pageListProjectFinancingStatis.json";
    String OA_STATISTICS_PROJECT_FINANCE_DEAL_LIST_URL = "targetstatisuser/pageListFinanceProjectExpand.json";
    String OA_STATISTICS_PROJECT_FINANCE_DETAIL_URL = "targetstatisuser/getProjectFinancingByID.json";

    // 工作汇总
    String OA_BUSINESS_SUMMARY_VISIT_LIST_URL = "targetvisitrecord/pageListSummary.json";// 拜访
    /**
     * The summary lists reuse "targetvisitrecord" and "targetcontacts", the visit and contact
     * resources above.
     */
    String OA_BUSINESS_SUMMARY_CONTACT_LIST_URL = "targetcontacts/pageListSummary.json";// 联系人
    String OA_BUSINESS_SUMMARY_MY_VISIT_LIST_URL = "targetvisitrecord/pageListVisitStatis.json";// 我的拜访
    String OA_BUSINESS_SUMMARY_MY_CONTACT_LIST_URL = "targetcontacts/pageListContactsSattis.json";// 我的联系人


    /**
     * Goods and goods-user groups have no delete constant; the two statistics lists split fixed
     * and consume goods by action.
     */
    String OA_ASSETS_GOODS_PAGE_LIST = "goods/pageList.json";
    String OA_ASSETS_GOODS_INSERT = "goods/insert.json";
    String OA_ASSETS_GOODS_DETAIL = "goods/getByID.json";
    String OA_ASSETS_GOODS_LIST_FIXED_GOODS_STATIS = "goods/pageListFixedGoodsStatis.json";
    String OA_ASSETS_GOODS_GONSUME_GOODS_STATIS = "goods/pageListConsumeGoodsStatis.json";
    String OA_ASSETS_GOODS_UPDATE = "goods/update.json";

    String OA_ASSETS_GOODS_USER_PAGE_LIST = "goodsuser/pageList.json";
    String OA_ASSETS_GOODS_USER_INSERT = "goodsuser/insert.json";
    String OA_ASSETS_GOODS_USER_BY_ID = "goodsuser/getByID.json";
    /**
     * Receive and in-stock are separate insert actions on "goodsuser".
     */
    String OA_ASSETS_GOODS_USER_INSERT_RECEIVE = "goodsuser/insertReceive.json";
    String OA_ASSETS_GOODS_USER_INSERT_STOK = "goodsuser/insertInStock.json";

    // 用车管理

    String OA_CAR_INFO_LIST = "vehiclebasic/pageList.json";
    /**
     * Car info, apply, use and bill groups use "vehiclebasic", "vehicleapply", "vehicleuse" and
     * "vehiclemaintain"; of these only info and apply have a delete constant.
     */
    String OA_CAR_INFO_DELETE = "vehiclebasic/delete.json";
    String OA_CAR_INFO_DETAIL = "vehiclebasic/getByID.json";
    String OA_CAR_INFO_UPDATE = "vehiclebasic/update.json";
    String OA_CAR_INFO_INSERT = "vehiclebasic/insert.json";

    String OA_CAR_MY_INFO_LIST = "vehiclebasic/pageListMy.json";

    String OA_CAR_APPLY_LIST = "vehicleapply/pageList.json";
    String OA_CAR_APPLY_DELETE = "vehicleapply/delete.json";
    String OA_CAR_APPLY_DETAIL = "vehicleapply/getByID.json";
    String OA_CAR_APPLY_UPDATE = "vehicleapply/update.json";
    String OA_CAR_APPLY_INSERT = "vehicleapply/insert.json";
    String OA_CAR_APPLY_LEND = "vehicleapply/queryApplysByVehicleId.json";

    String OA_CAR_USE_LIST = "vehicleuse/pageList.json";
    /**
     * Reads a use record by vehicle id rather than by record id.
     */
    String OA_CAR_USE_CREATE_DETAIL = "vehicleuse/getByVehicleId.json";
    String OA_CAR_USE_INSERT = "vehicleuse/insert.json";
    String OA_CAR_USE_DETAIL = "vehicleuse/getByID.json";
    String OA_CAR_USR_UPDATE = "vehicleuse/update.json";

    String OA_CAR_BILL_LIST = "vehiclemaintain/pageList.json";
    String OA_CAR_BILL_INSERT = "vehiclemaintain/insert.json";
    String OA_CAR_BILL_DETAIL = "vehiclemaintain/getByID.json";
    String OA_CAR_BILL_UPDATE = "vehiclemaintain/update.json";

    /**
     * Joins CREATE_APPROVAL, APPLY_APPROVAL and the *_APPLY_URL constants on "applyapproval".
     */
    String APPLY_APPROVAL_CANCEL = "applyapproval/cancel.json";

    String GET_STRATEGY = "operatingstrategy/getStrategy.json";

    /**
     * Both usage-time constants call a plural "inserts" action, on separate app-time and page-time
     * resources.
     */
    String ONCE_USE_INSERT = "operatingapptime/inserts.json";

    String PAGE_USE_INSERT = "operatingpagetime/inserts.json";

    // 资信管理

    String PROJECTINFO_PAGELISTTOREPAY = "projectinfo/pageListToRepayForPhone.json";//资信回款列表
    String PROJECTPURCHASEORDERSDETAIL_PAGELIST = "projectpurchaseordersdetail/pageList.json";//采购记录列表明细
    String PROJECTINFO_GETPROJECTREPAYINFO = "projectinfo/getProjectRepayInfo.json";//资信回款map
    String PROJECTSERVICEDETAIL_PAGELIST = "projectservicedetail/pageList.json";//服务明细（包工）
    String PROJECTSERVICEDETAILDAY_PAGELIST = "projectservicedetailday/pageList.json";//明细条目（包工）

    /**
     * These two names are lower camel case; they are still public static final constants and must
     * be referenced by exactly this spelling.
     */
    String listHistorySpendDoc = "projectspenddoc/listHistorySpendDoc.json";
    String listHistoryCreditDocByBank = "projectcreditdoc/listHistoryCreditDocByBank.json";

    String PROJECTCREDITDOC_LIST = "projectcreditdoc/list.json";//hg根据分包找文档（包工）
    String PROJECTCREDIT_DONEPAGELIST = "projectcredit/donePageList.json";//已办
    String PROJECTSPENDDETAIL_DONEPAGELIST = "projectspenddetail/donePageList.json";//已办
    String PROJECTCREDIT_TODOPAGELIST = "projectcredit/todoPageList.json";//待办
    String PROJECTSPENDDETAIL_TODOPAGELIST = "projectspenddetail/todoPageList.json";//待办
    String PROJECTCREDIT_UPDATE = "projectcredit/update.json";//申请文件上传
    String PROJECTSPENDDETAIL_UPDATE = "projectspenddetail/update.json";//申请文件上传
    /**
     * Fetches by credit id through "getWithCreditId", unlike PROJECTSPENDDETAIL_GET further down.
     */
    String PROJECTSPENDDETAIL_GETWITHCREDITID = "projectspenddetail/getWithCreditId.json";//详情信息中点击授信或者回款按钮，获取单子信息


    String PROJECTSPENDDOC_LIST = "projectspenddoc/list.json";
    String PROJECTSPENDDETAIL_GET = "projectspenddetail/get.json";//详情信息中点击授信或者回款按钮，获取单子信息
    String PROJECTSPENDDETAIL_UPDATELOANTIME = "projectspenddetail/updateLoanTime.json";//修改放款日期
    /**
     * Lowercase names again; three read "kaoqinuserdate", and this one reads "kaoqinrecord", the
     * resource OA_SIGN_INSERT writes to.
     */
    String kaoqinrecord = "kaoqinrecord/pageList.json";
    String pageListOfKaoqinCount = "kaoqinuserdate/pageListOfKaoqinCount.json";
    String pageListOfKaoqinCountByOrgId = "kaoqinuserdate/pageListOfKaoqinCountByOrgId.json";
    String kaoqinuserdate = "kaoqinuserdate/pageList.json";


    String PROJECTIDEA_PAGELIST = "projectidea/pageList.json";//意见列表
    String PROJECTREPAYMENT_INSERT = "projectrepayment/insert.json";//发送回款
    String PROJECTINFO_PROJECTCHECKQUERYOFZHUKU = "projectinfo/projectCheckQueryOfRallanixForPhone.json";//项目查询(住库审核资料用)
    String PROJECTINFO_GETPROJECTHISTORYINFO = "projectinfo/getProjectHistoryInfo.json";//历史信息（回款）
    String PROJECTREPAYMENT_PAGELIST = "projectrepayment/pageList.json";//PRM回款信息列表
    String PROJECTINFO_GETBYCREDITID = "projectinfo/getByCreditId.json";//PRM回款map信息
    String PROJECTWZSENDRECORD_GETBYID = "projectwzsendrecord/getByID.json";//单据信息
    String PROJECTWZSENDDETAIL_PAGELISTOFUNRECEIVE = "projectwzsenddetail/pageListOfUnReceive.json";//出库单   （入库单查看出库单用）
    String PROJECTWZSENDRECORD_PAGELISTOFCOMMIT = "projectwzsendrecord/pageListOfCommit.json";//修改PRM出库单信息
    String PROJECTWZSENDRECORD_PAGELIST = "projectwzsendrecord/pageList.json";//PRM入库单信息列表
    String PROJECTWZSENDDETAIL_PAGELIST = "projectwzsenddetail/pageList.json";//PRM出库单信息列表
    String PROJECTWZRECEIVERECORD_GETBYID = "projectwzreceiverecord/getByID.json";//PRM出库单map信息
    // 应收款
    String PROJECTPURCHASEORDERS_PAGELISTOFUNRECEIVED = "projectpurchaseorders/pageListOfUnReceived.json";//未收款
    /**
     * Received and unreceived lists are separate actions on "projectpurchaseorders".
     */
    String PROJECTPURCHASEORDERS_PAGELISTOFRECEIVED = "projectpurchaseorders/pageListOfReceived.json";// 已收款

    /**
     * Same string as PROJECT_REQUISITION_FORM below; changing either leaves the other unchanged.
     */
    String PROJECTREQUISITIONFORM_PAGELISTBY_COMPANYID = "projectrequisitionform/pageList.json";//根据公司查询当前申请单列表
    String PROJECTREQUISITIONFORM_INSERT = "projectrequisitionform/insert.json";// 根据公司查询当前申请单新增列表



    String PROJECTREQUISITIONFORM_UPDATE = "projectrequisitionform/update.json";// 根据公司查询当前申请单更新列表
    String PROJECTREQUISITIONFORM_GETWZAPPLYCODE = "projectrequisitionform/getWzApplyCode.json";// 申请单编号
    String PROJECTREQUISITIONFORMDETAIL_PAGELISTFORCOST = "projectrequisitionformdetail/pageListForCost.json";// 科目预算信息编码
    String PROJECT_REQUISITION_FORM = "projectrequisitionform/pageList.json";// PRM材料申请 & 申请列表

    /**
     * Pages the detail resource, while the getByID and delete constants after it act on the header
     * resource "projectrequisitionform".
     */
    String PROJECT_REQUISITION_FORM_PAGE_LIST = "projectrequisitionformdetail/pageList.json";// PRM材料申请 & 申请列表
    String PROJECT_REQUISITION_FORM_GET_BY_ID = "projectrequisitionform/getByID.json";// PRM材料申请 & 申请列表
    String PROJECT_REQUISITION_DELETE_URL = "projectrequisitionform/delete.json";// PRM材料申请 & 申请列表删除主表

    String PROJECTREQUISITIONFORMDETAIL_DELETE = "projectrequisitionformdetail/delete.json";// PRM材料申请 & 申请列表删除子表
    String PROJECTREQUISITIONFORMDETAIL_PAGELISTOFSUPPLIER = "projectrequisitionformdetail/pageListOfSupplier.json";// PRM供应商选择分页
    String PROJECTREQUISITIONFORMDETAIL_INSERTBATCHFORPHONE = "projectrequisitionformdetail/insertBatchForPhone.json";// PRM申请单信息新增

    String PROJECT_PURCHASE_RECORD_LIST = "projectwzreceiverecord/pageList.json";//入库单列表
    String PROJECT_PURCHASE_ORDERS_DETAIL = "projectwzreceiverecorddetail/lists.json";//入库明细
    String PROJECT_PURCHASE_ORDERS_DETAIL_RECEIVER = "projectpurchaseordersdetail/pageListOfUnReceive.json";//收货弹框
    String PROJECT_PURCHASE_ORDERS_PAGE_LIST = "projectpurchaseorders/pageList.json";//列表
    String PROJECT_PURCHASE_ORDERS_PAGE_LIST_COMMON = "projectpurchaseorders/pageListOfCommon.json";//采购订单列表
    /**
     * Holds the same string as CREATE_APPLY_URL, just as APPLY_APPROVAL and CHECK_APPLY_LIST both
     * hold "applyapproval/pageList.json".
     */
    String CREATE_APPROVAL = "applyapproval/insert.json";

    String APPLY_APPROVAL = "applyapproval/pageList.json";//申请列表

    String CHECK_APPLY_LIST = "applyapproval/pageList.json";// PRM材料申请 & 申请列表


    /**
     * Outlay update, create and detail use "projectoutlaycontract", but DELETE_OUTLAY_URL and
     * OUTLAY_LIST_URL go to "projectspendcontract"; the income constants all stay on
     * "projectincomecontract".
     */
    String UPDATE_OUTLAY_URL = "projectoutlaycontract/update.json";// PRM材料申请 & 申请列表
    String CREATE_OUTLAY_URL = "projectoutlaycontract/insert.json";// PRM材料申请 & 申请列表
    String DELETE_OUTLAY_URL = "projectspendcontract/delete.json";// PRM材料申请 & 申请列表删除
    String OUTLAY_LIST_URL = "projectspendcontract/pageList.json";// PRM材料申请 & 申请列表 列表

    String UPDATE_INCOME_URL = "projectincomecontract/update.json";// PRM材料申请 & 申请列表

    String GET_INCOME_URL = "projectincomecontract/getByID.json";// 收入数据
    String GET_OUTLAY_URL = "projectoutlaycontract/getByID.json";// 支出数据


    String CREATE_INCOME_URL = "projectincomecontract/insert.json";// PRM材料申请 & 申请列表
    String INCOME_LIST_URL = "projectincomecontract/pageList.json";// PRM材料申请 & 申请列表 列表
    String DELETE_INCOME_URL = "projectincomecontract/delete.json";// PRM材料申请 & 申请列表删除


    String UPDATE_APPLY_URL = "applyapproval/update.json";// 修改
    String CREATE_APPLY_URL = "applyapproval/insert.json";// PRM材料申请 & 申请列表
    String DELETE_APPLY_URL = "applyapproval/delete.json";// PRM材料申请 & 申请列表删除
    String GET_APPLY_DETAIL = "applyapproval/getByID.json";// 申请单详情

    String GET_ALL_USER_BY_ID = "user/pageListByOrgIdDiguiByPhone.json";

    /**
     * Approval options come from "flownode" and flow lists from "flowinfo"; PROJECT_MULTI_TYPE
     * below is an unpaged "listByBusiCodeAndUserId" on "flowinfo".
     */
    String OA_APPROVAL_LIST = "flownode/pageListOfCheckOption.json"; // 审批意见

    String OA_APPROVAL_TYPE = "flowinfo/pageListOfOrgByBusiCodeAndUserId.json"; // 审批流程列表

    String NOTICE_RECEIVE_READ = "oalogsenduser/insertNoticeReadRecord.json";
    String PROJECTINFO_UPDATE = "projectinfo/update.json";

    String PROJECT_MULTI_TYPE = "flowinfo/listByBusiCodeAndUserId.json";//多流程类型选择


    String SELECT_PASS_PROJECT_LIST_URL = "projectbaseinfo/listForPass.json";

    String SELECT_CONSTRUCTION_UNIT_BUSINESS = "investmentcompany/pageList.json";//查询建设单位(业务模块)

    String PROJECT_MY_PROBLEM_DETAIL_URL = "projectqualityproblem/myProblempageList.json";// 问题整改

    String PROJECT_MY_PROBLEM_CREATE_URL = "projectqualityproblem/addFeedback.json"; // 问题反馈

    String GET_ATTACHS_ID = "attach/listByBdAttachId.json";

    /**
     * Returns to "ecompany"; the last three paths use "org" with "pageListOfCompanyNotWithUser",
     * "getCompanyList" and "getMenuListByUserIdAndCompanyId".
     */
    String CONFIRM_COMPANY_URL = "ecompany/confirmCompany.json";//确认企业信息

    String ORG_PAGELISTOFCOMPANYNOTWITHUSER = "org/pageListOfCompanyNotWithUser.json";//企业选择信息列表
    String ORG_GET_USER_INFO_AND_ORG_INFO = "org/getCompanyList.json";//用户企业信息列表(我的公司)

    String ORG_GET_MENU = "org/getMenuListByUserIdAndCompanyId.json";

}
