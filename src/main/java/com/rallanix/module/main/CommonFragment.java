/*
 * Shows one top-level menu as a tappable title above one section per child menu, and each section
 * holds a grid of module tiles built from that child's own children. A tile tap goes to
 * onGridItemClick. That method routes project-specific codes to detail, attendance or picker
 * screens, and sends every other code to gotoActivity, which either opens a submenu screen or
 * loads module.url as an activity class. Each time the fragment resumes it fetches badge counts,
 * puts them on matching tiles and passes them to the host MainActivity. For "saas_project" and
 * "project" menus the title shows the project stored in DBManager. For "saas_project" it also
 * rebuilds the management grid from stored permissions and caches the user's project group in
 * group_id and group_name. Replies arrive in dataSuccess and are told apart by request tag.
 */
package com.rallanix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.MainActivity;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpFragment;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MenuListBean;
import com.rallanix.bean.Module;
import com.rallanix.bean.OAMessageCount;
import com.rallanix.bean.Project;
import com.rallanix.bean.ProjectMenuBean;
import com.rallanix.bean.UserForProjectGroupBean;
import com.rallanix.model.db.DBManager;
import com.rallanix.module.saas.projectmanage.attendance.AttendanceInfoActivity;
import com.rallanix.module.saas.projectmanage.projectdetail.ProjectDetailActivity;
import com.rallanix.module.saas.projectmanage.projectlist.OwnerProjectListActivity;
import com.rallanix.module.saas.projectmanage.projectlist.ProjectListActivity;
import com.rallanix.ui.oa.statistics.CommonMenuActivity;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.MenuDataSave;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.GridLayout;
import com.rallanix.widget.auditor.SelectAuditorTypeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CommonFragment extends BaseMvpFragment implements GridLayout.OnGirdItemClickListener
{
	/**
	 * Request code for both project pickers; onActivityResult refreshes the project header only
	 * when this code returns with RESULT_OK.
	 */
	public static final int CODE_SELECT_PROJECT = 2000;
	/**
	 * Request tag for the flow lookup started by the add button; its reply picks which creation
	 * screen opens.
	 */
	private static final int TAG_DICT = 100289;
	@BindView(R.id.ll_item)
	LinearLayout llItem;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.image_add)
	ImageView imageAdd;
	/**
	 * Section views keyed by child menu_code, filled in init; initProjectMenu finds the
	 * "saas_project_manage" grid here. A repeated code keeps only the last section.
	 */
	Map<String, View> viewMap;
	/**
	 * Menu tree read from the arguments; it stays null when the fragment has no arguments.
	 */
	public MenuListBean menus;
	/**
	 * Request tag for the project group lookup; dataSuccess writes its reply into group_id and
	 * group_name.
	 */
	private static final int LoadUserForGroup = 1001;
	/**
	 * Puts the menu in the arguments under "data", the key initParams reads back.
	 */
	@NotNull
	public static CommonFragment newInstance(MenuListBean data)
	{
		CommonFragment fragment = new CommonFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", data);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	/**
	 * Creates viewMap even when there are no arguments, so later lookups in initProjectMenu have a
	 * map to read.
	 */
	@Override
	protected void initParams(Intent intent)
	{
		super.initParams(intent);
		if(getArguments()!=null)
		{
			menus = getArguments().getParcelable("data");
		}
		viewMap = new HashMap<>();
	}
	
	@Override
	protected void init(@NonNull View root, @Nullable Bundle savedInstanceState)
	{
		super.init(root, savedInstanceState);
		// With no menu nothing is inflated and no project header is loaded, so the layout stays
		// empty.
		if(TextUtil.isNullOrEmply(menus))
		{
			return;
		}
		title.setText(menus.menu_name);
		List<MenuListBean> list = menus.childMenuList;
		LayoutInflater inflater = getLayoutInflater();
		for(int i = 0; i<list.size(); i++)
		{
			MenuListBean menuListBean = list.get(i);
			// Inflates with llItem as parent so layout params resolve, but without attaching;
			// addView below attaches it once.
			View view = inflater.inflate(R.layout.item_menu_module, llItem , false);
			TextView title = view.findViewById(R.id.title);
			GridLayout grid = view.findViewById(R.id.grid);
			title.setText(menuListBean.menu_name);
			ArrayList<Module> modules = new ArrayList<>();
			List<MenuListBean> ml = menuListBean.childMenuList;
			// Each grandchild menu becomes one tile, in list order, so tile index j in a grid
			// matches the position in this list.
			for(MenuListBean bean : ml)
			{
				modules.add(new Module(bean));
			}
			grid.setItems(modules);
			grid.setOnGirdItemClickListener(this);
			llItem.addView(view);
			viewMap.put(menuListBean.menu_code, view);
		}
		// Only "saas_project" shows the add button; both project codes load the selected project
		// into the title.
		if("saas_project".equals(menus.menu_code))
		{
			imageAdd.setVisibility(View.VISIBLE);
			updateProject();
		}
		if ("project".equals(menus.menu_code)){
			updateProject();
		}
	}
	
	/**
	 * Walks every section grid and gives each tile a badge chosen by the pair of top-level
	 * menu_code and tile code. For example, under "saas_bg" a tile with code "saas_oa_log" at
	 * index 2 gets oa_log_read_count through setMessageCount(2, …). Tiles whose code is not listed
	 * keep their current badge. Under "finance" the check and apply tiles of each kind share the
	 * same credit or spend count.
	 */
	private void initOAMessageCount(OAMessageCount result)
	{
		for(int i = 0; i<llItem.getChildCount(); i++)
		{
			GridLayout grid = llItem.getChildAt(i).findViewById(R.id.grid);
			List<Module> items = grid.getItems();
			for(int j = 0; j<items.size(); j++)
			{
				Module module = items.get(j);
				if("saas_bg".equals(menus.menu_code))
				{
					if("saas_oa_sp".equals(module.code))
					grid.setMessageCount(j, result.oa_apply_count);
					if("saas_oa_log".equals(module.code))
					grid.setMessageCount(j, result.oa_log_read_count);
					if("saas_oa_task".equals(module.code))
					grid.setMessageCount(j, result.oa_task_count);
					if("saas_oa_notice".equals(module.code))
					grid.setMessageCount(j, result.oa_notice_count);
					if("saas_project_wz_xq".equals(module.code))
					grid.setMessageCount(j, result.company_wzxq_un_do_count);
					if("saas_bs_user_apply".equals(module.code))
						// 用户审核
					grid.setMessageCount(j, result.userjoin_check_count);
					if("finance_manage_sx".equals(module.code))
					grid.setMessageCount(j, result.project_credit_check_count);
					if("finance_manage_yk".equals(module.code))
					grid.setMessageCount(j, result.project_spend_check_count);
				}
				else if("saas_project".equals(menus.menu_code))
				{
					if("saas_project_sp".equals(module.code))
					{
						grid.setMessageCount(j, result.project_check_count);
					}
				}
				else if("finance_sp".equals(menus.menu_code))
				{
					if("finance_sp_check_sx".equals(module.code))
						grid.setMessageCount(j, result.project_credit_check_count);
					if("finance_sp_check_yk".equals(module.code))
						grid.setMessageCount(j, result.project_spend_check_count);
				}
				else if("finance".equals(menus.menu_code))
				{
					if("finance_check_sx".equals(module.code))
						grid.setMessageCount(j, result.project_credit_check_count);
					if("finance_check_yk".equals(module.code))
						grid.setMessageCount(j, result.project_spend_check_count);
					if("finance_apply_sx".equals(module.code))
						grid.setMessageCount(j, result.project_credit_check_count);
					if("finance_apply_yk".equals(module.code))
						grid.setMessageCount(j, result.project_spend_check_count);
				}
			}
		}
	}
	
	/**
	 * Reloads counts on every resume, so badges change after the user comes back from a screen
	 * where items were handled.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		loadOACount();
	}
	
	/**
	 * Sends task_id, which is derived from the stored company type, and the stored company id; the
	 * reply comes back under tag 111.
	 */
	private void loadOACount()
	{
		Map<String, Object> params = MapConstants.getEmptyMap();
		params.put("task_id", MapConstants.getTaskId(SPUtil.get("key_company_type", "")));
		params.put("company_id", SPUtil.get("key_company_id", ""));
		presenter.fetchData(111, "checkuser/getCountOfHomePage.json", params, false, new TypeToken<OAMessageCount>(){}.getType());
		
	}
	
	/**
	 * Sorts replies by request tag. Tag 111 refreshes the tile badges and then the host tabs.
	 * Casting getActivity() to MainActivity means this branch throws ClassCastException if any
	 * other activity hosts the fragment.
	 */
	@Override
	public <D> void dataSuccess(int tag, String message, HttpResponse<D> response)
	{
		if(tag == 111)
		{
			OAMessageCount oaMessageCount = (OAMessageCount) response.getResult();
			initOAMessageCount(oaMessageCount);
			((MainActivity) getActivity()).initTabMessageCount(menus, oaMessageCount);
		}
		// Caches the group for the attendance shortcut. A null result clears the previous values.
		if(tag == LoadUserForGroup)
		{
			UserForProjectGroupBean userForProjectGroupBean = (UserForProjectGroupBean) response.getResult();
			if(userForProjectGroupBean==null)
			{
				this.group_id = null;
				this.group_name = null;
				return;
			}
			this.group_id = userForProjectGroupBean.group_id;
			this.group_name = userForProjectGroupBean.group_name;
		}
		// Picks a creation screen from the returned flow list. A null or empty list opens
		// ProjectDetailActivity with no flow. Exactly one flow opens it with that flow's pid as
		// flow_id, plus flow_name, org_id and isMulti set to true. Two or more flows open
		// SelectAuditorTypeActivity with the busi_code, where the choice is made.
		if(tag==TAG_DICT)
		{
			if (TextUtil.isNullOrEmply(response.getResult())){
				create(ProjectDetailActivity.class);
			}else {
				List<JsonObject> objectList= (List<JsonObject>) response.getResult();
				if (TextUtil.isNullOrEmply(objectList)){
					create(ProjectDetailActivity.class);
				}else {
					if (objectList.size()==1){
						JsonObject flow = objectList.get(0);
						String flow_id = JsonUtil.get(flow, "pid");
						String flow_name = JsonUtil.get(flow, "flow_name");
						String org_id = JsonUtil.get(flow, "org_id");
						Bundle bundle= new Bundle();
						bundle.putString("flow_id",flow_id);
						bundle.putString("flow_name",flow_name);
						bundle.putString("org_id",org_id);
						bundle.putBoolean("isMulti",true);
						create(ProjectDetailActivity.class,bundle);
					}else {
						Bundle bundle = new Bundle();
						bundle.putString("busi_code","saas_project_create_sp");
						readyGo(SelectAuditorTypeActivity.class,bundle);
					}
				}
			}
		}
	}
	
	/**
	 * Project menus handle their tiles first. The approval, quality and role tiles need no
	 * selected project. Every other tile requires one in DBManager; without it a toast appears and
	 * the matching picker opens. Info and progress-info tiles open the project detail by pid, and
	 * only the info tile passes save_state. The attendance tile passes the cached group, which is
	 * null until the group lookup has answered with data. Remaining codes, and every tile of a
	 * non-project menu, reach gotoActivity.
	 */
	@Override
	public void onGridItemClick(Module module)
	{
		if("saas_project".equals(menus.menu_code)|| "project".equals(menus.menu_code))
		{
			if("saas_project_sp".equals(module.code) || "saas_project_quality".equals(module.code) || "saas_project_role".equals(module.code))
			{
				gotoActivity(module);
				return;
			}
			Project project = DBManager.getInstance(activity).queryProject();
			if(project == null)
			{
				ToastUtil.show(activity, "请选择一个项目");
				gotoProjectList();
				return;
			}
			if("saas_project_info".equals(module.code))
			{
				Bundle bundle = new Bundle();
				bundle.putInt("tag", FormActivity.TAG_DETAIL);
				bundle.putString("pid", project.getPid());
				bundle.putString("save_state", project.getSave_status());
				readyGo(ProjectDetailActivity.class, bundle);
				return;
			}
			if("project_jd_info".equals(module.code))
			{
				Bundle bundle = new Bundle();
				bundle.putInt("tag", FormActivity.TAG_DETAIL);
				bundle.putString("pid", project.getPid());
				readyGo(ProjectDetailActivity.class, bundle);
				return;
			}

			if("saas_project_kaoqin".equals(module.code))
			{
				Bundle bundle = new Bundle();
				bundle.putString("group_id", group_id);
				bundle.putString("group_name", group_name);
				readyGo(AttendanceInfoActivity.class, bundle);
				return;
			}

		}
		gotoActivity(module);
	}
	
	/**
	 * Cached group of the current user in the selected project, set or cleared by the
	 * LoadUserForGroup reply.
	 */
	String group_id;
	String group_name;
	/**
	 * With no submenu, module.url is resolved as a class name by reflection and launched. A url
	 * that names CommonMenuActivity shows an "in development" toast instead of opening. With a
	 * submenu, CommonMenuActivity opens with the submenu list under "data" and the tile title
	 * under "key". An unknown class name is only logged, so no screen opens. The module is logged
	 * in every case.
	 */
	private void gotoActivity(Module module)
	{
		try
		{
			Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("data", module.menu);
			bundle.putString("key", module.getTitle());
			if(TextUtil.isNullOrEmply(module.menu))
			{
				Class<?> cls = Class.forName(module.url);
				if(cls!=CommonMenuActivity.class)
				readyGo(cls);
				else
				{
					ToastUtil.show("该功能正在开发中");
				}
			}
			else
			{
				readyGo(CommonMenuActivity.class, bundle);
			}
		}
		catch(ClassNotFoundException e)
		{
			e.printStackTrace();
			LogUtil.f("---------跳转失败--------");
			
		}
		LogUtil.f("模块",module.toString());
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_common_menu;
	}
	
	/**
	 * A title tap opens the picker that matches the menu code; an add tap starts the flow lookup
	 * for project creation.
	 */
	@OnClick({R.id.title, R.id.image_add})
	public void onViewClicked(View view)
	{
		switch(view.getId())
		{
			case R.id.image_add:
				loadMultiType();
				break;
			case R.id.title:
				gotoProjectList();
				break;
		}
	}
	
	/**
	 * Asks for the flows tied to the project-creation business code; dataSuccess handles the reply
	 * under TAG_DICT.
	 */
	private void loadMultiType()
	{
		String busiCode = "saas_project_create_sp";
		Map<String,Object> params = MapConstants.getEmptyMap();
		params.put("busi_code",busiCode);
		presenter.fetchData(TAG_DICT,"flowinfo/listByBusiCodeAndUserId.json",params,true,new TypeToken<List<JsonObject>>(){}.getType());
	}
	
	/**
	 * "saas_project" opens the full project list and "project" opens the owner's list, both with
	 * the same request code. Any other menu code does nothing.
	 */
	private void gotoProjectList()
	{
		if ("saas_project".equals(menus.menu_code)){
			readyGoForResult(ProjectListActivity.class, CODE_SELECT_PROJECT);
		}else if ("project".equals(menus.menu_code)){
			readyGoForResult(OwnerProjectListActivity.class, CODE_SELECT_PROJECT);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == CODE_SELECT_PROJECT && resultCode == Activity.RESULT_OK)
		{
			updateProject();
		}
	}
	
	/**
	 * Shows the stored project's name, or a placeholder when none is stored. Only "saas_project"
	 * goes on to rebuild its grid and fetch the group. The switch icon is added in both cases.
	 */
	private void updateProject()
	{
		Project project = DBManager.getInstance(activity).queryProject();
		if(project != null)
		{
			title.setText(project.getProject_name());
			if("saas_project".equals(menus.menu_code))
			{
				initProjectMenu();
				loadUserForGroup(project.getPid());
			}
		}else {
			title.setText("请选择项目");
		}
		title.setCompoundDrawablePadding(10);
		setDrawableRight(title);
	}
	
	/**
	 * Fills the "saas_project_manage" grid and returns early when that section does not exist.
	 * Tiles come from the first child menu's children. When PROJECT_ALL_MENU is true every tile is
	 * shown. Otherwise three codes are always kept, and the rest are kept only when their code
	 * appears in the stored project menu list; a duplicate match there adds the tile again. For
	 * example, children [saas_project_sp, saas_project_info, x] and stored [saas_project_info]
	 * give the sp and info tiles. If either list is empty, the grid is cleared.
	 */
	private void initProjectMenu()
	{
		boolean isProjectAll = SPUtil.get("PROJECT_ALL_MENU", false);
		View view = viewMap.get("saas_project_manage");
		if(null == view)
			return;
		GridLayout grid = view.findViewById(R.id.grid);
		List<MenuListBean> list = menus.childMenuList.get(0).childMenuList;
		if(isProjectAll)
		{
			ArrayList<Module> modules = new ArrayList<>();
			for(int i = 0; i<list.size(); i++)
			{
				modules.add(new Module(list.get(i)));
			}
			grid.setItems(modules);
		}
		else
		{
			List<ProjectMenuBean> projectMenu = MenuDataSave.getProjectMenu("KEY_MENU_PROJECT");
			ArrayList<Module> modules = new ArrayList<>();
			if(!TextUtil.isNullOrEmply(list) && !TextUtil.isNullOrEmply(projectMenu))
			{
				for(int i = 0; i<list.size(); i++)
				{
					MenuListBean menuListBean = list.get(i);
					String menu_code = menuListBean.menu_code;
					if(TextUtils.equals(menu_code,"saas_project_sp")||TextUtils.equals(menu_code,"saas_project_role")||TextUtils.equals(menu_code,"saas_project_author"))
					{
						modules.add(new Module(list.get(i)));
						continue;
					}
					for(int j = 0; j<projectMenu.size(); j++)
					{
						ProjectMenuBean projectMenuBean = projectMenu.get(j);
						if(projectMenuBean.menu_code.equals(menu_code))
						{
							modules.add(new Module(list.get(i)));
						}
					}
				}
			}
			grid.setItems(modules);
		}
	}
	
	/**
	 * Looks up the user's group in project pid; the reply is cached by the LoadUserForGroup branch
	 * of dataSuccess.
	 */
	private void loadUserForGroup(String pid)
	{
		Map<String, Object> params = MapConstants.getEmptyMap();
		params.put("project_id", pid);
		presenter.fetchData(LoadUserForGroup, "projectgroupuser/getByUserIdAndProjectId.json", params, true, false, new TypeToken<UserForProjectGroupBean>(){}.getType(), null);
	}
	
	/**
	 * setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to the
	 * drawable's minimum size first; without that the icon would not show.
	 */
	private void setDrawableRight(@NotNull TextView tv)
	{
		Drawable drawableRight = getResources().getDrawable(R.drawable.icon_pm_change);
		drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
		tv.setCompoundDrawables(null, null, drawableRight, null);
	}
}
