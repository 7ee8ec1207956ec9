/*
 * Holds app-wide constants plus an in-memory cache of the logged-in user's profile, token and
 * company/project fields, each backed by a key in the SPUtil store. Each getter returns its static
 * field, but while that field still equals its DEFAULT_ constant it first reads the stored value,
 * so data saved in an earlier run shows up on first access. Each setter updates the field and
 * writes the same key back, mapping null to the default. cleanChech resets only the in-memory
 * fields, so later getters reload from the store. The class also carries shared selection lists
 * and URL helpers.
 */
package user.zhuku.com.utils;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import user.rallanix.com.MyApplication;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.activity.contacts.bean.SelectGroupFriendsBean;
import user.zhuku.com.activity.office.notice.bean.SeleteNoticeShowBean;

/**
 * 项目的全局变量类，保存全局常量及登录用户的缓存信息
 */
public class GlobalVariable {
    /**
     * Public mutable static shared by every caller; nothing in this class reads or resets it.
     */
    public static int permissionsParentId;//主模块id
    public static String url = "http://a.app.qq.com/o/simple.jsp?pkgname=user.zhuku.com";
    public static String text = "全国建筑企业管理软件";
    public static String title = "建管家";
    public static String imageurl = "http://gl.builderhub.example/upload/images/zhukufx.png";
    public static String videourl = "http://video.sina.com.cn/p/sports/cba/v/2013-10-22/144463050817.html";
    public static String musicurl = "http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3";

    public static final String DEFAULTUSERAVATAR="http://gl.builderhub.example/upload/images/default_head_portrait.png";
    // SP名称
    public static final String SP_FINENAME="rallanix_confige";
    public static final String UMENGPUSH_ALIAS_TYPE="rallanix";

    public static final String DES_UTILS_SECRET="YOUR_DES_SECRET";

    // 分页大小
    public static final int PAGESIZE=20;
    // 输入框延迟搜索时间
    public static final int INPUT_TIME_INTERVAL=1000;
	/**
	 * Each DEFAULT_ constant below also serves as the "not loaded yet" marker for the private
	 * field after it: a getter treats a field equal to its default as empty and asks the store.
	 */
	public static final String DEFAULT_USER_NAME = "";
    private static String USER_NAME  = GlobalVariable.DEFAULT_USER_NAME;

    public static final String DEFAULT_HX_USERNAME = "";
    private static String HX_USERNAME  = GlobalVariable.DEFAULT_HX_USERNAME;

    public static final String DEFAULT_HX_PASSWORD = "";
    private static String HX_PASSWORD  = GlobalVariable.DEFAULT_HX_PASSWORD;

    /**
     * -1 marks an unset id, so a stored id of -1 looks the same as no id and is read from the
     * store again on every call.
     */
    public static final int  DEFAULT_USER_ID = -1;
    private static int USER_ID  = GlobalVariable.DEFAULT_USER_ID;
    
    /**
     * The portrait default is a real image address, so a user whose stored avatar equals it also
     * causes a store read on each getUserPortrait call.
     */
    public static final String DEFAULT_USER_PORTRAIT = "http://gl.builderhub.example/upload/images/default_head_portrait.png";
    private static String USER_PORTRAIT = GlobalVariable.DEFAULT_USER_PORTRAIT;
    
    
    public static final String DEFAULT_USER_ACCOUNTS = "";
    private static String USER_ACCOUNTS  = GlobalVariable.DEFAULT_USER_ACCOUNTS;
    
    public static final String DEFAULT_USER_PHONE = "";
    private static String USER_PHONE  = GlobalVariable.DEFAULT_USER_PHONE;
    
    public static final String DEFAULT_USER_EMAIL = "";
    private static String USER_EMAIL  = GlobalVariable.DEFAULT_USER_EMAIL;
    
    public static final String DEFAULT_USER_JOB = "";
    private static String USER_JOB  = GlobalVariable.DEFAULT_USER_JOB;
    
    public static final int DEFAULT_USER_JOB_ID = -1;
    private static int USER_JOB_ID  = GlobalVariable.DEFAULT_USER_JOB_ID;
    
    public static final String DEFAULT_USER_DEPARTMENT = "";
    private static String USER_DEPARTMENT  = GlobalVariable.DEFAULT_USER_DEPARTMENT;
    
    public static final int DEFAULT_USER_DEPARTMENT_ID = -1;
    private static int USER_DEPARTMENT_ID   = GlobalVariable.DEFAULT_USER_DEPARTMENT_ID;
  
    
    
    //接口地址
    public static String BASE_URL = "https://api.erp.builderhub.example/app/";
    public static String BASE_WEB_URL = "http://erp.builderhub.example/app/";
    
    /**
     * The token default is "0", not empty. setAccessToken(null) stores "0", and after that
     * getAccessToken asks the store on every call.
     */
    public static final String DEFAULT_ACCESS_TOKEN = "0";
    private static String ACCESS_TOKEN = GlobalVariable.DEFAULT_ACCESS_TOKEN;
    
    public static final String DEFAULT_EXECUTOR_ID = "";
    private static String EXECUTORID = GlobalVariable.DEFAULT_EXECUTOR_ID;
    
    
    //存储相关
    		// APP自己的文件夹
    		public final static String FILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
    				+ "/Android/data/user.zhuku.com";
    		
    		// ImageLoader的缓存目录
    		public final static String FILE_IMAGE_LOADER_CACHE = FILE_ROOT + "/cache";
    
    
    /**
     * Project ids use 0 as the unset marker, unlike the -1 used for user, job and department ids.
     */
    public static final int DEFAULT_OWNER_PROJECTID = 0;
    private static int OWNER_PROJECTID = GlobalVariable.DEFAULT_OWNER_PROJECTID;
    
    public static final int DEFAULT_OWNER_PROJID = 0;
    private static int OWNER_PROJID = GlobalVariable.DEFAULT_OWNER_PROJID;
    
    /**
     * This is a boxed Integer default, and the getters compare it with ==, which is a reference
     * test. Boxing -1 always yields Integer's cached instance, so a -1 boxed elsewhere still
     * matches.
     */
    public static final Integer DEFAULT_OWNER_COMPANYID = -1;
    private static Integer OWNER_COMPANYID = GlobalVariable.DEFAULT_OWNER_COMPANYID;
    
    public static final Integer DEFAULT_OWNER_OPID = -1;
    private static Integer OWNER_OPID = GlobalVariable.DEFAULT_OWNER_OPID;
    
    public static final String DEFAULT_OWNER_PROJECT_MANAGER_NAME = "";
    private static String OWNER_PROJECT_MANAGER_NAME = GlobalVariable.DEFAULT_OWNER_PROJECT_MANAGER_NAME;
    
    public static final String QR_CODE = "woyinsi_";
    public static String NULL = "";
    
    public static final Integer DEFAULT_COMPANYTYPE = -1;
    private static Integer COMPANYTYPE = GlobalVariable.DEFAULT_COMPANYTYPE;
    
    public static String REJECT_CONTEXT="驳回,审核不通过";
    public static String AGREE_CONTEXT="审核通过，可以执行";
    public static String BROADCAST_FILTER="com.broadcast.switchmain";

    public static final String DEFAULT_COMPANYNAME = "";
    private static String COMPANYNAME = GlobalVariable.DEFAULT_COMPANYNAME;


    /**
     * 友盟推送设置通知消息时存入SP的值
     */
    public static final String NOTIFACATION_FLAG = "notifacation_flag";
    /**
     * Taken from MyApplication once, when the class is first initialised, so the application
     * instance must be available before any member here is used. Every getter and setter reads or
     * writes through it.
     */
    private static SPUtil spUtil=MyApplication.getInstance().getSPUtils();

    /**
     * Lazy load: the store is asked only while ACCESS_TOKEN still holds the default, with the
     * default as fallback. A missing key leaves the field at "0", and the next call asks again.
     * Once a real token is cached, later changes to the stored value are not seen until cleanChech
     * or setAccessToken runs.
     */
    public static String getAccessToken()
	{
		if(GlobalVariable.DEFAULT_ACCESS_TOKEN.equals(ACCESS_TOKEN))
		{
			ACCESS_TOKEN= (String) spUtil.get("SP_TOKENCODE", GlobalVariable.DEFAULT_ACCESS_TOKEN);
			
		}
		return ACCESS_TOKEN;
	}
	
	/**
	 * Same lazy pattern as getAccessToken, under the SP_USERNAME key. An empty stored name keeps
	 * the field empty and repeats the lookup on the next call.
	 */
	public static String getUserName()
	{
		if(GlobalVariable.DEFAULT_USER_NAME.equals(USER_NAME))
		{
			USER_NAME= (String) spUtil.get("SP_USERNAME", GlobalVariable.DEFAULT_USER_NAME);
		}
		return USER_NAME;
	}

	public static String getHxUsername()
	{
		if(GlobalVariable.DEFAULT_HX_USERNAME.equals(HX_USERNAME))
		{
			HX_USERNAME= (String) spUtil.get("SP_HX_USER_NAME", GlobalVariable.DEFAULT_HX_USERNAME);
		}
		return HX_USERNAME;
	}

	public static String getHxPassword()
	{
		if(GlobalVariable.DEFAULT_HX_PASSWORD.equals(HX_PASSWORD))
		{
			HX_PASSWORD= (String) spUtil.get("SP_HX_PASSWORD", GlobalVariable.DEFAULT_HX_PASSWORD);
		}
		return HX_PASSWORD;
	}

	
	/**
	 * The stored value is cast to Integer and unboxed, so a value of another type under SP_USERID
	 * would throw ClassCastException. The comparison with -1 is a plain int test.
	 */
	public static int getUserId()
	{
		if(GlobalVariable.DEFAULT_USER_ID==USER_ID)
		{
			USER_ID=(Integer) spUtil.get("SP_USERID", GlobalVariable.DEFAULT_USER_ID);
		}
		return USER_ID;
	}
	
	public static String getUserPortrait()
	{
		if(GlobalVariable.DEFAULT_USER_PORTRAIT.equals(USER_PORTRAIT))
		{
			USER_PORTRAIT= (String) spUtil.get("SP_AVATAR", GlobalVariable.DEFAULT_USER_PORTRAIT);
		}
		return USER_PORTRAIT;
	}
	
	public static String getUserAccounts()
	{
		if(GlobalVariable.DEFAULT_USER_ACCOUNTS.equals(USER_ACCOUNTS))
		{
			USER_ACCOUNTS= (String) spUtil.get("SP_USER_ACCOUNTS", GlobalVariable.DEFAULT_USER_ACCOUNTS);
		}
		return USER_ACCOUNTS;
	}
	
	public static String getUserPhone()
	{
		if(GlobalVariable.DEFAULT_USER_PHONE.equals(USER_PHONE))
		{
			USER_PHONE= (String) spUtil.get("SP_USER_PHONE", GlobalVariable.DEFAULT_USER_PHONE);
		}
		return USER_PHONE;
	}
	
	public static String getUserEmail()
	{
		if(GlobalVariable.DEFAULT_USER_EMAIL.equals(USER_EMAIL))
		{
			USER_EMAIL= (String) spUtil.get("SP_USER_EMAIL", GlobalVariable.DEFAULT_USER_EMAIL);
		}
		return USER_EMAIL;
	}
	
	public static String getUserJob()
	{
		if(GlobalVariable.DEFAULT_USER_JOB.equals(USER_JOB))
		{
			USER_JOB= (String) spUtil.get("SP_USER_JOB", GlobalVariable.DEFAULT_USER_JOB);
		}
		return USER_JOB;
	}
	
	public static int getUserJobId()
	{
		if(GlobalVariable.DEFAULT_USER_JOB_ID==USER_JOB_ID)
		{
			USER_JOB_ID=(Integer) spUtil.get("SP_USER_JOB_ID", GlobalVariable.DEFAULT_USER_JOB_ID);
		}
		return USER_JOB_ID;
	}
	
	public static String getUserDepartment()
	{
		if(GlobalVariable.DEFAULT_USER_DEPARTMENT.equals(USER_DEPARTMENT))
		{
			USER_DEPARTMENT= (String) spUtil.get("SP_USER_DEPARTMENT", GlobalVariable.DEFAULT_USER_DEPARTMENT);
		}
		return USER_DEPARTMENT;
	}
	
	public static int getUserDepartmentId()
	{
		if(GlobalVariable.DEFAULT_USER_DEPARTMENT_ID==USER_DEPARTMENT_ID)
		{
			USER_DEPARTMENT_ID=(Integer) spUtil.get("SP_USER_DEPARTMENT_ID", GlobalVariable.DEFAULT_USER_DEPARTMENT_ID);
		}
		return USER_DEPARTMENT_ID;
	}
	
	
	/**
	 * The executor id is kept as a String, with empty meaning unset.
	 */
	public static String getEXECUTORID()
	{
		if(GlobalVariable.DEFAULT_EXECUTOR_ID.equals(EXECUTORID))
		{
			EXECUTORID = (String) spUtil.get("SP_EXECUTOR_ID", GlobalVariable.DEFAULT_EXECUTOR_ID);
		}
		return EXECUTORID;
	}
	
	/**
	 * The (int) cast on the Object result casts to Integer and then unboxes, which works the same
	 * way as the Integer cast in getUserId.
	 */
	public static int getOwnerProjectid()
	{
		if(GlobalVariable.DEFAULT_OWNER_PROJECTID==OWNER_PROJECTID)
		{
			OWNER_PROJECTID = (int) spUtil.get("SP_OWNER_PROJECT_ID", GlobalVariable.DEFAULT_OWNER_PROJECTID);
		}
		return OWNER_PROJECTID;
	}
	
	/**
	 * Shares the 0 marker with getOwnerProjectid but uses its own key. cleanChech does not reset
	 * this field, so a cached value survives it.
	 */
	public static int getOwnerProjid()
	{
		if(GlobalVariable.DEFAULT_OWNER_PROJID==OWNER_PROJID)
		{
			OWNER_PROJID = (int) spUtil.get("SP_OWNER_PROJ_ID", GlobalVariable.DEFAULT_OWNER_PROJID);
		}
		return OWNER_PROJID;
	}
	
	/**
	 * The test compares Integer references. After setOwnerCompanyid(null) the field holds
	 * DEFAULT_OWNER_COMPANYID itself, so the test is true and the store is read.
	 */
	public static Integer getOwnerCompanyid()
	{
		if(GlobalVariable.DEFAULT_OWNER_COMPANYID==OWNER_COMPANYID)
		{
			OWNER_COMPANYID = (Integer) spUtil.get("SP_OWNER_COMPANY_ID", GlobalVariable.DEFAULT_OWNER_COMPANYID);
		}
		return OWNER_COMPANYID;
	}

	/**
	 * setOwnerOpid takes an int, which is boxed on assignment. cleanChech leaves this field as it
	 * is.
	 */
	public static Integer getOwnerOpid()
	{
		if(GlobalVariable.DEFAULT_OWNER_OPID==OWNER_OPID)
		{
			OWNER_OPID = (Integer) spUtil.get("SP_OWNER_OP_ID", GlobalVariable.DEFAULT_OWNER_OPID);
		}
		return OWNER_OPID;
	}
	
	public static String getOwnerProjectManagerName()
	{
		if(GlobalVariable.DEFAULT_OWNER_PROJECT_MANAGER_NAME.equals(OWNER_PROJECT_MANAGER_NAME))
		{
			OWNER_PROJECT_MANAGER_NAME = (String) spUtil.get("SP_OWNER_PROJECT_MANAGER_NAME", GlobalVariable.DEFAULT_OWNER_PROJECT_MANAGER_NAME);
		}
		return OWNER_PROJECT_MANAGER_NAME;
	}
	
	/**
	 * The (int) cast unboxes the stored value, and the assignment boxes it again. For -1 the
	 * reboxed value is the cached instance, so the == test still holds on the next call.
	 */
	public static Integer getCOMPANYTYPE()
	{
		if(GlobalVariable.DEFAULT_COMPANYTYPE==COMPANYTYPE)
		{
			COMPANYTYPE= (int)spUtil.get("SP_COMPANYTYPE", GlobalVariable.DEFAULT_COMPANYTYPE);
			
		}
		return COMPANYTYPE;
	}
	
	public static String getCOMPANYNAME()
	{
		if(GlobalVariable.DEFAULT_COMPANYNAME.equals(COMPANYNAME))
		{
			COMPANYNAME= (String) spUtil.get("SP_COMPANYNAME", GlobalVariable.DEFAULT_COMPANYNAME);
			
		}
		return COMPANYNAME;
	}
	
	
	/**
	 * Each setter writes memory first and then the store, under the key its getter reads. Null
	 * becomes the default, so setting null both caches and stores the default, and the next getter
	 * call consults the store again.
	 */
	public static void setUserName(String user_name)
	{
		USER_NAME = null == user_name ? GlobalVariable.DEFAULT_USER_NAME : user_name;
		spUtil.put("SP_USERNAME", USER_NAME);
		
	}

	public static void setHxUsername(String hx_username)
	{
		HX_USERNAME = null == hx_username ? GlobalVariable.DEFAULT_HX_USERNAME : hx_username;
		spUtil.put("SP_HX_USER_NAME", HX_USERNAME);

	}
	public static void setHxPassword(String hxPassword)
	{
		HX_PASSWORD = null == hxPassword ? GlobalVariable.DEFAULT_HX_PASSWORD : hxPassword;
		spUtil.put("SP_HX_PASSWORD", HX_PASSWORD);
	}

	/**
	 * There is no null case for int ids; passing -1 stores the unset marker.
	 */
	public static void setUserId(int user_id)
	{
		USER_ID = user_id;
		spUtil.put("SP_USERID", USER_ID);
		
	}
	
	public static void setUserPortrait(String user_portrait)
	{
		USER_PORTRAIT = null == user_portrait ? GlobalVariable.DEFAULT_USER_PORTRAIT : user_portrait;
		spUtil.put("SP_AVATAR", USER_PORTRAIT);
	}
	
	public static void setUserAccounts(String user_accounts)
	{
		USER_ACCOUNTS = null == user_accounts ? GlobalVariable.DEFAULT_USER_ACCOUNTS : user_accounts;
		spUtil.put("SP_USER_ACCOUNTS", USER_ACCOUNTS);
	}
	
	public static void setUserPhone(String user_phone)
	{
		USER_PHONE = null == user_phone ? GlobalVariable.DEFAULT_USER_PHONE : user_phone;
		spUtil.put("SP_USER_PHONE", USER_PHONE);
	}
	

	public static void setUserEmail(String user_email)
	{
		USER_EMAIL = null == user_email ? GlobalVariable.DEFAULT_USER_EMAIL : user_email;
		spUtil.put("SP_USER_EMAIL", USER_EMAIL);
	}
	
	public static void setUserJob(String user_job)
	{
		USER_JOB = null == user_job ? GlobalVariable.DEFAULT_USER_JOB : user_job;
		spUtil.put("SP_USER_JOB", USER_JOB);
	}
	
	public static void setUserJobId(int user_jobId)
	{
		USER_JOB_ID = user_jobId;
		spUtil.put("SP_USER_JOB_ID", USER_JOB_ID);
	}
	
	public static void setUserDepartment(String user_department)
	{
		USER_DEPARTMENT = null == user_department ? GlobalVariable.DEFAULT_USER_DEPARTMENT : user_department;
		spUtil.put("SP_USER_DEPARTMENT", USER_DEPARTMENT);
	}
	
	public static void setUserDepartmentId(int user_departmentId)
	{
		USER_DEPARTMENT_ID = user_departmentId;
		spUtil.put("SP_USER_DEPARTMENT_ID", USER_DEPARTMENT_ID);
	}
	
	
	/**
	 * A null token becomes "0" in both memory and the store.
	 */
	public static void setAccessToken(String access_token)
	{
		ACCESS_TOKEN = null == access_token ? GlobalVariable.DEFAULT_ACCESS_TOKEN : access_token;
		spUtil.put("SP_TOKENCODE", ACCESS_TOKEN);
	}
	
	
	
	public static void setEXECUTORID(String executorid)
	{
		EXECUTORID = null == executorid ? GlobalVariable.DEFAULT_EXECUTOR_ID : executorid;
		spUtil.put("SP_EXECUTOR_ID", EXECUTORID);
	}
	
	public static void setOwnerProjectid(int ownerProjectid)
	{
		OWNER_PROJECTID = ownerProjectid;
		spUtil.put("SP_OWNER_PROJECT_ID", OWNER_PROJECTID);
	}
	
	public static void setOwnerProjid(int setOwnerProjid)
	{
		OWNER_PROJID = setOwnerProjid;
		spUtil.put("SP_OWNER_PROJ_ID", OWNER_PROJID);
	}
	
	public static void setOwnerOpid(int setOwnerOpid)
	{
		OWNER_OPID = setOwnerOpid;
		spUtil.put("SP_OWNER_OP_ID", OWNER_OPID);
	}
	
	/**
	 * Null is replaced by the DEFAULT_OWNER_COMPANYID instance itself, which keeps the getter's
	 * reference test true.
	 */
	public static void setOwnerCompanyid(Integer ownerCompanyid)
	{
		OWNER_COMPANYID = null == ownerCompanyid ? GlobalVariable.DEFAULT_OWNER_COMPANYID : ownerCompanyid;
		spUtil.put("SP_OWNER_COMPANY_ID", OWNER_COMPANYID);
	}
	
	
	public static void setOwnerProjectManagerName(String ownerProjectManagerName)
	{
		OWNER_PROJECT_MANAGER_NAME = null == ownerProjectManagerName ? GlobalVariable.DEFAULT_OWNER_PROJECT_MANAGER_NAME : ownerProjectManagerName;
		spUtil.put("SP_OWNER_PROJECT_MANAGER_NAME", OWNER_PROJECT_MANAGER_NAME);
	}
	
	
	
	/**
	 * Null maps to the boxed -1 default. Any other value is stored as given, and getCOMPANYTYPE
	 * later reads it back through an (int) cast.
	 */
	public static void setCOMPANYTYPE(Integer compantType)
	{
		COMPANYTYPE =  null == compantType ? GlobalVariable.DEFAULT_COMPANYTYPE : compantType;
		spUtil.put("SP_COMPANYTYPE", COMPANYTYPE);
		
	}
	
	
	public static void setCOMPANYNAME(String companyname)
	{
		COMPANYNAME =  null == companyname ? GlobalVariable.DEFAULT_COMPANYNAME : companyname;
		spUtil.put("SP_COMPANYNAME", COMPANYNAME);
		
	}
	
	/**
	 * Resets the in-memory cache to defaults without touching the store, so after a call each
	 * getter reloads whatever was last saved. Clearing stored values needs the setters.
	 * OWNER_PROJID, OWNER_OPID, permissionsIdList and the two selection lists are not touched
	 * here.
	 */
	public static void cleanChech()
	{
		USER_NAME = GlobalVariable.DEFAULT_USER_NAME;
		HX_USERNAME = GlobalVariable.DEFAULT_HX_USERNAME;
		HX_PASSWORD = GlobalVariable.DEFAULT_HX_PASSWORD;
		USER_ID = GlobalVariable.DEFAULT_USER_ID;
		USER_PORTRAIT =  GlobalVariable.DEFAULT_USER_PORTRAIT;
		USER_ACCOUNTS =  GlobalVariable.DEFAULT_USER_ACCOUNTS;
		USER_PHONE = GlobalVariable.DEFAULT_USER_PHONE;
		USER_EMAIL = GlobalVariable.DEFAULT_USER_EMAIL;
		USER_JOB =  GlobalVariable.DEFAULT_USER_JOB;
		USER_JOB_ID =  GlobalVariable.DEFAULT_USER_JOB_ID;
		USER_DEPARTMENT =  GlobalVariable.DEFAULT_USER_DEPARTMENT;
		USER_DEPARTMENT_ID =  GlobalVariable.DEFAULT_USER_DEPARTMENT_ID;
		ACCESS_TOKEN = GlobalVariable.DEFAULT_ACCESS_TOKEN; 
		EXECUTORID = GlobalVariable.DEFAULT_EXECUTOR_ID;
		OWNER_PROJECTID = GlobalVariable.DEFAULT_OWNER_PROJECTID;
		OWNER_COMPANYID = GlobalVariable.DEFAULT_OWNER_COMPANYID;
		OWNER_PROJECT_MANAGER_NAME = GlobalVariable.DEFAULT_OWNER_PROJECT_MANAGER_NAME;
		COMPANYTYPE =  GlobalVariable.DEFAULT_COMPANYTYPE;
		COMPANYNAME = GlobalVariable.DEFAULT_COMPANYNAME;
		// DEFAULT_SELECTGROUPFRIENDNUM is declared further down. This compiles because it is a
		// constant and the reference sits inside a method body.
		selectGroupFriendNum=DEFAULT_SELECTGROUPFRIENDNUM;
		
	}
	
	
	/**
	 * Returns a fixed address and ignores the BASE_URL and BASE_WEB_URL fields.
	 */
	public static String getBaseUrl()
	{
		return  "http://gl.builderhub.example/app/";
	}
	
	/**
	 * Picks a web address by substring tests on BASE_URL. If BASE_URL holds a 192.168 host or the
	 * one listed address, the starting value is kept. Otherwise a BASE_URL containing "test"
	 * selects the test address, and one containing "gl" selects the same address as the starting
	 * value. With BASE_URL as initialised, neither substring appears, so the starting value is
	 * returned.
	 */
	public static String getQCCodeUrl()
	{
		String flag="http://erp.builderhub.example/weixin/index.html#/";
		if(!BASE_URL.contains("192.168") && !BASE_URL.contains("203.0.113.28"))
		{
			if(BASE_URL.contains("test"))
			{
				flag="http://erp.test.builderhub.example/weixin/#/";
			}else if(BASE_URL.contains("gl")){

				flag="http://erp.builderhub.example/weixin/index.html#/";
			}
		}
		return flag;
	}

	// 权限ID集合
	public static List<Integer> permissionsIdList = new ArrayList<Integer>();
	// 通讯录群组内已发选的好友的bean
	public static ArrayList<SelectGroupFriendsBean> selectedGroupMemberBeanList = new ArrayList<SelectGroupFriendsBean>();
	// 通知已发选的人的bean
	public static ArrayList<SeleteNoticeShowBean> SelectedNoticeMemberBeanList = new ArrayList<SeleteNoticeShowBean>();
	/**
	 * Public counter that cleanChech resets to 0. Nothing here keeps it in step with the size of
	 * selectedGroupMemberBeanList.
	 */
	public static int selectGroupFriendNum = 0;
	private static final int DEFAULT_SELECTGROUPFRIENDNUM = 0;
	
	/**
	 * Starts as null because it has no initialiser.
	 */
	public static String CHATFRAGMENT_USERPROFILEACTIVITY;
	
	public static String DATAS="datas";

	
}
