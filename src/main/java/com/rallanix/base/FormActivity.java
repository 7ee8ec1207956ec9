/*
 * Base screen for a create, edit or detail form whose rows come from component configs supplied by
 * a subclass. The intent's tag picks the path: detail fetches the record through FormPresenter,
 * then its attachments when an attach_id comes back, then draws; update rebuilds the record from
 * JSON and attachments carried in the intent; create draws an empty form. Saving collects row
 * values into params and runs the presenter's upload or delete step, and only
 * uploadDeleteFileSuccess posts the form to the create or update path. Integer event ids sent
 * between screens over EventBus let an edit screen tell the detail and list screens to reload.
 */
package com.rallanix.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.model.http.ApiUtil;
import com.rallanix.model.http.lifecycle.LifecycleEvent;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.AbsComponentItemView;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentFactory;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.ItemFactory;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：新增编辑表单
 */
public abstract class FormActivity extends BaseActivity implements LifecycleProvider<LifecycleEvent>,
        FormContract.View {
    private static final String TAG = "FormActivity";
    /**
     * The first three are the screen modes read from the intent's tag extra, and they are also the
     * request tags given to the presenter, so dataSuccess can tell a detail reply from a save
     * reply.
     */
    public static final int TAG_CREATE = 1000;
    public static final int TAG_UPDATE = 1001;
    public static final int TAG_DETAIL = 1002;
    public static final int TAG_GET_ATTACHS = 1003;
    public static final int TAG_ADDRESS = 1004;
    public static final int TAG_DICT = 1005;
    public static final int TAG_LIST = 1006;
    public static final int TAG_DELETE = 1007;
    public static final int TAG_CANCEL = 1008;

    protected LinearLayout linearLayout;
    protected FormPresenter presenter;

    protected String pid;
    /**
     * Id that groups the record's attachments; it is read from the detail reply or the edit
     * intent, or set to a random UUID on the first save when empty.
     */
    protected String attach_id;

    protected int tag;
    /**
     * Null on create, so getComponentConfig receives null there.
     */
    protected JsonElement jsonElement;// 详情
    /**
     * Rebuilt on each draw and null until the first one, which is why the back, result and destroy
     * handlers check it.
     */
    protected List<AbsComponentItemView> componentItemViews = null;
    /**
     * Kept in a field because uploadDeleteFileSuccess adds attach_id to it and commits it after
     * the upload step returns.
     */
    protected Map<String, Object> params;
    protected ArrayList<Attach> attaches;
    protected boolean isDetailMode = false;// 是否详情模式,为true表示会进入详情模式展示,默认为false仍以编辑模式展示数据

    /**
     * updateListEvent comes from the caller; updateDetailEvent is random per detail screen and is
     * handed to the edit screen it opens, which posts it after a successful update so this screen
     * refetches.
     */
    public int updateListEvent;
    public int updateDetailOfListEvent;
    public int updateDetailEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // A caller that sets no tag gets a create form.
        tag = getIntent().getIntExtra("tag", TAG_CREATE);
        pid = getIntent().getStringExtra("pid");
    }

    @Override
    protected String getToolbarTitle() {
        String str = "";
        if (tag == TAG_DETAIL) {
            str = "%s详情";
        } else if (tag == TAG_UPDATE) {
            str = "编辑%s";
        } else if (tag == TAG_CREATE) {
            str = "新增%s";
        }
        // For a form name N, detail mode gives "N详情"; any other tag leaves the format empty, so
        // the title is an empty string.
        return String.format(Locale.getDefault(), str, getFormName());
    }

    protected void showView() {
        showView(tag);
    }

    /**
     * 展示布局
     */
    protected void showView(int tag) {
        // Detail mode draws read-only label rows only when isDetailMode is set; otherwise it shows
        // the editable component rows built with the detail tag.
        if (tag == TAG_DETAIL && isDetailMode) {
            showDetailView();
            return;
        }
        JsonObject jsonObject = null;
        // A JSON null reply is treated like no record, so getAsJsonObject is not called on it.
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            jsonObject = jsonElement.getAsJsonObject();
        }
        // Old rows are removed first because this runs again after every refetch.
        linearLayout.removeAllViews();
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(jsonObject), tag);
        for (AbsComponentItemView itemView : componentItemViews) {
            linearLayout.addView(itemView.getRootView());
        }
        showadd();
    }

    protected void showDetailView() {
        JsonObject jsonObject = null;
        if (jsonElement != null && !jsonElement.isJsonNull()) {
            jsonObject = jsonElement.getAsJsonObject();
        }
        linearLayout.removeAllViews();
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(jsonObject), TAG_DETAIL);
        for (int i = 0; i < componentItemViews.size(); i++) {
            AbsComponentItemView itemView = componentItemViews.get(i);
            // Title and attachment rows keep their own views; every other row becomes a plain line
            // built from its config's title and showInfo.
            if (itemView.config.type == ComponentType.TITLE) {
                linearLayout.addView(itemView.getRootView());
            } else if (itemView.config.type == ComponentType.ATTACHMENTS) {
                linearLayout.addView(itemView.getRootView());
            } else {
                CommonUtils.addItem(activity, itemView.config.title, itemView.config.showInfo, linearLayout);
            }
        }
    }

    /**
     * Hook for subclasses to add views after the rows; empty here.
     */
    protected void showadd() {

    }

    @NonNull
    protected abstract List<ComponentConfig> getComponentConfig(JsonObject jsonObject);

    protected String getModuleName() {
        return "";
    }

    // 表单名称,用于标题
    protected abstract String getFormName();

    /**
     * 详情接口
     */
    protected abstract String getDetailUrl();

    /**
     * 更新接口
     */
    protected abstract String getUpdatePath();

    /**
     * 创建接口
     */
    protected abstract String getCreatePath();

    /**
     * 添加其他参数（表单提交参数值）
     */
    protected void addOtherEditOrCreateParams(Map<String, Object> params) {
        // pid is sent only when set, so a create request carries none; project_id comes from the
        // project stored in the local database.
        if (pid != null && !TextUtils.isEmpty(pid))
            params.put("pid", pid);
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            params.put("project_id", project.getPid());
        }
    }

    /**
     * Packs what init reads under TAG_UPDATE, so the edit screen can show the record and
     * attachments without refetching and can notify this screen and the list once saved.
     */
    protected void putEditExtras(Bundle bundle) {
        bundle.putInt("tag", TAG_UPDATE);
        bundle.putString("json", new Gson().toJson(jsonElement));
        bundle.putParcelableArrayList("list", attaches);
        bundle.putString("pid", pid);
        bundle.putString("bd_attach_id", attach_id);
        bundle.putInt("update_detail_event", updateDetailEvent);
        bundle.putInt("update_list_event", updateListEvent);
        LogUtil.w("----123:" + new Gson().toJson(jsonElement).toString());
    }

    /**
     * 获取详情
     */
    public void getDetail() {
        // Cleared so that an empty attachment reply does not leave attachments from an earlier
        // fetch.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        linearLayout = (LinearLayout) findView(R.id.ll_container);
        presenter = new FormPresenter(this, this);
        updateListEvent = getIntent().getIntExtra("update_list_event", -1);
        if (tag == TAG_DETAIL) {
            // A random id from 0 to 9999 that putEditExtras passes to the edit screen, which posts
            // it after saving so onMessage here refetches.
            updateDetailEvent = new Random().nextInt(10000);
            updateDetailOfListEvent = getIntent().getIntExtra("UPDATE_LIST_DETAIL_EVENT", -1);
            EventBusUtil.register(this);
            getDetail();
        } else if (tag == TAG_UPDATE) {
            updateDetailEvent = getIntent().getIntExtra("update_detail_event", -1);
            attach_id = getIntent().getStringExtra("bd_attach_id");
            String json = getIntent().getStringExtra("json");
            // Update mode requires the json extra; StringReader rejects a null string.
            jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
            attaches = getIntent().getParcelableArrayListExtra("list");
            loadOther();
        } else if (tag == TAG_CREATE) {
            loadOther();
        }
    }

    /**
     * 网络请求回来之后加载其他的数据
     */
    protected void loadOther() {
        // Hook subclasses can override to load more before drawing; it runs after the detail or
        // attachment reply, and at once for update and create.
        showView();
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        // The record is kept, then the form is drawn at once, or the attachments are fetched first
        // when the record names an attach_id, and onAttachSuccess draws.
        if (tag == TAG_DETAIL) {
            jsonElement = data;
            if (data != null && !data.isJsonNull()) {
                attach_id = JsonUtil.get(data.getAsJsonObject(), "attach_id");
            }
            if (TextUtils.isEmpty(attach_id)) {
                loadOther();
            } else {
                getAttaches(attach_id);
            }
            // Tells the list that opened this detail to refresh, using the id it passed as
            // UPDATE_LIST_DETAIL_EVENT.
            EventBusUtil.post(updateDetailOfListEvent, null);
        } else if (tag == TAG_UPDATE) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateDetailEvent, null);
            EventBusUtil.post(updateListEvent, null);
            finish();
        } else if (tag == TAG_CREATE) {
            ToastUtil.show(activity, "操作成功");
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessage(@NonNull Message message) {
        super.onMessage(message);
        // BaseActivity registers every screen, so only detail mode, which sets updateDetailEvent,
        // refetches here; a create form (event 0) would refetch on every 0 posted after a reply.
        if (tag == TAG_DETAIL && message.what == updateDetailEvent) {
            getDetail();
        }
    }

    @Override
    protected void onDestroy() {
        // The rows registered on the bus go with the screen.
        if (componentItemViews != null)
            for (AbsComponentItemView itemView : componentItemViews)
                EventBusUtil.unregister(itemView);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the rows once they exist.
        if (componentItemViews != null)
            ItemFactory.onActivityResult(componentItemViews, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first row that consumes back stops the search and keeps the screen open.
        boolean isGoBack = false;
        if (componentItemViews != null) {
            for (AbsComponentItemView componentItemView : componentItemViews) {
                if (componentItemView.handleBackPressed()) {
                    isGoBack = true;
                    break;
                }
            }
        }
        if (!isGoBack) {
            super.onBackPressed();
        }
    }

    protected void save() {
        LogUtil.f("新增和编辑 提交");
        // A null from toParams stops the save before any request is sent.
        params = ApiUtil.toParams(componentItemViews);
        if (params == null) {
            return;
        }
        addOtherEditOrCreateParams(params);
        // The attachment row's value is taken out of the posted fields and drives the upload step
        // instead.
        AttachObject attachObject = (AttachObject) params.remove("custom_attach");
        boolean needUploadFile = needUploadFile(attachObject);
        Map<String, Object> map = new ArrayMap<>();
        // A new record gets a fresh UUID here, and uploadDeleteFileSuccess later writes the same
        // id into params as attach_id.
        if (TextUtils.isEmpty(attach_id)) {
            attach_id = UUID.randomUUID().toString();
        }
        if (needUploadFile) {
            // Source and id are sent only when files are picked; getModuleName returns an empty
            // string here, so the null check passes unless a subclass returns null.
            map.put("from_source", Preconditions.checkNotNull(getModuleName(), "'getModuleNam' method must be override."));
            map.put("bd_attach_id", attach_id);
        }
        // This runs even with nothing to upload, because the form is committed only from
        // uploadDeleteFileSuccess.
        presenter.uploadDeleteFile(attachObject, map);
    }

    public void savePublic() {
        save();
    }

    /**
     * 保存
     */
    protected void saveNotAttach() {
        // Skips the upload step and adds no attach_id, so it suits forms without an attachment
        // row.
        LogUtil.f("新增和编辑 提交");
        params = ApiUtil.toParams(componentItemViews);
        if (params == null) {
            return;
        }
        addOtherEditOrCreateParams(params);
        commitForm();
    }

    /**
     * True only for a non-null attachment holding at least one picked item.
     */
    private boolean needUploadFile(AttachObject attachObject) {
        if (attachObject != null) {
            List<Item> itemList = attachObject.getItems();
            if (itemList != null && !itemList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取图片等附件
     */
    public void getAttaches(String attach_id) {
        getAttaches(TAG_GET_ATTACHS, attach_id);
    }

    public void getAttaches(int tag, String attach_id) {
        // Fetches from a fixed endpoint by attach_id, and the reply arrives in onAttachSuccess.
        presenter.getAttaches(tag, "attach/listByBdAttachId.json", attach_id);
    }

    @Override
    public void onAttachSuccess(int tag, String msg, List<Attach> datas) {
        // A null or empty reply leaves attaches as it was, which is null after getDetail, and the
        // form is still drawn.
        if (datas != null && !datas.isEmpty()) {
            attaches = new ArrayList<>(datas);
        }
        loadOther();
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // Relies on the params filled by save, so it must follow a save.
        params.put("attach_id", attach_id);
        commitForm();
    }

    protected void commitForm() {
        // Update posts to the update path; create and any other tag go through commitCreate, which
        // subclasses can override to change the map.
        if (tag == TAG_UPDATE) {
            presenter.fetchData(tag, getUpdatePath(), params);
        } else {
            commitCreate(params);
        }
    }

    protected void commitCreate(Map<String, Object> map) {
        presenter.fetchData(tag, getCreatePath(), map);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The single menu button reads "编辑" in detail mode, and onOptionsItemSelected sends it to
        // editOnclick instead of saving.
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setTitle("编辑");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            if (tag == TAG_DETAIL) {
                editOnclick();
            } else {
                // save runs only when isNotFastClick returns true.
                if (ClickUtil.isNotFastClick()) {
                    savePublic();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void editOnclick() {
        Bundle bundle = new Bundle();
        putEditExtras(bundle);
        // Passes this screen's own class and the update extras to readyGo.
        readyGo(this.getClass(), bundle);
    }
}
