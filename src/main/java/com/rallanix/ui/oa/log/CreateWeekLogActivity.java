/*
 * Builds the weekly-report form on top of FormActivity, which runs in two modes chosen by tag:
 * creation, and detail view of an existing report. In creation it first loads the user's usual
 * copy recipients and fills the date fields with the current Monday-to-Sunday week. In detail it
 * may mark the report as read, loads its comments, and turns the menu item into an edit or
 * withdraw action. Network replies come back through dataSuccess, keyed by request code.
 * data_status ("0" draft, "1" submitted) is shared by the visibility checks, the menu, the form
 * config and the save parameters.
 */
package com.rallanix.ui.oa.log;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonApi;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.bean.CommentBean;
import com.rallanix.bean.DataList;
import com.rallanix.bean.SendUserBean;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.NetUtils;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RoundButton;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.SelectType;
import com.rallanix.widget.component.componentimpl.CommentComponent;
import com.rallanix.widget.component.componentimpl.RecyclerViewComponent;
import com.rallanix.widget.dialog.CenterDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CreateWeekLogActivity extends FormActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_comment)
    RoundButton btnComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    List<SendUserBean> mySender;
    List<CommentBean> commentBeanList;
    /*
       获取本周开始结束日期
       0-开始日期
       1-结束日期
      */
    public static String[] getTimeInterval(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday is DAY_OF_WEEK 1 and would otherwise be mapped to the following Monday. Stepping
        // back to Saturday (day 7, offset -5) keeps it in the week that it ends.
        if (1 == dayWeek) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }
        //设置一个星期的第一天，按中国的习惯一个星期的第一天是星期一
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        //获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        //根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String imptimeBegin = sdf.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        String imptimeEnd = sdf.format(cal.getTime());

        return new String[]{imptimeBegin, imptimeEnd};
    }


    /**
     * Set from the intent in initParams, and overwritten by the commit and save buttons just
     * before savePublic, so that addOtherEditOrCreateParams sends the chosen status.
     */
    String data_status = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // In detail mode the add buttons are hidden. The comment bar appears only when the report
        // is submitted or was opened as a received report (isSend).
        if (tag == TAG_DETAIL) {//编辑界面才有评论
            llAdd.setVisibility(View.GONE);
            if ("1".equals(data_status) || getIntent().getExtras().getBoolean("isSend", false)) {//已提交才显示评论
                llComment.setVisibility(View.VISIBLE);
                //对特殊表情进行屏蔽
                etContent.setFilters(new InputFilter[]{CommonUtils.emojiFilter});
            } else {//草稿
                llComment.setVisibility(View.GONE);
            }

        } else {
            llAdd.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item's title is the only thing onOptionsItemSelected checks, so these exact
        // strings must match the ones compared there. A draft shows "编辑" (edit); anything else
        // shows "撤回" (withdraw), and a received report hides the item entirely.
        if (tag == TAG_DETAIL) {
            if ("0".equals(data_status) && (getIntent().getExtras().containsKey("data_status") || !getIntent().getExtras().getBoolean("isSend", false))) {
                menu.findItem(R.id.save).setTitle("编辑");
            } else {
                if (getIntent().getExtras().getBoolean("isSend", false))
                    menu.findItem(R.id.save).setVisible(false);
                menu.findItem(R.id.save).setTitle("撤回");
            }
        } else {
            // Creation mode uses the save and commit buttons instead of the menu item.
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            if (tag == TAG_DETAIL) {//编辑界面(保存按钮变成编辑或撤回按钮)
                // In detail mode the action depends on the current title. "Edit" reopens this
                // activity with the edit extras; "withdraw" posts a cancel request.
                if ("编辑".equals(item.getTitle())) {
                    Bundle bundle = new Bundle();
                    putEditExtras(bundle);
                    readyGo(this.getClass(), bundle);
                } else if ("撤回".equals(item.getTitle()))
                    cancel();
            } else {//创建界面
                // ClickUtil.isNotFastClick guards against repeated saves from quick taps.
                if (ClickUtil.isNotFastClick()) {
                    save();
                }
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The reply arrives in dataSuccess as TAG_CANCEL, which refreshes lists through the event bus,
     * shows a toast and closes the screen.
     */
    private void cancel() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(TAG_CANCEL, "oalog/cancel.json", params);
    }

    @Override
    protected String getModuleName() {
        return "create_week_log";
    }

    String state;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A report opened from the received list carries its id in busi_id instead of the usual
        // pid, plus its read state. data_status falls back to "0" (draft) when absent.
        if (intent.getExtras().getBoolean("isSend", false)) {
            pid = intent.getExtras().getString("busi_id");
            state = intent.getExtras().getString("state");
        }
        data_status = intent.getExtras().getString("data_status", "0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_week_log;
    }

    @Override
    protected void loadOther() {
        if (tag == TAG_DETAIL) {
            // state "0" marks an unread received report. Request 1005 sets it to read, and
            // dataSuccess answers it with result code 100 for the caller.
            if ("0".equals(state)) {
                Map<String, Object> params = MapConstants.getEmptyMap();
                params.put("read_status", "1");
                params.put("pid", getIntent().getExtras().get("pid"));
                presenter.fetchData(1005, "oalogsenduser/update.json", params);
            }
            //草稿不能评论
            if ("1".equals(data_status) || getIntent().getExtras().getBoolean("isSend", false)) {
                getComment(LOAD_COMMENT, true);
            } else {
                showView();
            }
        } else if (tag == TAG_CREATE) {
            // Asks for the first page of at most 200 recipients; fetchDataMYSender then calls
            // showView, so the copier component sees the loaded mySender list.
            Map<String, Object> stringMap = MapConstants.getEmptyMap();
            stringMap.put("draw", 1);
            stringMap.put("start", 0);
            stringMap.put("length", 200);
            fetchDataMYSender("mysenduser/pageListOfOaLog.json", stringMap, new TypeToken<DataList<JsonObject>>() {
            }.getType());
        } else super.loadOther();
    }

    private void getComment(int requestcode, boolean showLoading) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("log_id", pid);
        presenter.fetchData(requestcode, "oalogmessage/list.json", params, showLoading);
    }

    /**
     * Each returned JsonObject is copied into a SendUserBean holding only user_id, real_name and
     * attach_id. The list is rebuilt from empty on every call. On failure the loading dialog is
     * closed and an error view is shown for the current tag.
     */
    public void fetchDataMYSender(@NonNull final String path, Map<String, Object> params, final Type type) {
        showLoading();
        final CreateWeekLogActivity activity = this;

        CommonApi.<DataList>fetchData2(0, path, params, this, type, null)
                .subscribe(response -> {
                    activity.dismissLoading();
                    List datas = response.getData();
                    activity.mySender = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        JsonObject elements = (JsonObject) datas.get(i);
                        SendUserBean bean = new SendUserBean();
                        bean.user_id = JsonUtil.get(elements, "user_id");
                        bean.real_name = JsonUtil.get(elements, "real_name");
                        bean.attach_id = JsonUtil.get(elements, "attach_id");
                        activity.mySender.add(bean);
                    }
                    activity.showView();
                }, throwable -> {
                    activity.dismissLoading();
                    activity.showError(activity.tag, "错误代码未知", true, NetUtils.dealException(throwable));
                });

    }

    @Override
    public void dataSuccess(int tag, String path, JsonElement data) {
        super.dataSuccess(tag, path, data);
        if (tag == 1005) {
            setResult(100);
        } else if (tag == TAG_CANCEL) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "撤回成功");
            finish();
        }

        // Unlike the initial load, comment refreshes do not rebuild the form. They replace the
        // data in the last component, which getComponentConfigs adds as the comment list whenever
        // comments are shown.
        if (tag == LOAD_COMMENT) {
            commentBeanList = new Gson().fromJson(data, new TypeToken<List<CommentBean>>() {
            }.getType());
            showView();
        }
        if (tag == ADD_COMMENT_RESPONSE) {
            commentBeanList = new Gson().fromJson(data, new TypeToken<List<CommentBean>>() {
            }.getType());
            ((CommentComponent) componentItemViews.get(componentItemViews.size() - 1)).replaceData(commentBeanList);
        }
        // After a comment is posted, the input is cleared and the list is reloaded silently (no
        // loading dialog) under ADD_COMMENT_RESPONSE.
        if (tag == ADD_COMMENT) {

            etContent.setText("");
            getComment(ADD_COMMENT_RESPONSE, false);
        }
    }

    /**
     * Request codes used to tell comment calls apart in dataSuccess.
     */
    private static final int LOAD_COMMENT = 10010;
    private static final int LOAD_MY_SENDER = 10011;
    private static final int ADD_COMMENT = 10012;
    private static final int ADD_COMMENT_RESPONSE = 10013;

    @Override
    protected String getDetailUrl() {
        return "oalog/getByID.json";
    }

    @Override
    protected String getCreatePath() {
        return "oalog/insert.json";
    }

    @Override
    protected String getUpdatePath() {
        return "oalog/update.json";
    }

    @Override
    protected String getFormName() {
        return "周报";
    }


    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // log_type "2" identifies this report type to the shared oalog endpoints.
        params.put("log_type", "2");
        params.put("data_status", data_status);
    }


    @Override
    protected void save() {
        //如果是提交且抄送人为空
        if (TextUtil.isNullOrEmply(((RecyclerViewComponent) (componentItemViews.get(componentItemViews.size() - 2))).getValueUserId()) && "1".equals(data_status)) {
            new CenterDialog().setTitle("没有抄送人，是否提交？").setOnAffirmListener(() -> CreateWeekLogActivity.super.save()).show(this.activity.getSupportFragmentManager());
        } else
            super.save();
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject jsonObject) {
        // New reports get the current week as default dates. An empty JsonObject is created when
        // none is given, so the date properties can be added.
        if (tag == TAG_CREATE) {
            if (jsonObject == null) jsonObject = new JsonObject();
            jsonObject.addProperty("log_start_date", getTimeInterval(new Date())[0]);
            jsonObject.addProperty("log_end_date", getTimeInterval(new Date())[1]);
        }
        return getComponentConfigs(jsonObject, attaches, commentBeanList);
    }

    /**
     * The order of entries is relied on elsewhere: save reads the copier by its position, and
     * comment refreshes expect the comment list to be last.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject jsonObject, List<Attach> attaches, List<CommentBean> commentBeanList) {
        List<ComponentConfig> configs = new ArrayList<>();
        configs.add(new ComponentConfig()
                .setTitle("本周开始日期")
                .setKey("log_start_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jsonObject, "log_start_date"))
                .setValue(JsonUtil.get(jsonObject, "log_start_date"))
        );
        configs.add(new ComponentConfig()
                .setTitle("本周结束日期")
                .setKey("log_end_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(jsonObject, "log_end_date"))
                .setValue(JsonUtil.get(jsonObject, "log_end_date"))

        );

        configs.add(new ComponentConfig()
                .setTitle("本周完成")
                .setKey("finish_task")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "finish_task"))
                .setValue(JsonUtil.get(jsonObject, "finish_task"))
        );
        configs.add(new ComponentConfig()
                .setTitle("下周计划")
                .setHint("请输入")
                .setKey("next_task")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "next_task"))
                .setValue(JsonUtil.get(jsonObject, "next_task"))
        );
        configs.add(new ComponentConfig()
                .setTitle("需帮助与协调")
                .setHint("请输入")
                .setKey("need_help")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "need_help"))
                .setValue(JsonUtil.get(jsonObject, "need_help"))
        );
        configs.add(new ComponentConfig()
                .setTitle("存在问题分析")
                .setHint("请输入")
                .setKey("some_problem")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(jsonObject, "some_problem"))
                .setValue(JsonUtil.get(jsonObject, "some_problem"))
        );

        configs.add(new ComponentConfig()
                .setTitle("抄送人")
                .setMust(false)
                .setKey_user_name("send_user_names")
                .setKey_user_id("send_user_ids")
                .setSendUserBeans(tag == TAG_CREATE ? mySender : JsonUtil.getList(jsonObject, "sendUserList", new TypeToken<List<SendUserBean>>() {
                }.getType()))
                .setType(ComponentType.COPIER)
                .setUser_name(JsonUtil.get(jsonObject, "send_user_names"))
                .setUser_id(JsonUtil.get(jsonObject, "send_user_ids")));

        configs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches));



        /*  评论列表 */

        if (tag == TAG_DETAIL && "1".equals(data_status) || getIntent().getExtras().getBoolean("isSend", false)) {
            configs.add(new ComponentConfig()
                    .setTitle("评论")
                    .setMust(false)
                    .setType(ComponentType.COMMENT)
                    .setCommentBean(commentBeanList)
            );
        }

        return configs;
    }

    @OnClick({R.id.btn_commit, R.id.btn_save, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Commit sets status "1" and save sets "0" before savePublic, and that value is
                // what the request sends.
                data_status = "1";
                savePublic();
                break;
            case R.id.btn_save:
                data_status = "0";
                savePublic();
                break;
            case R.id.btn_comment:
                // Whitespace-only input counts as empty. Valid text is posted against the current
                // report id, and the reply is handled as ADD_COMMENT.
                if (TextUtil.isNullOrEmply(etContent.getText().toString().trim())) {
                    ToastUtil.show(activity, "请输入您的评论");
                } else {
                    Map<String, Object> stringMap = MapConstants.getEmptyMap();
                    stringMap.put("log_id", pid);
                    stringMap.put("log_message", etContent.getText().toString().trim());
                    presenter.fetchData(ADD_COMMENT, "oalogmessage/insert.json", stringMap);
                }
                break;
        }
    }


}
