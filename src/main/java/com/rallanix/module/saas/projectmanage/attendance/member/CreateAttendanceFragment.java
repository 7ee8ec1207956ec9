/*
 * Lets a user enter morning, afternoon and night hours for the members of one group on one date,
 * then save them as a draft or go on to commit them. Startup fetches the group's state record for
 * the date. Its callback fills data_status, checkPid and related fields before it refreshes the
 * member list, whose path and editability depend on that status. Saving posts the checked rows in
 * one batch, and that callback then inserts or updates the state record. The insert or update
 * callback either reports success to the host activity or opens the commit screen, steered by the
 * isCommit field. An hour popup and the select-all and invert checkboxes edit the row JsonObjects
 * held by the adapter in place.
 */
package com.rallanix.module.saas.projectmanage.attendance.member;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CheckStateBean;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.DataList;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.MultipleBean;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.DateUtil;
import com.rallanix.utils.InputUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.pop.CommonPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Row state lives in each adapter JsonObject: the isCheck flag plus the am_hours, pm_hours and
 * night_hours strings, which save reads back when building the batch.
 */
public class CreateAttendanceFragment extends FormRecyclerFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.am)
    TextView am;
    @BindView(R.id.pm)
    TextView pm;
    @BindView(R.id.night)
    TextView night;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_reverse)
    CheckBox cbReverse;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;

    /**
     * Built once by initDatePickerView and reused for every later date change.
     */
    DatePickerDialog datePickerDialog;
    String flow_id;
    /**
     * Read from the intent extras and sent with the state, list, insert and check-option requests.
     */
    String group_id;
    /**
     * Today's date in yyyy-MM-dd form unless the intent supplies one; the date picker replaces it,
     * then reloads state and list for the new value.
     */
    public String check_in_date;
    private List<MultipleBean> auditorMultiBeans;
    /**
     * Launch mode from the intent: 1002 takes the date from the extras, and any other value
     * (default 1000) uses today.
     */
    int tag;

    CreateAttendanceActivity attendanceActivity;


    /**
     * pid of the group state record for this group and date; empty when none exists, and taken
     * from the insert response before the commit screen opens.
     */
    public String checkPid;
    /**
     * Status sent with insert and update: "0" from the save button, "1" from the commit button.
     */
    public String data_status_save;
    public String attach_id;
    /**
     * Status of the loaded record. Empty, "0" or "reject" make the form editable, and the value
     * picks insert, update or neither after a batch save.
     */
    public String data_status;
    public String check_user_name;
    public String check_user;


    /**
     * Set by a row checkbox listener just before syncSelectAll, so the cb_all listener can tell
     * that change apart from a direct tap.
     */
    boolean fromUser;

    private static final int AM = 1001;
    private static final int PM = 1002;
    private static final int NIGHT = 1003;
    private static final int ONE_KEY_SAVE = 111;
    private static final int TAG_DICT = 100289;
    private static final int getByGroupIdAndDate = 11111;
    private static final int INSTER = 11112;
    private static final int UPDATE = 11113;


    @Override
    protected String getOrderName() {
        return "create_time";
    }

    @Override
    protected String getDeletePath() {
        return "";
    }

    @Override
    protected String getListPath() {
        // data_status must already be set when the list refreshes, which is why the refresh starts
        // from the state callback rather than from init.
        if (canEdit()) {
            return "projectusercheckin/pageListOfAdd.json";
        } else {
            return "projectusercheckin/pageListOfCheck.json";
        }
    }

    @Override
    protected String getJsonParam() {
        JsonObject jsonObject = new JsonObject();
        Project project = DBManager.getInstance(activity).queryProject();
        // project_id is left out of the query when no project is stored locally.
        if (project != null) {
            jsonObject.addProperty("project_id", project.getPid());
        }
        jsonObject.addProperty("check_in_date", check_in_date);
        jsonObject.addProperty("group_id", group_id);
        return jsonObject.toString();
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        group_id = intent.getExtras().getString("group_id", "");
        tag = intent.getExtras().getInt("tag", 1000);
        attendanceActivity = (CreateAttendanceActivity) getActivity();
        // For example, tag 1002 with extra "2020-01-05" uses that date; tag 1000 formats the
        // current date instead.
        if (tag == 1002) {
            check_in_date = intent.getExtras().getString("check_in_date", "");
        } else {
            check_in_date = DateUtil.formatDate(new Date(), "yyyy-MM-dd");
        }

        flow_id = intent.getStringExtra("flow_id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_attendance;
    }


    @Override
    protected void init(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        tvDate.setText(check_in_date);
        // Nine labels, "0小时" through "8小时"; the popup strips the two-character suffix to get the
        // number.
        hours = new ArrayList<>();
        for (int i = 0; i <= 8; i++) {
            hours.add(i + "小时");
        }

        cbAll.setOnCheckedChangeListener(this);
        cbReverse.setOnCheckedChangeListener(this);
        // The state request goes out first because its callback sets data_status and starts the
        // list refresh.
        loadDataState();

        loadMulti();
    }


    @Override
    protected void onFragmentFirstVisible(@Nullable Bundle savedInstanceState) {
        // Setup is deferred until the fragment is first visible, so the state and option requests
        // are sent then.
        init(rootView, savedInstanceState);
    }

    private void loadDataState() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        map.put("group_id", group_id);
        map.put("check_in_date", check_in_date);
        // The response arrives in dataSuccess or showError under getByGroupIdAndDate, and both
        // paths end in a list refresh.
        presenter.fetchData(getByGroupIdAndDate, "projectgroupkaoqin/getByGroupIdAndDate.json", map, new TypeToken<CheckStateBean>() {
        }.getType());
    }

    private void inster() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Requires a locally stored project here, since the queryProject result is dereferenced
        // directly.
        map.put("project_id", DBManager.getInstance(activity).queryProject().getPid());
        map.put("group_id", group_id);
        map.put("check_in_date", check_in_date);
        map.put("check_user", check_user);
        map.put("flow_id", flow_id);
        map.put("data_status", data_status_save);
        // attach_id is kept in the field so gotoCommit later passes the same id that was inserted.
        attach_id = getAttach_id();
        map.put("attach_id", attach_id);

        presenter.fetchData(INSTER, "projectgroupkaoqin/insert.json", map, new TypeToken<CheckStateBean>() {
        }.getType());
    }

    private void update() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Updates the existing record by checkPid, sending only check_user and the new status.
        map.put("pid", checkPid);
        map.put("check_user", check_user);
        map.put("data_status", data_status_save);

        presenter.fetchData(UPDATE, "projectgroupkaoqin/update.json", map, new TypeToken<CheckStateBean>() {
        }.getType());
    }


    private void loadMulti() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Requests up to 1000 options from offset 0 as a single page.
        map.put("draw", 1);
        map.put("start", 0);
        map.put("length", 1000);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busi_id", group_id);
        jsonObject.addProperty("flow_id", flow_id);
        map.put("jsonParam", jsonObject.toString());
        // Request code 1006 is handled in dataSuccess, which turns refresh off once it succeeds.
        presenter.fetchData2(1006, "flownode/pageListOfCheckOption.json", map, false, new TypeToken<DataList<MultipleBean>>() {
        }.getType());
    }

    @Override
    public void showError(int requestCode, String code, boolean isShowToast, String Message) {
        super.showError(requestCode, code, isShowToast, Message);
        if (requestCode == getByGroupIdAndDate) {
            // "0-007" is not a status canEdit accepts, so the list loads from the check path and
            // the form is read-only. Any other error clears the state fields as if no record
            // existed, leaving the form editable.
            if (code.equals("0-007")) {
                data_status="0-007";
                refreshLayout.setEnableRefresh(true);
                autoRefresh();
                fragmentInitEditState();
            } else {
                initList(null);
            }
        }
    }

    @Override
    public <D> void dataSuccess(int requestCode, String message, HttpResponse<D> resp) {
        super.dataSuccess(requestCode, message, resp);
        if (requestCode == TAG_DICT) {
            auditorMultiBeans = ((DataList) resp.getResult()).getData();
        }

        if (requestCode==1006){
            refreshLayout.setEnableRefresh(false);
        }

        // With isCommit, the new record's pid becomes checkPid so the commit screen opens on it.
        if (requestCode == INSTER) {//添加状态
            if (isCommit) {
                CheckStateBean stateBean = (CheckStateBean) resp.getResult();
                checkPid = stateBean.pid;
                gotoCommit();
            } else {
                ToastUtil.show(getActivity(), "保存成功");
                attendanceActivity.setResult();
            }
        }

        // On commit, opens the commit screen; otherwise shows the saved message and returns the result.
        if (requestCode == UPDATE) {//修改状态、驳回状态修改
            if (isCommit) {
                gotoCommit();
            } else {
                ToastUtil.show(getActivity(), "保存成功");
                attendanceActivity.setResult();
            }
        }

        if (requestCode == ONE_KEY_SAVE) {//一键保存
            // After the rows are saved, a missing record is inserted and a rejected one is
            // updated, and each leads to a second callback that finishes the flow. For status "0",
            // nothing more is sent. Example: data_status "" with commit leads to inster, then
            // INSTER, then gotoCommit.
            if (needSaveSatte()) {
                inster();
            } else if (needUpdate()) {
                update();
            } else if (isCommit) {
                gotoCommit();
            } else {
                ToastUtil.show(getActivity(), "保存成功");
                attendanceActivity.setResult();
            }

        }

        if (requestCode == getByGroupIdAndDate) {//获取状态
            // A successful call copies the record into the fields; a null result is handled like
            // no record.
            CheckStateBean stateBean = (CheckStateBean) resp.getResult();
            initList(stateBean);

        }
    }

    /**
     * Fills or clears the state fields, then re-enables refresh, reloads the list and sets the
     * bottom bar and activity item to match canEdit.
     */
    private void initList(CheckStateBean stateBean) {
        if (stateBean == null){
            checkPid = "";
            data_status = "";
            attach_id = "";
            check_user_name="";
            check_user="";
        }else {
            checkPid = stateBean.pid;
            check_user_name = stateBean.check_user_name;
            check_user= stateBean.check_user;
            data_status = stateBean.data_status;
            attach_id = stateBean.attach_id;
        }

        // Refresh is re-enabled here because a successful option request turns it off.
        refreshLayout.setEnableRefresh(true);
        autoRefresh();//加载recyclerView
        fragmentInitEditState();
    }

    public String getAttach_id() {
        // While attach_id is empty, each call returns a new random UUID, so callers must store the
        // result, as inster does.
        if (TextUtil.isNullOrEmply(attach_id)) {
            return UUID.randomUUID().toString();
        } else {
            return attach_id;
        }
    }

    /**
     * True when no state record was found (null or empty status), meaning the next batch save must
     * be followed by an insert.
     */
    private boolean needSaveSatte() {
        if (TextUtil.isNullOrEmply(data_status)) {
            return true;
        }
        return false;
    }

    private boolean needUpdate() {
        if ("reject".equals(data_status)) {
            return true;
        }
        return false;
    }

    /**
     * Editable: bottom buttons shown and the activity item hidden; read-only: the reverse.
     */
    private void fragmentInitEditState() {
        if (canEdit()) {
            bottomView.setVisibility(View.VISIBLE);
            attendanceActivity.setItemVisible(false);
        } else {
            bottomView.setVisibility(View.GONE);
            attendanceActivity.setItemVisible(true);
        }
    }

    private boolean canEdit() {
        // Example: status "1" returns false, so the form is read-only and the list loads from
        // pageListOfCheck.
        if (TextUtil.isNullOrEmply(data_status) || "0".equals(data_status) || "reject".equals(data_status)) {
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder holder, JsonObject entity, int position) {
        super.onBindViewHolder(holder, entity, position);
        // Fills the name and the three hour cells from the row JSON.
        holder.set(R.id.name, "user_name", entity)
                .set(R.id.am, "am_hours", entity)
                .set(R.id.pm, "pm_hours", entity)
                .set(R.id.night, "night_hours", entity);

        // Cell clicks open the hour popup for this row only; position is the list index later used
        // by setTime.
        holder.set(R.id.am, view -> {
            setTextViewTime((TextView) holder.itemView.findViewById(R.id.am), AM, position);
        });
        holder.set(R.id.pm, view -> {
            setTextViewTime((TextView) holder.itemView.findViewById(R.id.pm), PM, position);
        });
        holder.set(R.id.night, view -> {
            setTextViewTime((TextView) holder.itemView.findViewById(R.id.night), NIGHT, position);
        });

        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // Restores the row checkbox from its isCheck flag.
        checkBox.setChecked(JsonUtil.getBoolean(entity, "isCheck"));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            entity.addProperty("isCheck", isChecked);
            // This is set before syncSelectAll changes cbAll, so the cb_all branch of
            // onCheckedChanged returns without overwriting every row. syncSelectAll clears the flag
            // again.
            fromUser = true;
            syncSelectAll();
        });
        // In read-only states the cells are not clickable, the checkbox is hidden and the input
        // hints are dropped.
        if (canEdit()) {
            holder.setClickable(R.id.am, true);
            holder.setClickable(R.id.pm, true);
            holder.setClickable(R.id.night, true);
            checkBox.setVisibility(View.VISIBLE);
            holder.setHint(R.id.am, "请录入");
            holder.setHint(R.id.pm, "请录入");
            holder.setHint(R.id.night, "请录入");
        } else {
            holder.setClickable(R.id.am, false);
            holder.setClickable(R.id.pm, false);
            holder.setClickable(R.id.night, false);
            checkBox.setVisibility(View.GONE);
            holder.setHint(R.id.am, "");
            holder.setHint(R.id.pm, "");
            holder.setHint(R.id.night, "");
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_create_attendance;
    }


    /**
     * Popup state read by the grid listener when an hour is picked: the column constant, the row
     * index, and whether to apply to all checked rows.
     */
    int TAG;
    int position;
    List<String> hours;
    boolean isAll;

    @OnClick({R.id.ok, R.id.date, R.id.commit, R.id.am, R.id.pm, R.id.night})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Save as a draft with status "0"; no commit screen follows.
                data_status_save = "0";
                save(false);
                break;

            case R.id.date:
                showDate();
                break;

            case R.id.commit:
                // Commit path with status "1"; see commit for when rows are saved first.
                data_status_save = "1";
                commit();
                break;

            case R.id.am:
                // Header cells apply the picked hour to every checked row.
                showHourPop(true, AM, am);
                break;

            case R.id.pm:
                showHourPop(true, PM, pm);
                break;

            case R.id.night:
                showHourPop(true, NIGHT, night);
                break;
        }
    }

    private void save(boolean isCommit) {
        // Proceeds only when ClickUtil.isNotFastClick() returns true.
        if (!ClickUtil.isNotFastClick()) return;

        // Stored before validation so the ONE_KEY_SAVE callback knows whether to go on to commit.
        this.isCommit = isCommit;
        Map<String, Object> map = MapConstants.getEmptyMap();
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < adapter.getLists().size(); i++) {
            // The date check sits inside the loop, so with an empty list it never runs and the
            // empty-selection message shows instead.
            if (TextUtil.isNullOrEmply(check_in_date)) {
                ToastUtil.show(getContext(), "请选择考勤日期");
                return;
            }
            JsonObject entity = adapter.getLists().get(i);
            Project project = DBManager.getInstance(activity).queryProject();

            // Only checked rows are sent; each carries the row pid, the project pid and the
            // current date.
            if (JsonUtil.getBoolean(entity, "isCheck")) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("pid", JsonUtil.get(entity, "pid"));
                jsonObject.addProperty("project_id", project.getPid());
                jsonObject.addProperty("group_user_id", JsonUtil.get(entity, "group_user_id"));
                jsonObject.addProperty("user_name", JsonUtil.get(entity, "user_name"));
                jsonObject.addProperty("check_in_date", check_in_date);
                jsonObject.addProperty("am_hours", JsonUtil.get(entity, "am_hours"));
                jsonObject.addProperty("pm_hours", JsonUtil.get(entity, "pm_hours"));
                jsonObject.addProperty("night_hours", JsonUtil.get(entity, "night_hours"));
                jsonArray.add(jsonObject);
            }
        }
        if (jsonArray.size() <= 0) {
            ToastUtil.show(activity, "请选择考勤人员");
            return;
        }
        // Each sent row needs at least one of the three hour values, and the first row with none
        // aborts with that user's name in the message. Example: am_hours "4" alone passes, while
        // all three empty stops the save.
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonObject entity = jsonArray.get(i).getAsJsonObject();
            String user_name = JsonUtil.get(entity, "user_name");

            String am_hours = JsonUtil.get(entity, "am_hours");
            String pm_hours = JsonUtil.get(entity, "pm_hours");
            String night_hours = JsonUtil.get(entity, "night_hours");
            if (TextUtil.isNullOrEmply(am_hours) && TextUtil.isNullOrEmply(pm_hours) && TextUtil.isNullOrEmply(night_hours)) {
                ToastUtil.show(getActivity(), "您没有输入" + user_name + "的考勤信息");
                return;
            }
        }
        map.put("checkInJsonString", jsonArray);
        // The ONE_KEY_SAVE callback then handles the state record.
        presenter.fetchData(ONE_KEY_SAVE, "projectusercheckin/insertBatch.json", map, true, getType());
    }

    /**
     * 状态记录
     */
    boolean isCommit;

    private void commit() {
        // With no state record, the rows must be saved first, because the insert happens only in
        // the batch-save callback.
        if (needSaveSatte()) {
            save(true);
        } else {
            boolean hasChecked = false;
            for (int i = 0; i < adapter.getLists().size(); i++) {
                JsonObject entity = adapter.getLists().get(i);
                if (JsonUtil.getBoolean(entity, "isCheck")) {
                    hasChecked = true;
                }
            }
            // When a record exists, checked rows are saved before committing; with none checked,
            // the commit screen opens on the existing record.
            if (hasChecked) {
                save(true);
            } else {
                gotoCommit();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message messageEvent) {
        // Reports the result to the host activity when the list update event arrives on the main
        // thread.
        if (messageEvent.what == updateListEvent) {
            LogUtil.f("====onMessage===" + updateListEvent);
            attendanceActivity.setResult();
        }
    }

    private void gotoCommit() {
        // Passes the state record's pid, the date, the attachment id and the checker fields to the
        // commit screen.
        Bundle bundle = new Bundle();
        bundle.putString("pid", checkPid);
        bundle.putString("check_in_date", check_in_date);
        bundle.putString("attach_id", attach_id);
        bundle.putString("check_user_name", check_user_name);
        bundle.putString("check_user", check_user);
        create(CreateAttendanceCommitActivity.class, bundle);
    }

    private void setTime(int TAG, int position, String time) {
        JsonObject entity = adapter.getLists().get(position);
        if (TAG == AM) {
            entity.addProperty("am_hours", time);
        } else if (TAG == PM) {
            entity.addProperty("pm_hours", time);
        } else if (TAG == NIGHT) {
            entity.addProperty("night_hours", time);
        }
        // Entering an hour also checks the row, so it is included in the next save.
        entity.addProperty("isCheck", true);
        // Adapter positions are notified at list index plus one.
        adapter.notifyItemChanged(position + 1, entity);
    }

    /**
     * Only checked rows change; with none checked, nothing is modified and a prompt is shown.
     */
    private void setAllTime(int TAG, String time) {
        boolean hasCheckState = false;
        for (int i = 0; i < adapter.getLists().size(); i++) {
            JsonObject entity = adapter.getLists().get(i);
            if (JsonUtil.getBoolean(entity, "isCheck")) {
                if (TAG == AM) {
                    entity.addProperty("am_hours", time);
                } else if (TAG == PM) {
                    entity.addProperty("pm_hours", time);
                } else if (TAG == NIGHT) {
                    entity.addProperty("night_hours", time);
                }
                adapter.notifyItemChanged(i + 1, entity);
                hasCheckState = true;
            }
        }
        if (!hasCheckState) {
            ToastUtil.show(activity, "请勾选考勤人员");
            return;
        }
    }

    public void syncSelectAll() {
        // cbAll ends checked only when every row is checked; an empty list also counts as all
        // checked.
        boolean isAll = true;
        for (int i = 0; i < adapter.getLists().size(); i++) {
            JsonObject entity = adapter.get(i);
            if (!JsonUtil.getBoolean(entity, "isCheck")) {
                isAll = false;
            }
        }
        if (isAll) {
            cbAll.setChecked(true);
        } else {
            cbAll.setChecked(false);
        }
        // Clears the flag set by a row listener, whatever the caller.
        fromUser = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_all://全选
                // Changes made by syncSelectAll after a single row was toggled are ignored here.
                // Only a direct change of cb_all sets all rows.
                if (fromUser) return;
                for (int i = 0; i < adapter.getLists().size(); i++) {
                    JsonObject entity = adapter.get(i);
                    entity.addProperty("isCheck", isChecked);
                    adapter.notifyItemChanged(i + 1, entity);
                }
                break;
            case R.id.cb_reverse://反选
                // Inverts each row's isCheck; cbAll is not synced afterwards.
                for (int i = 0; i < adapter.getLists().size(); i++) {
                    JsonObject entity = adapter.get(i);
                    entity.addProperty("isCheck", !JsonUtil.getBoolean(entity,"isCheck"));
                    adapter.notifyItemChanged(i + 1, entity);
                }
                break;
        }
    }

    CommonPopupWindow popupWindow;
    TextView textView;

    /**
     * isAll and TAG are stored in fields because the grid listener reads them when an hour is
     * picked, not when the popup is built.
     */
    private void showHourPop(boolean isAll, int TAG, TextView textView) {
        this.isAll = isAll;
        this.TAG = TAG;
        // Built only when null. closePop clears it, so each showing gets a popup whose listener
        // holds the textView passed in this call.
        if (popupWindow == null) {
            popupWindow = new CommonPopupWindow.Builder(getActivity())
                    .setView(R.layout.pop_hours)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackGroundLevel(0.5f)
                    .setViewOnclickListener((view, layoutResId) -> {
                        GridView gridView = (GridView) view.findViewById(R.id.recycler_view);
                        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, hours);
                        gridView.setAdapter(arrayAdapter);
                        gridView.setOnItemClickListener((parent, view1, position1, id) -> {
                            String hous = hours.get(position1);
                            // Drops the two-character suffix, so "3小时" becomes "3".
                            String time = hous.substring(0, hous.length() - 2);
                            if (this.isAll) {
                                setAllTime(this.TAG, time);
                            } else {
                                setTime(this.TAG, position, time);
                            }
                            textView.setText(time);
                            closePop();
                        });
                        View view2 = view.findViewById(R.id.close);
                        view2.setOnClickListener(v -> closePop());
                    })
                    .setOutsideTouchable(false)
                    .create();
        }
        // Shown full-screen from the top-left, anchored on the am header view.
        popupWindow.showAtLocation(am, Gravity.TOP | Gravity.START, 0, 0);
    }

    private void setTextViewTime(TextView textView, int TAG, int position) {
        this.textView = textView;
        // TAG is passed as 0 and replaced below. This works because the picked-hour listener reads
        // this.TAG and this.position only on a click.
        showHourPop(false, 0, textView);
        this.TAG = TAG;
        this.position = position;
    }

    private void closePop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Nulled so the next showHourPop builds a fresh popup.
        popupWindow = null;
    }

    private void showDate() {
        // Hides the soft keyboard before the dialog opens.
        InputUtil.closeInput(activity);
        initDatePickerView();
        datePickerDialog.show();
    }

    private void initDatePickerView() {
        if (datePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            // Starts on today's date. A picked date resets the recycler and refetches the state
            // record, whose callback reloads the list for that date.
            datePickerDialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                check_in_date = DateUtil.ymdToString(year, monthOfYear, dayOfMonth);
                tvDate.setText(check_in_date);
                resetRecycler();
                loadDataState();

            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Dates after the current moment cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }


}
