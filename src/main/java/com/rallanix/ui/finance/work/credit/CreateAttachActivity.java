/*
 * Shows one attachment form for a single credit document and returns the resulting attach id and
 * picture count to the list screen that opened it. initParams reads the title, attach id and
 * credit id from the intent extras before init and getDetail use them. Both create and detail
 * modes trigger getAttaches with that id. getComponentConfig ignores the JSON it receives and
 * builds the form from the inherited attaches list. When the upload or delete flow reports
 * success, uploadDeleteFileSuccess reads that component back and finishes with RESULT_OK.
 */
package com.rallanix.ui.finance.work.credit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;

import com.google.gson.JsonObject;
import com.rallanix.R;
import com.rallanix.base.FormActivity;
import com.rallanix.bean.Attach;
import com.rallanix.utils.LogUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.component.ComponentConfig;
import com.rallanix.widget.component.ComponentType;
import com.rallanix.widget.component.componentimpl.AttachComponent;

import java.util.ArrayList;
import java.util.List;

public class CreateAttachActivity extends FormActivity {
    String title;
    String credit_id;
    /**
     * Rebuilt on every getComponentConfigs call and holds only the single attachment entry.
     */
    ArrayList<ComponentConfig> componentConfigs;
    @Override
    protected String getModuleName() {
        return "create_attach_activity";
    }

    /**
     * The create, update and detail endpoints all return empty strings. Detail loading is routed
     * through getAttaches in getDetail instead.
     */
    @Override
    protected String getCreatePath() {
        return "";
    }

    @Override
    protected String getUpdatePath() {
        return "";
    }

    @Override
    protected String getDetailUrl() {
        return "";
    }

    @Override
    protected String getFormName() {
        return title;
    }

    @Override
    protected void initParams( final Intent intent) {
        super.initParams(intent);
        // intent.getExtras() must be non-null. Each extra that is absent comes back as null.
        title = intent.getExtras().getString("title");
        attach_id = intent.getExtras().getString("attach_id");
        credit_id = intent.getExtras().getString("credit_id");
    }


    @Override
    public void getDetail() {
        // Detail mode reuses the attachment lookup rather than fetching from getDetailUrl.
        getAttaches(attach_id);
    }

    @Override
    @NonNull
    protected List<ComponentConfig> getComponentConfig(JsonObject  jsonObject) {
        // The JSON argument is not used; the form always has the one attachment component.
        return getComponentConfigs(attaches);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Create mode also starts the attachment fetch right after the base setup.
        if (tag == TAG_CREATE)
            getAttaches(attach_id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save item is hidden only in detail mode and shown in every other mode.
        if (tag == TAG_DETAIL)
            menu.findItem(R.id.save).setVisible(false);
        else
            menu.findItem(R.id.save).setVisible(true);
        return true;
    }

    @Override
    public void uploadDeleteFileSuccess() {
        // The cast relies on the attachment component being the first view, which is how
        // getComponentConfigs builds the form.
        AttachComponent attachComponent = (AttachComponent) componentItemViews.get(0);
        ToastUtil.show(activity, "上传成功");
        Intent intent = new Intent();
        intent.putExtra("attach_id", attach_id);
        // attach_count is the number of photo image views. The list fragment stores it as the
        // document's attach_num.
        intent.putExtra("attach_count",  attachComponent.photoUtil.getphotoImageViewsSize());
        // These lines only log counts; the result intent does not depend on them.
        LogUtil.w(""+ attachComponent.photoUtil.getPhotoItems().size());
        LogUtil.w(""+ onAttachSuccessSize);
        LogUtil.w(""+ attachComponent.photoUtil.getAttaches().size());
        LogUtil.w(""+ attachComponent.photoUtil.getphotoImageViewsSize());
        LogUtil.w(""+ (attachComponent.photoUtil.getPhotoItems().size()+ onAttachSuccessSize));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAttachSuccess(int requestcode, String msg, List<Attach> data) {
        super.onAttachSuccess(requestcode, msg, data);
        // Holds the size of the last attachment fetch, with null data counted as zero. It is read
        // only by the logged sum above.
        onAttachSuccessSize = data == null ? 0 : data.size();
    }

    int onAttachSuccessSize;

    public List<ComponentConfig> getComponentConfigs(List<Attach> attaches) {
        componentConfigs = new ArrayList<>();
        // A required field keyed custom_attach, of type ATTACHMENTS, seeded with the given
        // attaches and with attachment size 30.
        componentConfigs.add(new ComponentConfig()
                .setTitle("附件").setMust(true).setKey("custom_attach")
                .setType(ComponentType.ATTACHMENTS).setAttaches(attaches).setAttachmentSize(30));
        return componentConfigs;
    }

}
