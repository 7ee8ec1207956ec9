/*
 * Creates, edits and shows one daily work log, built on FormActivity's form of components. Intent
 * extras decide the mode. With isSend, the log was received as a copy: busi_id replaces pid and a
 * read state is kept. data_status "0" marks a draft and "1" a submitted log, and this value
 * chooses the menu action, whether comments load, and what is saved. Every server reply comes back
 * through dataSuccess with its request code, which chains the steps. Marking as read sets result
 * 100, withdrawing closes the screen, and adding a comment triggers a quiet reload of the comment
 * list. In create mode, the default copy recipients are fetched before the form is shown.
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
import com.rallanix.utils.DateUtil;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateDayLogActivity extends FormActivity {

    /**
     * Request codes that route presenter replies in dataSuccess; the read-status update uses the
     * literal 1005 instead of a constant.
     */
    private static final int ADD_COMMENT = 10012;
    private static final int LOAD_COMMENT = 10010;
    private static final int ADD_COMMENT_RESPONSE = 10013;
    private static final int LOAD_MY_SENDER = 10011;

    @BindView(R.id.btn_comment)
    RoundButton btnComment;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;


    /**
     * Filled by LOAD_COMMENT and ADD_COMMENT_RESPONSE replies and handed to the comment component
     * when the form is built.
     */
    List<CommentBean> commentBeanList;

    /**
     * Read state of a received copy; only "0" triggers the mark-as-read request in loadOther.
     */
    String state;
    /**
     * "0" for a draft, "1" for a submitted log; defaults to "0" in initParams and is overwritten
     * by the save and commit buttons before saving.
     */
    String data_status;

    /**
     * Default copy recipients, used only when the form is built in create mode.
     */
    List<SendUserBean> mySender;

    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // Every create or update request carries log_type "1" and the current data_status, so the
        // button pressed decides draft or submit.
        params.put("log_type", "1");
        params.put("data_status", data_status);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (tag == TAG_DETAIL) {
            llAdd.setVisibility(View.GONE);
            // Comments are shown for submitted logs and for any received copy, even if that copy's
            // data_status is "0".
            if ("1".equals(data_status) || getIntent().getExtras().getBoolean("isSend", false)) {
                llComment.setVisibility(View.VISIBLE);
                etContent.setFilters(new InputFilter[]{CommonUtils.emojiFilter});
            } else {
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
        // Detail mode turns the save item into an action: "编辑" for drafts and "撤回" (withdraw) for
        // submitted logs. The withdraw action is hidden on received copies, and the item is hidden
        // entirely outside detail mode.
        if (tag == TAG_DETAIL) {
            if ("0".equals(data_status)) {
                menu.findItem(R.id.save).setTitle("编辑");
            } else {
                if (getIntent().getExtras().getBoolean("isSend", false)) {
                    menu.findItem(R.id.save).setVisible(false);
                }
                menu.findItem(R.id.save).setTitle("撤回");
            }
        } else {
            menu.findItem(R.id.save).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            if (tag == TAG_DETAIL) {
                // The action is chosen by comparing the item's title text, so these strings must
                // stay identical to those set in onCreateOptionsMenu.
                if ("编辑".equals(item.getTitle())) {
                    Bundle bundle = new Bundle();
                    putEditExtras(bundle);
                    // Editing reopens this same activity with edit extras instead of changing this
                    // screen in place.
                    readyGo(getClass(), bundle);
                } else if ("撤回".equals(item.getTitle())) cancel();
            } else if (ClickUtil.isNotFastClick()) {
                save();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cancel() {
        Map<String, Object> map = MapConstants.getEmptyMap();
        // Uses the intent's "pid" extra, not the pid field, which initParams may have replaced
        // with busi_id.
        map.put("pid", getIntent().getExtras().get("pid"));
        presenter.fetchData(TAG_CANCEL, "oalog/cancel.json", map);
    }


    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A received copy identifies the log through busi_id, so the pid field is switched to it
        // before any detail request uses pid.
        if (intent.getExtras().getBoolean("isSend", false)) {
            pid = intent.getExtras().getString("busi_id");
            state = intent.getExtras().getString("state");
        }
        data_status = intent.getExtras().getString("data_status", "0");
    }

    @Override
    protected void loadOther() {
        if (tag == TAG_DETAIL) {
            // An unread copy ("0") is marked read at once; the reply, code 1005, makes dataSuccess
            // set result 100.
            if ("0".equals(state)) {
                Map<String, Object> map = MapConstants.getEmptyMap();
                map.put("read_status", "1");
                map.put("pid", getIntent().getExtras().get("pid"));
                presenter.fetchData(1005, "oalogsenduser/update.json", map);
            }
            // showView waits for the comment list when comments will be shown, so the comment
            // component is built with data; otherwise the form shows at once.
            if ("1".equals(data_status) || getIntent().getExtras().getBoolean("isSend", false)) {
                getComment(LOAD_COMMENT, true);
            } else {
                showView();
            }
        } else if (tag == TAG_CREATE) {
            Map<String, Object> map = MapConstants.getEmptyMap();
            // Requests the first page of up to 200 recipients (start 0, length 200) in a single
            // call.
            map.put("draw", 1);
            map.put("start", 0);
            map.put("length", 200);
            Type type = new TypeToken<DataList<JsonObject>>() {
            }.getType();
            fetchDataMYSender("mysenduser/pageListOfOaLog.json", map, type);
        } else super.loadOther();
    }

    /**
     * isShowPrg is false when reloading after a new comment, so that refresh shows no progress
     * indicator.
     */
    private void getComment(int loadComment, boolean isShowPrg) {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("log_id", pid);
        presenter.fetchData(loadComment, "oalogmessage/list.json", params,isShowPrg);
    }

    public void fetchDataMYSender(@NonNull String url, Map<String, Object> params, Type type) {
        showLoading();
        // Bypasses the presenter and subscribes directly, so this reply does not pass through
        // dataSuccess; the form is shown only after recipients load.
        CommonApi.<DataList>fetchData2(0, url, params, CreateDayLogActivity.this, type, null).subscribe(dataList -> {
            dismissLoading();
            List<JsonObject> list = (List<JsonObject>) dataList.getData();
            // Each reply replaces the list, copying just user_id, real_name and attach_id from
            // every row into a SendUserBean.
            mySender = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JsonObject jsonObject = list.get(i);
                SendUserBean sendUserBean = new SendUserBean();
                sendUserBean.user_id = JsonUtil.get(jsonObject, "user_id");
                sendUserBean.real_name = JsonUtil.get(jsonObject, "real_name");
                sendUserBean.attach_id = JsonUtil.get(jsonObject, "attach_id");
                mySender.add(sendUserBean);
            }
            showView();
        }, throwable -> {
            dismissLoading();
            // On failure, loading is dismissed and the error view is shown for the current tag.
            showError(tag, "错误代码未知", true, NetUtils.dealException(throwable));
        });
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        super.dataSuccess(tag, msg, data);
        if (1005 == tag) {
            setResult(100);
        } else if (tag == TAG_CANCEL) {
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity, "撤回成功");
            finish();
        }
        // These checks are separate ifs, not else-ifs; each tag still matches at most one branch.
        if (tag == LOAD_COMMENT) {
            commentBeanList = new Gson().fromJson(data, new TypeToken<List<CommentBean>>() {
            }.getType());
            showView();
        }
        if (tag == ADD_COMMENT_RESPONSE) {
            commentBeanList = new Gson().fromJson(data, new TypeToken<List<CommentBean>>() {
            }.getType());
            // The comment component is always added last in getComponentConfigs, so it is taken
            // from the end of the view list and refreshed in place without rebuilding the form.
            CommentComponent componentItemView = (CommentComponent) componentItemViews.get(componentItemViews.size() - 1);
            componentItemView.replaceData(commentBeanList);
        }
        if (tag == ADD_COMMENT) {
            // After a comment is saved, the input is cleared and the list is refetched under
            // ADD_COMMENT_RESPONSE so the branch above redraws it.
            etContent.setText("");
            getComment(ADD_COMMENT_RESPONSE, false);
        }
    }

    @Override
    protected void save() {
        if (TextUtil.isNullOrEmply(componentItemViews)) return;
        // Views are read by position. When no comment config follows the attachments, there are
        // seven configs, and index 5 (size - 2) is the copier entry.
        RecyclerViewComponent componentItemView = (RecyclerViewComponent) componentItemViews.get(componentItemViews.size() - 2);
        // Only a submit ("1") with no copy recipients asks for confirmation, and the base save
        // runs only if the user confirms; drafts save directly.
        if (TextUtil.isNullOrEmply(componentItemView.getValueUserId()) && "1".equals(data_status)) {
            new CenterDialog().setTitle("没有抄送人，是否提交？")
                    .setOnAffirmListener(() ->super.save())
                    .show(activity.getSupportFragmentManager());
        } else {
            super.save();
        }
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject detail) {
        if (tag == TAG_CREATE) {
            // A new log may arrive with no detail, so one is created and today's date is used as
            // the default log date.
            if (detail == null) detail = new JsonObject();
            detail.addProperty("log_date", DateUtil.getDate());
        }
        return getComponentConfigs(detail, attaches, commentBeanList);
    }

    public List<ComponentConfig> getComponentConfigs(JsonObject detail, List<Attach> attaches, List<CommentBean> commentBeans) {
        ArrayList<ComponentConfig> componentConfigs = new ArrayList<>();
        componentConfigs.add(new ComponentConfig()
                .setTitle("日志日期")
                .setKey("log_date")
                .setType(ComponentType.SELECT)
                .setSelectType(SelectType.DATE)
                .setShowInfo(JsonUtil.get(detail, "log_date"))
                .setValue(JsonUtil.get(detail, "log_date"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("今日完成")
                .setKey("finish_task")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(detail, "finish_task"))
                .setValue(JsonUtil.get(detail, "finish_task"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("明日计划")
                .setKey("next_task")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(detail, "next_task"))
                .setValue(JsonUtil.get(detail, "next_task"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("需帮助与协调")
                .setHint("请输入")
                .setKey("need_help")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(detail, "need_help"))
                .setValue(JsonUtil.get(detail, "need_help"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("存在问题分析")
                .setHint("请输入")
                .setKey("some_problem")
                .setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(detail, "some_problem"))
                .setValue(JsonUtil.get(detail, "some_problem"))
        );
        // In create mode the recipient choices come from the fetched defaults; otherwise they come
        // from the detail's sendUserList.
        componentConfigs.add(new ComponentConfig()
                .setTitle("抄送人")
                .setMust(false)
                .setKey_user_name("send_user_names")
                .setKey_user_id("send_user_ids")
                .setSendUserBeans(tag == TAG_CREATE ? mySender : JsonUtil.getList(detail, "sendUserList", new TypeToken<List<SendUserBean>>() {
                }.getType()))
                .setType(ComponentType.COPIER)
                .setUser_name(JsonUtil.get(detail, "send_user_names"))
                .setUser_id(JsonUtil.get(detail, "send_user_ids"))
        );
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件")
                .setMust(false)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches)
        );

        // Evaluated as (detail mode and submitted) or received copy, so a received copy gets the
        // comment config in any mode.
        if(tag==TAG_DETAIL&&"1".equals(data_status)||getIntent().getExtras().getBoolean("isSend", false)){
            componentConfigs.add(new ComponentConfig()
                    .setTitle("评论")
                    .setMust(false)
                    .setType(ComponentType.COMMENT)
                    .setCommentBean(commentBeans)
            );
        }
        return componentConfigs;
    }


    @OnClick({R.id.btn_commit, R.id.btn_save, R.id.btn_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The status set here is sent by addOtherEditOrCreateParams and checked by save's
                // no-recipient prompt.
                data_status = "1";
                savePublic();
                break;
            case R.id.btn_save:
                data_status = "0";
                savePublic();
                break;
            case R.id.btn_comment:
                // Blank or whitespace-only comments are refused with a toast, and the trimmed text
                // is what gets sent.
                if (TextUtil.isNullOrEmply(etContent.getText().toString().trim())) {
                    ToastUtil.show(activity, "请输入您的评论");
                    return;
                }
                Map<String, Object> params = MapConstants.getEmptyMap();
                params.put("log_id", pid);
                params.put("log_message", etContent.getText().toString().trim());
                presenter.fetchData(ADD_COMMENT, "oalogmessage/insert.json", params);
                break;
        }
    }

    @Override
    protected String getCreatePath() {
        return "oalog/insert.json";
    }

    @Override
    protected String getDetailUrl() {
        return "oalog/getByID.json";
    }

    @Override
    protected String getFormName() {
        return "日报";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_day_log;
    }

    @Override
    protected String getModuleName() {
        return "create_day_log";
    }

    @Override
    protected String getUpdatePath() {
        return "oalog/update.json";
    }
}
