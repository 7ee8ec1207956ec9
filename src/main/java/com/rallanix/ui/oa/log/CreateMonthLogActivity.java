/*
 * Runs a monthly work-log form in three modes chosen by the inherited tag: create, edit and
 * detail. loadOther splits the loading work by mode. Create first fetches the user's preset copy
 * recipients into mySender, and detail may mark the log read and load its comment thread; both
 * then call showView, and edit defers to the base class. The data_status field is read from the
 * intent and overwritten by the save and commit buttons. It decides whether the comment bar,
 * comment row, menu action and empty-copier prompt appear. Server replies come back through
 * dataSuccess, keyed by request codes.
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
import com.rallanix.utils.LogUtil;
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

public class CreateMonthLogActivity extends FormActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_comment)
    RoundButton btnComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    /**
     * Request codes passed to presenter.fetchData and matched in dataSuccess; they differ from
     * 1005, which is used for the read-mark request.
     */
    private static final int LOAD_COMMENT = 10010;
    private static final int LOAD_MY_SENDER = 10011;
    private static final int ADD_COMMENT = 10012;
    private static final int ADD_COMMENT_RESPONSE = 10013;
    /**
     * Stays null until a LOAD_COMMENT or ADD_COMMENT_RESPONSE reply is parsed; it is passed into
     * the comment row when the form is built.
     */
    List<CommentBean> commentBeanList;
    /**
     * Holds "0" after the save button and "1" after the commit button; initParams sets it from the
     * intent, with "0" when the extra is absent.
     */
    String data_status;
    /**
     * Filled only in create mode, by fetchDataMYSender, and used as the copier row's selectable
     * users.
     */
    List<SendUserBean> mySender;
    /**
     * Set only when the isSend extra is true; "0" makes loadOther send the read-mark request.
     */
    String state;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Detail mode hides the save/commit bar; the comment bar shows only for a log with status
        // "1" or when opened as a recipient, and its input gets the emoji filter.
        if (tag == TAG_DETAIL) {
            llAdd.setVisibility(View.GONE);
            if("1".equals(data_status)||getIntent().getExtras().getBoolean("isSend",false)){
                llComment.setVisibility(View.VISIBLE);
                etContent.setFilters(new InputFilter[]{CommonUtils.emojiFilter});
            }else {
                llComment.setVisibility(View.GONE);
            }
        } else {
            llAdd.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // For a recipient, pid is replaced by busi_id, so comment loading and posting use that id,
        // while the read mark and withdrawal still read the "pid" extra.
        if(intent.getExtras().getBoolean("isSend",false)){
            pid = intent.getExtras().getString("busi_id");
            state = intent.getExtras().getString("state");
        }
        data_status = intent.getExtras().getString("data_status", "0");
    }

    @Override
    protected void loadOther() {
        if(tag==TAG_DETAIL){
            // Request code 1005 is answered in dataSuccess with setResult(100).
            if("0".equals(state)){
                Map<String, Object> params = MapConstants.getEmptyMap();
                params.put("read_status", "1");
                params.put("pid",getIntent().getExtras().get("pid"));
                presenter.fetchData(1005, "oalogsenduser/update.json", params);
            }
           // Without comments the form is built at once; otherwise showView waits for the
           // LOAD_COMMENT reply, so the comment row is built with the loaded list.
           if("1".equals(data_status)||getIntent().getExtras().getBoolean("isSend",false)){
            getComment(LOAD_COMMENT,true);
           }else {
               showView();
           }
        }else if (tag == TAG_CREATE) {
            // Paging fields: one page starting at 0 with up to 200 recipients.
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("draw", 1);
            params.put("start", 0);
            params.put("length", 200);
            // The TypeToken makes each list entry a JsonObject, which the success callback casts
            // back.
            fetchDataMYSender("mysenduser/pageListOfOaLog.json", params, new TypeToken<DataList<JsonObject>>() {
            }.getType());
        } else {
            super.loadOther();
        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the layout named for week logs.
        return R.layout.activity_create_week_log;
    }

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
    protected String getModuleName() {
        return "create_month_log";
    }

    @Override
    protected String getFormName() {
        return "月报";
    }
   /**
    * The parameter shadows the constant; callers pass LOAD_COMMENT for the first load or
    * ADD_COMMENT_RESPONSE for a silent refresh, so the same reply is routed differently in
    * dataSuccess.
    */
   private void getComment(int LOAD_COMMENT,boolean showLoding) {
            Map<String, Object> params = MapConstants.getEmptyMap();
            params.put("log_id",pid);
        presenter.fetchData(LOAD_COMMENT, "oalogmessage/list.json", params,showLoding);
    }


    @Override
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        super.addOtherEditOrCreateParams(params);
        // log_type is fixed at "3" here, and data_status carries whichever button was last
        // pressed.
        params.put("log_type", "3");
        params.put("data_status", data_status);
    }


    /**
     * Converts each returned JsonObject into a SendUserBean with user_id, real_name and attach_id.
     * It calls showView only on success, so the create form always has the recipient list; on
     * failure it shows the error view with the processed exception text.
     */
    public void fetchDataMYSender(@NonNull String url, Map<String, Object> params, Type type) {
        showLoading();
          CreateMonthLogActivity mActivity = this;
        CommonApi.<DataList>fetchData2(0, url, params, mActivity, type, null)
                .subscribe(response -> {
                            mActivity.dismissLoading();
                            List list = response.getData();
                            mActivity.mySender = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                JsonObject ele = (JsonObject) list.get(i);
                                SendUserBean sendUserBean = new SendUserBean();
                                sendUserBean.user_id = JsonUtil.get(ele, "user_id");
                                sendUserBean.real_name = JsonUtil.get(ele, "real_name");
                                sendUserBean.attach_id = JsonUtil.get(ele, "attach_id");
                                mActivity.mySender.add(sendUserBean);
                            }
                            mActivity.showView();
                        },
                        throwable -> {
                            mActivity.dismissLoading();
                            LogUtil.f("fetchData " + throwable.getMessage());
                            mActivity.showError(mActivity.tag, "错误代码未知", true, NetUtils.dealException(throwable));
                        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Menu titles double as action keys: onOptionsItemSelected compares the item title, so the
        // strings must match exactly.
        if (tag == TAG_DETAIL) {
            if ("0".equals(data_status)) {
                menu.findItem(R.id.save).setTitle("编辑");
            } else {
                // Recipients cannot withdraw: the item is hidden, though its title is still set.
                if(getIntent().getExtras().getBoolean("isSend",false)){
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

        if (item.getItemId()==R.id.save) {
            if (tag == TAG_DETAIL) {
                // The edit action reopens this same activity with the edit extras from
                // putEditExtras.
                if("编辑".equals(item.getTitle())){
                    Bundle bundle = new Bundle();
                    putEditExtras(bundle);
                    readyGo(getClass(), bundle);
                }else if("撤回".equals(item.getTitle())){
                    cancel();
                }
            } else {
                // save runs only when ClickUtil.isNotFastClick() returns true.
                if (ClickUtil.isNotFastClick()) {
                   save();
                }
            }
           return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Withdraws using the "pid" extra; the TAG_CANCEL reply refreshes lists and closes the screen.
     */
    private void cancel() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid",getIntent().getExtras().get("pid"));
        presenter.fetchData(TAG_CANCEL, "oalog/cancel.json", params);
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        super.dataSuccess(tag, msg, data);

        if (1005 == tag) {
            setResult(100);
        }else if(tag==TAG_CANCEL){
            // Posts the list-refresh event before finishing, so the previous screen shows the
            // withdrawn state.
            EventBusUtil.post(updateListEvent, null);
            ToastUtil.show(activity,"撤回成功");
            finish();
        }
        if(tag==LOAD_COMMENT){
            // First comment load: after parsing, showView builds the form with the comment row.
            commentBeanList=new Gson().fromJson(data,new TypeToken<List<CommentBean>>() {
            }.getType());
            showView();
        }
        if(tag==ADD_COMMENT_RESPONSE){
            commentBeanList=new Gson().fromJson(data,new TypeToken<List<CommentBean>>() {
            }.getType());
            // Assumes the comment row is the last component, which holds because
            // getComponentConfigs appends COMMENT last.
            CommentComponent commentComponent = (CommentComponent) componentItemViews.get(componentItemViews.size() - 1);
            commentComponent.replaceData(commentBeanList);
        }
        if(tag==ADD_COMMENT){
            // After a successful post, the input is cleared and the list is reloaded without a
            // loading dialog; the reply updates the existing comment row instead of rebuilding the
            // form.
            etContent.setText("");
            getComment(ADD_COMMENT_RESPONSE,false);
        }

    }

    @Override
    protected void save() {
        // Index size-2 is the copier row, because getComponentConfigs places the attachments row
        // after it. Only a commit ("1") with no copier ids asks for confirmation, and confirming
        // calls the base save; a draft save skips the prompt.
        if (TextUtil.isNullOrEmply(((RecyclerViewComponent)componentItemViews.get(componentItemViews.size() - 2)).getValueUserId())&&"1".equals(data_status)) {
            new CenterDialog().setTitle("没有抄送人，是否提交？")
                    .setOnAffirmListener(() -> {
                                CreateMonthLogActivity.super.save();
                            }
                    ).show(activity.getSupportFragmentManager());
        } else {
            CreateMonthLogActivity.super.save();
        }
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject item) {
        // Create mode overwrites log_month with the current year-month from DateUtil, making an
        // empty item first when none is given.
        if (tag == TAG_CREATE) {
            if(item==null){
                item=new JsonObject();
            }
            item.addProperty("log_month", DateUtil.getDateNowYM());
            return getComponentConfigs(item, attaches, commentBeanList);
        }
        return getComponentConfigs(item, attaches,commentBeanList);
    }

    /**
     * Row order matters: save and dataSuccess find the copier and comment rows by their position
     * from the end.
     */
    public List<ComponentConfig> getComponentConfigs(JsonObject item, List<Attach> attachList,
                                                     List<CommentBean> commentBeanList) {
        List<ComponentConfig> list = new ArrayList<>();
        list.add(new ComponentConfig().setTitle("工作月份").setKey("log_month")
                .setType(ComponentType.SELECT).setSelectType(SelectType.DATE_YM)
                .setShowInfo(JsonUtil.get(item, "log_month"))
                .setValue(JsonUtil.get(item, "log_month")));
        list.add(new ComponentConfig().setTitle("本月完成").setKey("finish_task")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "finish_task"))
                .setValue(JsonUtil.get(item, "finish_task")));
        list.add(new ComponentConfig().setTitle("下月计划").setKey("next_task")
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "next_task"))
                .setValue(JsonUtil.get(item, "next_task")));
        // Only need_help and some_problem are marked optional among the text rows; the first three
        // keep the default must setting.
        list.add(new ComponentConfig().setTitle("需帮助与协调").setKey("need_help").setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "need_help"))
                .setValue(JsonUtil.get(item, "need_help")));
        list.add(new ComponentConfig().setTitle("存在问题分析").setKey("some_problem").setMust(false)
                .setType(ComponentType.MULTI_INPUT)
                .setShowInfo(JsonUtil.get(item, "some_problem"))
                .setValue(JsonUtil.get(item, "some_problem")));
        // In create mode the recipient choices come from mySender; other modes read sendUserList
        // from the item, with names and ids stored under send_user_names and send_user_ids.
        list.add(new ComponentConfig().setTitle("抄送人").setMust(false)
                        .setKey_user_name("send_user_names")
                        .setKey_user_id("send_user_ids")
                        .setSendUserBeans(tag == TAG_CREATE ? mySender : JsonUtil.<SendUserBean>getList(item, "sendUserList", new TypeToken<List<SendUserBean>>() {
                        }.getType()))
                        .setType(ComponentType.COPIER)
                        .setUser_name(JsonUtil.get(item, "send_user_names"))
                        .setUser_id(JsonUtil.get(item, "send_user_ids"))
        );
        list.add(new ComponentConfig().setTitle("附件").setMust(false)
                .setKey("custom_attach").setType(ComponentType.ATTACHMENTS).setAttaches(attachList));
        // The comment row is added for a detail view with status "1", or whenever the isSend extra
        // is true, regardless of mode.
        if(tag == TAG_DETAIL&&"1".equals(data_status)||getIntent().getExtras().getBoolean("isSend",false)){
            list.add(new ComponentConfig().setTitle("评论").setMust(false).setType(ComponentType.COMMENT).setCommentBean(commentBeanList));
        }
        return list;
    }

    @OnClick({R.id.btn_comment,R.id.btn_save, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Sets the status before savePublic so that addOtherEditOrCreateParams and save
                // see this button's choice.
                data_status = "0";
                savePublic();
                break;
            case R.id.btn_commit:
                data_status = "1";
                savePublic();
                break;
            case R.id.btn_comment:
                // Blank or whitespace-only text is rejected; otherwise the trimmed text is posted
                // under the current pid.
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
}
