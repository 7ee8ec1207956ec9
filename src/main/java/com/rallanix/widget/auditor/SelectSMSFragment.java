/*
 * Lists SMS templates from smstemplate/pageList.json, newest operate_time first, with a title
 * search box. Tapping a template sends its id and the recipient's receive_id to
 * smstemplate/getByIDAndReceiveId.json under request code 1005. dataSuccess then passes the
 * returned phone and content to CommonUtils.multiPostSMS. The commit button instead sends an empty
 * message to contacts_phone from the intent. Either path finishes the screen only when
 * multiPostSMS returns true, and onMessage finishes it on a FINISH_ACTIVITY event.
 */
package com.rallanix.widget.auditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.EventConstants;
import com.rallanix.app.MapConstants;
import com.rallanix.base.CommonRecyclerAdapter;
import com.rallanix.base.FormRecyclerFragment;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.CommonUtils;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.JsonUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.RoundButton;

import java.lang.reflect.Type;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明:选择短信模板
 */
public class SelectSMSFragment extends FormRecyclerFragment {
    /**
     * Both values come from the launching intent in initParams and stay null when it has no
     * extras.
     */
    private String receive_id, contacts_phone;
    private EditText et_all_search;
    private RoundButton btn_commit;

    @Override
    protected String getJsonParam() {
        // Read at each request, so a search uses whatever the box holds when autoRefresh runs.
        String sortType = et_all_search.getText().toString().trim();
        JsonObject jp = new JsonObject();
        jp.addProperty("title", sortType);
        return jp.toString();
    }

    @Override
    protected void init(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.init(rootView, savedInstanceState);
        et_all_search = rootView.findViewById(R.id.et_all_search);
        et_all_search.setHint("搜索短信标题");
        TextView tv_filter = rootView.findViewById(R.id.tv_filter);
        tv_filter.setVisibility(View.VISIBLE);
        tv_filter.setText("搜索");
        // Tapping search reloads the list, which rebuilds the query through getJsonParam.
        tv_filter.setOnClickListener(view -> autoRefresh());
        View tv_add = rootView.findViewById(R.id.tv_add);
        tv_add.setVisibility(View.GONE);

        btn_commit = rootView.findViewById(R.id.btn_commit);
        btn_commit.setText("自定义短信");
        btn_commit.setOnClickListener(v -> {
            // The custom SMS starts with empty content and goes to contacts_phone from the intent.
            if (CommonUtils.multiPostSMS(activity, contacts_phone, "")) {
                finish();
            }
        });
    }

    @Override
    protected void initParams(Intent arguments) {
        super.initParams(arguments);
        // Also guards against a null intent, unlike a bare getExtras call.
        if (arguments != null && arguments.getExtras() != null) {
            receive_id = arguments.getExtras().getString("receive_id", "");
            contacts_phone = arguments.getExtras().getString("contacts_phone", "");
        }
    }

    @Override
    protected String getListPath() {
        return "smstemplate/pageList.json";
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_business_sms_management;
    }

    @Override
    public void onBindViewHolder(CommonRecyclerAdapter.ViewHolder viewHolder, JsonObject jsonObject, int position) {
        super.onBindViewHolder(viewHolder, jsonObject, position);
        viewHolder.setVisibility(R.id.iv_delete, View.GONE);
        viewHolder.set(R.id.title, "title", jsonObject).set(R.id.type, "type_name", jsonObject);
    }

    @Override
    protected String getOrderName() {
        return "operate_time";
    }

    @Override
    protected String getOrderType() {
        return "desc";
    }

    /**
     * 返回
     */
    @Override
    public void onRecyclerItemClick(int position, String item, Bundle bundle) {
        super.onRecyclerItemClick(position, item, bundle);
        // item is used as the template's pid in the content request.
        loadSMSContent(item, receive_id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_info_commit;
    }

    private void loadSMSContent(String id, String receive_id) {
        // With no receive_id, no request is sent and only a toast is shown.
        if (TextUtil.isNullOrEmply(receive_id)) {
            ToastUtil.show("获取联系人失败");
            return;
        }
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("pid", id);
        params.put("receive_id", receive_id);
        // 1005 is the code dataSuccess checks, and getSMSType makes the body parse as a single
        // JsonObject.
        presenter.fetchData(1005, "smstemplate/getByIDAndReceiveId.json", params, getSMSType());
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> r) {
        super.dataSuccess(requestCode, url, r);
        if (requestCode == 1005) {
            JsonObject data = (JsonObject) r.getResult();
            if (!data.isJsonNull()) {
                //传送
                String contacts_phone = JsonUtil.get(data, "receive_phone");
                String content = JsonUtil.get(data, "content");
                // This fragment registers for EventBus only here, just before the message is sent,
                // so FINISH_ACTIVITY reaches onMessage only after a template send.
                EventBusUtil.register(this);
                if (CommonUtils.multiPostSMS(activity, contacts_phone, content)) {
                    finish();
                }
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message event) {
        // Closes this screen when a FINISH_ACTIVITY event arrives.
        if (event.what == EventConstants.FINISH_ACTIVITY) {
            finish();
        }
    }

    protected Type getSMSType() {
        // Gson type for one JSON object, used by the 1005 content request.
        return new TypeToken<JsonObject>() {
        }.getType();
    }
}
