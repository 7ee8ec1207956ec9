/*
 * Fragment version of the create, edit and detail form flow, taking its mode, ids and record from
 * the host activity's intent. Detail mode fetches the record through FormPresenter, then its
 * attachments when an attach_id is returned, before drawing rows; update draws from JSON in the
 * intent; create draws an empty form. Saving collects row values, runs the upload step and commits
 * to the create or update path in uploadDeleteFileSuccess. After a save it posts update events but
 * does not close, and setDetailParams lets a subclass add fields to the detail request.
 */
package com.rallanix.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.util.Preconditions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhihu.matisse.internal.entity.Item;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.bean.Attach;
import com.rallanix.bean.AttachObject;
import com.rallanix.bean.Project;
import com.rallanix.model.db.DBManager;
import com.rallanix.model.http.ApiUtil;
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
public abstract class FormFragment extends BaseMvpFragment implements FormContract.View {
    private static final String TAG = "FormFragment";

    public static final int TAG_CREATE = 1000;
    public static final int TAG_UPDATE = 1001;
    public static final int TAG_DETAIL = 1002;
    public static final int TAG_GET_ATTACHS = 1003;
    public static final int TAG_ADDRESS = 1004;
    public static final int TAG_DICT = 1005;
    public static final int TAG_LIST = 1006;
    public static final int TAG_DELETE = 1007;

    protected LinearLayout linearLayout;
    protected FormPresenter presenter;

    protected String pid;
    protected String attach_id;
    protected int tag;
    protected JsonElement jsonElement;// 详情
    protected Map<String, Object> params;
    protected ArrayList<Attach> attaches;
    protected List<AbsComponentItemView> componentItemViews = null;
    protected boolean isDetailMode = false;// 是否详情模式,为true表示会进入详情模式展示,默认为false仍以编辑模式展示数据

    /**
     * The detail id is random per fragment in detail mode; the list id comes from the intent.
     */
    private int updateDetailEvent;
    private int updateListEvent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_create;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Reads tag and pid from the host activity's intent before the base onCreate runs.
        initParams(getActivity().getIntent());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        // Reads the activity's intent rather than the argument, and defaults to create.
        tag = getActivity().getIntent().getIntExtra("tag", TAG_CREATE);
        pid = getActivity().getIntent().getStringExtra("pid");
    }

    protected String getToolbarTitle() {
        String str = "";
        if (tag == TAG_DETAIL) {
            str = "%s详情";
        } else if (tag == TAG_UPDATE) {
            str = "编辑%s";
        } else if (tag == TAG_CREATE) {
            str = "新增%s";
        }
        return String.format(Locale.getDefault(), str, getFormName());
    }

    protected void showView() {
        showView(tag);
    }

    /**
     * 展示布局
     */
    protected void showView(int tag) {
        if (tag == TAG_DETAIL && isDetailMode) {
            showDetailView();
            return;
        }
        JsonObject jsonObject = null;
        if (jsonElement != null) {
            jsonObject = jsonElement.getAsJsonObject();
        }
        linearLayout.removeAllViews();
        // Rows are built with the fragment's own tag; the parameter only decides the detail-mode
        // branch.
        componentItemViews = ComponentFactory.getItemViews(activity, getComponentConfig(jsonObject), this.tag);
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
            if (itemView.config.type == ComponentType.TITLE) {
                linearLayout.addView(itemView.getRootView());
            } else if (itemView.config.type == ComponentType.ATTACHMENTS) {
                linearLayout.addView(itemView.getRootView());
            } else {
                // Title and attachment rows keep their views; every other row becomes a plain line
                // built from its title and showInfo.
                CommonUtils.addItem(activity, itemView.config.title, itemView.config.showInfo, linearLayout);
            }
        }
    }

    protected void showadd() {

    }

    @NonNull
    protected abstract List<ComponentConfig> getComponentConfig(JsonObject jsonObject);

    /**
     * Returns null, so save throws from checkNotNull when files are picked, unless a subclass
     * overrides this.
     */
    protected String getModuleName() {
        return null;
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
        // pid is sent only when set; project_id comes from the project stored in the local
        // database.
        if (pid != null && !TextUtils.isEmpty(pid))
            params.put("pid", pid);
        Project project = DBManager.getInstance(activity).queryProject();
        if (project != null) {
            params.put("project_id", project.getPid());
        }
    }

    /**
     * Packs what init reads under TAG_UPDATE, including both event ids, so the edit screen can
     * notify this screen and the list.
     */
    protected void putEditExtras(Bundle bundle) {
        bundle.putInt("tag", TAG_UPDATE);
        bundle.putString("json", new Gson().toJson(jsonElement));
        bundle.putParcelableArrayList("list", attaches);
        bundle.putString("pid", pid);
        bundle.putString("bd_attach_id", attach_id);
        bundle.putInt("update_detail_event", updateDetailEvent);
        bundle.putInt("update_list_event", updateListEvent);
    }

    /**
     * 获取详情
     */
    public void getDetail() {
        // Cleared so that an empty attachment reply does not keep attachments from an earlier
        // fetch.
        attaches = null;
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", pid);
        // Runs after pid is set, so a subclass can add or replace request fields; empty here.
        setDetailParams(params);
        presenter.fetchData(TAG_DETAIL, getDetailUrl(), params);
    }

    public void setDetailParams(Map<String, Object> params) {
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_container);
        presenter = new FormPresenter(this, this);
        updateListEvent = getActivity().getIntent().getIntExtra("update_list_event", -1);
        if (tag == TAG_DETAIL) {
            // A random id from 0 to 9999 that the edit screen posts back after saving to make this
            // fragment refetch.
            updateDetailEvent = new Random().nextInt(10000);
            EventBusUtil.register(this);
            getDetail();
        } else if (tag == TAG_UPDATE) {
            updateDetailEvent = getActivity().getIntent().getIntExtra("update_detail_event", -1);
            attach_id = getActivity().getIntent().getStringExtra("bd_attach_id");
            String json = getActivity().getIntent().getStringExtra("json");
            // Update mode requires the json extra; StringReader rejects a null string.
            jsonElement = new Gson().fromJson(new StringReader(json), JsonElement.class);
            attaches = getActivity().getIntent().getParcelableArrayListExtra("list");
            loadOther();
        } else if (tag == TAG_CREATE) {
            loadOther();
        }
    }

    /**
     * 网络请求回来之后加载其他的数据
     */
    protected void loadOther() {
        showView();
    }

    @Override
    public void dataSuccess(int tag, String msg, JsonElement data) {
        // The reply is read as an object directly, then the form is drawn, or the attachments are
        // fetched first when an attach_id is present.
        if (tag == TAG_DETAIL) {
            jsonElement = data;
            attach_id = JsonUtil.get(data.getAsJsonObject(), "attach_id");
            if (TextUtils.isEmpty(attach_id)) {
                loadOther();
            } else {
                getAttaches(attach_id);
            }
        } else if (tag == TAG_UPDATE) {
            ToastUtil.show(activity, "更新成功");
            EventBusUtil.post(updateDetailEvent, null);
            EventBusUtil.post(updateListEvent, null);
        } else if (tag == TAG_CREATE) {
            ToastUtil.show(activity, "新增成功");
            EventBusUtil.post(updateListEvent, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        // init registers this fragment only in detail mode, where the id is the random one handed
        // to the edit screen.
        if (message.what == updateDetailEvent) {
            getDetail();
        }
    }

    @Override
    public void onDestroy() {
        // The rows registered on the bus go with the screen.
        if (componentItemViews != null)
            for (AbsComponentItemView itemView : componentItemViews)
                EventBusUtil.unregister(itemView);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to the rows once they exist.
        if (componentItemViews != null)
            ItemFactory.onActivityResult(componentItemViews, requestCode, resultCode, data);
    }

    public void save() {
        LogUtil.e("新增和编辑 提交");
        // A null from toParams stops the save before any request.
        params = ApiUtil.toParams(componentItemViews);
        if (params == null) {
            return;
        }
        addOtherEditOrCreateParams(params);
        // The attachment row's value leaves the posted fields and drives the upload step.
        AttachObject attachObject = (AttachObject) params.remove("custom_attach");
        boolean needUploadFile = needUploadFile(attachObject);
        Map<String, Object> map = new ArrayMap<>();
        // A new record gets a fresh UUID, which uploadDeleteFileSuccess writes into params as
        // attach_id.
        if (TextUtils.isEmpty(attach_id)) {
            attach_id = UUID.randomUUID().toString();
        }
        if (needUploadFile) {
            map.put("from_source", Preconditions.checkNotNull(getModuleName(), "'getModuleNam' method must be override."));
            map.put("bd_attach_id", attach_id);
        }
        // The form is committed only from uploadDeleteFileSuccess, even when nothing is uploaded.
        presenter.uploadDeleteFile(attachObject, map);
    }

    public void savePublic() {
        save();
    }

    /**
     * True only for a non-null attachment with at least one picked item.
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

    @Override
    public void onAttachSuccess(int tag, String msg, List<Attach> datas) {
        // A null or empty reply leaves attaches unchanged and still draws the form.
        if (datas != null && !datas.isEmpty()) {
            attaches = new ArrayList<>(datas);
        }
        loadOther();
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // Uses the params filled by save, so it must follow a save.
        params.put("attach_id", attach_id);
        commitForm();
    }

    protected void commitForm() {
        // Update posts to the update path; every other tag goes through the overridable
        // commitCreate.
        if (tag == TAG_UPDATE) {
            presenter.fetchData(tag, getUpdatePath(), params);
        } else {
            commitCreate(params);
        }
    }

    protected void commitCreate(Map<String, Object> map) {
        presenter.fetchData(tag, getCreatePath(), map);
    }

    /**
     * 获取图片等附件
     */
    private void getAttaches(String attach_id) {
        // Fetches from a fixed endpoint by attach_id, and the reply arrives in onAttachSuccess.
        presenter.getAttaches(TAG_GET_ATTACHS, "attach/listByBdAttachId.json", attach_id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            if (tag == TAG_DETAIL) {
                // In detail mode the button passes this fragment's class and the update extras to
                // readyGo.
                Bundle bundle = new Bundle();
                putEditExtras(bundle);
                readyGo(this.getClass(), bundle);
            } else {
                // save runs only when isNotFastClick returns true.
                if (ClickUtil.isNotFastClick()) {
                    LogUtil.w("下发点击事件222");
                    save();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public entry to the private attachment fetch; the reply reaches onAttachSuccess, which
     * redraws the form.
     */
    public void getAttachesPub(String attach_id) {
        getAttaches(attach_id);
    }
}
