/*
 * Shows one member's profile within an organization and offers dial, SMS, edit, delete, transfer
 * and concurrent-post actions. The detail request (action 0) and the delete request (action 1)
 * both go through the presenter and come back in dataSuccess, told apart by action. Before opening
 * an edit or transfer screen, the activity picks a new random event id, passes it along with the
 * list event id, and registers itself on the event bus. When a message whose what equals that id
 * arrives, onMessage reloads the details and posts the list event so the opening list can refresh
 * too.
 */
package com.rallanix.ui.oa.organization;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.rallanix.R;
import com.rallanix.app.MapConstants;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.bean.HttpResponse;
import com.rallanix.bean.SelectUserBean;
import com.rallanix.module.photo.ImageWatcherUtil;
import com.rallanix.utils.EventBusUtil;
import com.rallanix.utils.GlideUtil;
import com.rallanix.utils.TextUtil;
import com.rallanix.utils.ToastUtil;
import com.rallanix.widget.CircleImageView;
import com.rallanix.widget.dialog.CenterDialog;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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

    //id
    String user_id;
    String org_id;
    /**
     * Id that incoming bus messages are matched against. It starts from the intent's
     * "update_list_event" extra, or -1, and is replaced by a random value in 0..9999 each time an
     * edit, transfer or concurrent screen is opened.
     */
    public int updateDetailEvent;
    /**
     * Id posted after a reload or a delete so the screen that opened this one can refresh its
     * list; it is -1 when the extra is absent.
     */
    public int updateListEvent;
    String attach_id;
    /**
     * Tree copy of the last loaded SelectUserBean, serialized again into the edit bundle; it stays
     * null until the detail response arrives.
     */
    JsonElement jsonElement;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_contants_detail;
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        user_id = getIntent().getStringExtra("pid");
        org_id = getIntent().getStringExtra("org_id");
        updateListEvent = intent.getIntExtra("update_list_event", -1);
        // Avatar reference. When it is non-empty, the loaded image replaces the text initial.
        attach_id = getIntent().getExtras().getString("attach_id");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        updateDetailEvent = getIntent().getIntExtra("update_list_event", -1);
        getDetail();
        // With an avatar, the text initial is hidden and the image view is shown in its place.
        if (!TextUtil.isNullOrEmply(attach_id)) {
            head.setVisibility(View.GONE);
            head_image.setVisibility(View.VISIBLE);
            GlideUtil.loadHeadImage(attach_id, head_image);
            // Tapping the avatar opens the image viewer with a single entry at position 0, pairing
            // the view with a Uri parsed from attach_id.
            head_image.setOnClickListener(v -> {
                SparseArray<ImageView> imageList;
                ArrayList<Uri> fileList;
                imageList = new SparseArray<>();
                fileList = new ArrayList<>();
                imageList.put(0, head_image);
                fileList.add(Uri.parse(attach_id));
                ImageWatcherUtil.getImageWatcherHelper(activity).show(head_image, imageList, fileList);
            });
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(@NonNull Message message) {
        // Only a message whose what equals the current updateDetailEvent triggers a reload and the
        // list notification; all other messages are ignored.
        if (message.what == updateDetailEvent) {
            getDetail();
            EventBusUtil.post(updateListEvent, null);
        }
    }

    private void getDetail() {
        Map<String, Object> params = MapConstants.getEmptyMap();
        params.put("user_id", user_id);
        params.put("org_id", org_id);
        // Action 0 is the detail request. The TypeToken makes the presenter parse the result as
        // SelectUserBean, which dataSuccess then casts back.
        presenter.fetchData(0, "user/selectByUserIdAndOrgId.json", params, true, new TypeToken<SelectUserBean>() {
        }.getType());
    }

    @Override
    public <D> void dataSuccess(int action, String url, HttpResponse<D> response) {
        super.dataSuccess(action, url, response);
        if (action == 0) {
            SelectUserBean bean = (SelectUserBean) response.getResult();
            tvName.setText(setText(bean.real_name));
            tvOrg.setText(setText(bean.org_name));
            tvRole.setText(setText(bean.group_name));
            tvPhone.setText(setText(bean.cellphone));
            tvEmail.setText(setText(bean.email));
            // The bean is round-tripped through Gson into a JsonElement so the edit screen can
            // receive it later as a JSON string.
            String userJson = new Gson().toJson(bean);
            jsonElement = new Gson().fromJson(new StringReader(userJson), JsonElement.class);
            // The placeholder shows only the first character of the real name; a three-character
            // name, for example, shows its first character. An empty name leaves the earlier text.
            if (bean.real_name.length() > 0) {
                String firstChar = bean.real_name.substring(0, 1);
                head.setText(firstChar);
            }
        }
        // Action 1 is the delete result: show the server's message, tell the list to refresh, then
        // close this screen.
        if (action == 1) {
            ToastUtil.show(activity, response.getCode().getMsg());
            EventBusUtil.post(updateListEvent, null);
            finish();
        }
    }

    private void call(String mobile) {
        if (!TextUtil.isNullOrEmply(mobile)) {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            Intent _intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
            _intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(_intent);
        } else {
            // Shown when the number is empty, for calls and SMS alike.
            ToastUtil.show(activity, "暂无此联系人号码");
        }
    }

    private void sendMessage(String mobile) {
        if (!TextUtil.isNullOrEmply(mobile)) {
            // An smsto: Uri opens a messaging app addressed to the number.
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
        } else {
            ToastUtil.show(activity, "暂无此联系人号码");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "人员详情";
    }

    @OnClick({R.id.tv_message, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                // Both actions read the number back from the displayed phone text, trimmed, so
                // they act on the last loaded detail.
                sendMessage(tvPhone.getText().toString().trim());
                break;
            case R.id.tv_call:
                call(tvPhone.getText().toString().trim());
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Bundle bundle;
        switch (item.getItemId()) {
            case R.id.edit:
                //编辑人员信息
                bundle = new Bundle();
                bundle.putInt("tag", TAG_UPDATE);
                // The last loaded detail is passed as JSON; it is null in the bundle if the edit
                // item is chosen before the first response.
                bundle.putString("json", new Gson().toJson(jsonElement));
                bundle.putString("parent_id", org_id);
                bundle.putString("user_id", user_id);
                // Each screen opened from here gets a fresh id, so onMessage reacts only to that
                // round. Registering here lets the bus deliver the message to this activity.
                updateDetailEvent = new Random().nextInt(10000);
                bundle.putInt("update_detail_event", updateDetailEvent);
                bundle.putInt("update_list_event", updateListEvent);
                EventBusUtil.register(this);
                readyGo(CreateMemberActivity.class, bundle);
                break;
            case R.id.delete:
                // Ids starting with "u_" are refused with a toast. Any other id must be confirmed
                // in a dialog before the delete request is sent.
                if (user_id.startsWith("u_")) {
                    ToastUtil.show(activity, "不能删除系统管理员");
                } else {
                    new CenterDialog()
                            .setTitle("确认删除该用户？")
                            .setOnAffirmListener(() -> {
                                Map<String, Object> deleteMap = MapConstants.getEmptyMap();
                                deleteMap.put("org_id", org_id);
                                deleteMap.put("user_id", user_id);
                                // Sent as action 1; its outcome is handled in dataSuccess.
                                presenter.fetchData(1, "user/deleteDisabled.json", deleteMap);
                            })
                            .show(activity.getSupportFragmentManager());
                }
                break;
            case R.id.transfer:
                //调动
                bundle = new Bundle();
                bundle.putString("old_org_id", org_id);
                bundle.putString("user_id", user_id);
                updateDetailEvent = new Random().nextInt(10000);
                bundle.putInt("update_detail_event", updateDetailEvent);
                bundle.putInt("update_list_event", updateListEvent);
                EventBusUtil.register(this);
                readyGo(OrganizeStructureTransferActivity.class, bundle);
                break;
            case R.id.concurrent:
                bundle = new Bundle();
                bundle.putString("old_org_id", org_id);
                bundle.putString("user_id", user_id);
                updateDetailEvent = new Random().nextInt(10000);
                bundle.putInt("update_detail_event", updateDetailEvent);
                bundle.putInt("update_list_event", updateListEvent);
                // Same target screen and extras as transfer, with the concurrent flag set to true.
                bundle.putBoolean("KEY_IS_CONCURRENT", true);
                EventBusUtil.register(this);
                readyGo(OrganizeStructureTransferActivity.class, bundle);
                break;
        }
        // The menu result comes from the superclass for every item, including the ones handled
        // above.
        return super.onOptionsItemSelected(item);
    }
}
