/*
 * Shows one person's contact card from values passed as intent extras, and lets the user dial or
 * text the shown phone number. initParams copies the extras into fields, and init then writes
 * those fields into the bound views, so initParams must run first. The avatar is either the first
 * character of the name as text or, when an attach_id is present, a loaded image that can be
 * tapped to view it large.
 */
package com.rallanix.module.oa.contacts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.dialog.BigImageDialog;

/**
 * 人员详情
 */
public class ContactsDetailActivity extends BaseMvpActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.head)
    TextView head;
    @BindView(R.id.head_image)
    CircleImageView head_image;

    /**
     * Set once from the intent extras in initParams. They are read by init, and attach_id is also
     * read by the avatar click listener.
     */
    String org_name,group_name,cellphone,email,real_name,attach_id;


    @Override
    protected String getToolbarTitle() {
        return "人员详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contants_detail;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        org_name = getIntent().getExtras().getString("org_name");
        group_name = getIntent().getExtras().getString("group_name");
        cellphone = getIntent().getExtras().getString("cellphone");
        email = getIntent().getExtras().getString("email");
        real_name = getIntent().getExtras().getString("real_name");
        attach_id = getIntent().getExtras().getString("attach_id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        tvName.setText(setText(real_name));
        tvOrg.setText(setText(org_name));
        tvRole.setText(setText(group_name));
        tvPhone.setText(setText(cellphone));
        tvEmail.setText(setText(email));

        if (real_name.length() > 0) {//判断姓名是否为"",解决姓名为空字符时崩溃的问题
            // Only the first character is shown; for example, a three-character name shows just
            // its first character in the text avatar.
            String first = real_name.substring(0, 1);
            head.setText(first);
        }
        // When an attachment id is present, the text avatar is hidden and the image takes its
        // place.
        if(!TextUtil.isNullOrEmply(attach_id)){
            head.setVisibility(View.GONE);
            head_image.setVisibility(View.VISIBLE);
            GlideUtil.loadHeadImage(attach_id, head_image);
            // The listener captures attach_id, so the large view shows the same image as the
            // avatar.
            head_image.setOnClickListener(v -> new BigImageDialog().setUrl(attach_id).show(activity.getSupportFragmentManager()));
        }
    }

    /**
     * 电话
     *
     * @param phone
     */
    private void call(String phone) {
        if (!TextUtil.isNullOrEmply(phone)) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.show(activity, "暂无此联系人号码");
        }
    }

    private void sendMessage(String phone) {
        if (!TextUtil.isNullOrEmply(phone)) {
            // ACTION_VIEW with the smsto scheme opens a messaging app addressed to this number.
            Uri uri = Uri.parse("smsto:" + phone);
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(uri);
            startActivity(it);
        } else {
            ToastUtil.show(activity, "暂无此联系人号码");
        }
    }

    @OnClick({R.id.tv_message, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message://短信
                // The number is read back from tvPhone, trimmed, rather than from cellphone, so it
                // is the text setText produced.
                sendMessage(tvPhone.getText().toString().trim());
                break;
            case R.id.tv_call://电话
                call(tvPhone.getText().toString().trim());
                break;
        }
    }
}
