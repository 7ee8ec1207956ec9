/*
 * Shows a one-field attachment form whose title, attachment id and mode tag come from the "json"
 * extra that PageRouter builds. In create mode, attachments load in init; otherwise getDetail
 * loads them. The save menu item is hidden in detail mode. When uploads or deletions finish, a
 * JSON string is returned under RESULT_KEY and the screen closes.
 */
package com.rallanix.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Menu;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePickerActivity extends FormActivity {

    private String url;
    private Map map = new HashMap();
    String title;
    int onAttachSuccessSize;
    String credit_id;
    ArrayList<ComponentConfig> componentConfigs;
    /**
     * This is the extra key under which the result JSON goes back to the caller.
     */
    String RESULT_KEY = "_flutter_result_";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        if (tag == TAG_DETAIL) {
            menu.findItem(R.id.save).setVisible(false);
        } else {
            menu.findItem(R.id.save).setVisible(true);
        }
        return true;
    }

    @Override
    protected String getFormName() {
        return title;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        url = intent.getStringExtra("url");
        final String json = intent.getStringExtra("json");
        // Gson parses the JSON into a plain Map, so the values read below are cast to String.
        // Without a "json" extra, the map is null and title, attach_id and tag are left unset.
        map = new Gson().fromJson(json, Map.class);
        Log.w("lsj", "安卓端新界面接收参数url=" + url);
        Log.w("lsj", "安卓端新界面接收参数json=" + json);
        if (map == null) {
            return;
        }
        title = (String) map.get("title");
        attach_id = (String) map.get("bd_attach_id");
        // tag arrives as a string such as "1" and is parsed into the int that is compared with
        // TAG_CREATE and TAG_DETAIL.
        tag = Integer.parseInt((String) map.get("tag"));
    }

    @Override
    public void getDetail() {
        getAttaches(attach_id);
    }

    @NonNull
    @Override
    protected List<ComponentConfig> getComponentConfig(JsonObject result) {
        // The server result is not used; the form is built from the attaches field.
        return getComponentConfigs(attaches);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (tag == TAG_CREATE)
            getAttaches(attach_id);
    }

    @Override
    public void uploadDeleteFileSuccess() {
        Intent intent = new Intent();
        String result_id = (String) map.get("result_id");
        // result_id from the incoming params is echoed in the result JSON. A missing value is
        // written as the text null.
        intent.putExtra(RESULT_KEY, "{\"bd_attach_id\":\"bbbb\",\"state\":\"edit\",\"result_id\":\"" + result_id + "\"}");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAttachSuccess(int requestId, String methodName, List<Attach> list) {
        super.onAttachSuccess(requestId, methodName, list);
        // Records how many attachments the latest load returned, or 0 when the list is null.
        onAttachSuccessSize = list == null ? 0 : list.size();
    }

    public List<ComponentConfig> getComponentConfigs(List<Attach> attaches) {
        componentConfigs = new ArrayList<>();
        // The form has a single required attachments field keyed "custom_attach", with attachment
        // size 30; the list is rebuilt on each call.
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件")
                .setHint("")
                .setMust(true)
                .setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS)
                .setAttaches(attaches)
                .setAttachmentSize(30)
        );
        return componentConfigs;
    }

    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getModuleName() {
        return "create_attach_activity";
    }

    @Override
    protected String getToolbarTitle() {
        return "编辑附件";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }
}
