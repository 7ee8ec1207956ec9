/*
 * Confirms a QR-code login. initParams keeps the "uuid" extra, and init fills the header from
 * SPUtil: a photo loaded by attachment id when one is saved, otherwise the first character of the
 * saved real name. Ok posts the uuid under request code 1005, and a successful reply closes the
 * screen. Cancel closes it without sending anything.
 */
package com.rallanix.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.SPUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.RoundButton;

import java.util.Map;

/**
 * 二维码登陆
 */
public class QRLoginActivity extends BaseMvpActivity {
    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.btn_ok)
    RoundButton btnOk;
    @BindView(R.id.btn_cancel)
    RoundButton btnCancel;
    /**
     * Comes from the "uuid" intent extra and is null when that extra is absent; postUUID refuses
     * to send a null or empty value.
     */
    String uuid;

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        uuid = intent.getStringExtra("uuid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_login;
    }

    @Override
    protected String getToolbarTitle() {
        return "二维码登陆";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        String user_real_name =  SPUtil.get("KEY_USER_REAL_NAME", "");
        // The first character is taken only for a non-empty name, so substring(0,1) never runs on
        // an empty string; e.g. "abc" gives the initial "a".
        String headNameString = TextUtil.isNullOrEmply(user_real_name) ? "" : user_real_name.substring(0,1);
        String attach_id = SPUtil.get("KEY_USER_ATTACH_ID", "");

        // With no saved attachment id there is no photo, so the initial text is shown and the
        // image hidden; otherwise the image is shown and loaded by id.
        if (TextUtil.isNullOrEmply(attach_id)) {
            head.setVisibility(View.VISIBLE);
            headImage.setVisibility(View.GONE);
            head.setText(headNameString);
        }  else {
            head.setVisibility(View.GONE);
            headImage.setVisibility(View.VISIBLE);
            GlideUtil.loadHeadImage(attach_id, headImage);
        }
        name.setText(user_real_name);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                postUUID(uuid);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    private void postUUID(String uuid) {
        // TextUtils.isEmpty is true for both null and "", so a blank uuid only shows a toast and
        // sends no request.
        if (TextUtils.isEmpty(uuid)) {
            ToastUtil.show(activity, "uuid为空");
            return;
        }
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("uuid", uuid);
        // Request code 1005 links this post to the branch in dataSuccess that finishes the
        // activity.
        presenter.fetchData(1005, "scancoderecord/insert.json", params);
    }

    @Override
    public <D> void dataSuccess(int requestCode, String url, HttpResponse<D> data) {
        super.dataSuccess(requestCode, url, data);
        // Only the uuid post closes the screen; responses with other codes get only the base-class
        // handling above.
        if (requestCode == 1005) {
            finish();
        }
    }
}
