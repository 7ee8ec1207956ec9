/*
 * Builds a batch of new teams in a ListView and sends them in one request. initView reads the type
 * and project id from the intent, and initData seeds BeanList with one entry and attaches
 * MyAdapter. Each row binds its two EditText fields to the GroupBean at its position through text
 * watchers, and its delete and add buttons change BeanList directly. The submit button validates
 * every entry, checks the network, and then posts BeanList with the access token. A success
 * response closes the screen, and onDestroy cancels any request still pending.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

/**
 * 新增班组
 */

public class AddTeamActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    private Call call;
    @BindView(R.id.recycler_view)
    ListView recyclerView;
    MyAdapter adapter;
    /**
     * Shared by the row watchers, which write into it, and by postData, which sends it, so what is
     * submitted is exactly what the rows last wrote.
     */
    List<GroupBean> BeanList;
    /**
     * Stays null when the intent has no type extra, and each new entry copies it into
     * groupTypeSign.
     */
    String type;
    private int projectId;

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        BeanList = new ArrayList<GroupBean>();
        // The first entry takes whatever projectId and type hold when initData runs.
        GroupBean groupBean = new GroupBean();
        groupBean.initialProjectId = projectId;
        groupBean.groupTypeSign = type;
        BeanList.add(groupBean);

        adapter = new MyAdapter(BeanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("type") != null) {
                type = getIntent().getStringExtra("type");
            }
        }
        title.setText("新增班组");
        tvView.setText("提交");
        tvView.setTextColor(getResources().getColor(R.color.common_blue));
        tvView.setVisibility(View.VISIBLE);
        // Defaults to -1 when the intent has no projectId extra.
        projectId = getIntent().getIntExtra("projectId", -1);
    }

    @OnClick(R.id.tv_view)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view:
                LogPrint.FT("BeanList:" + BeanList.toString());
                // Thanks to short-circuit evaluation, the network is checked only after validation
                // passes, and no request is made if either check fails.
                if (allFieldsFilled() && NetUtils.isNet(mContext)) {
                    postData();
                }
                break;
        }
    }

    /**
     * Starts as true, and the first entry missing a name or leader shows a toast with its 1-based
     * number, sets false and stops. For example, with two entries where only the second lacks a
     * name, the message names entry 2. An empty list returns true.
     */
    private boolean allFieldsFilled() {
        boolean filled = true;
        for (int i = 0; i < BeanList.size(); i++) {
            if (TextUtils.isEmpty(BeanList.get(i).groupName)) {
                toast("你得第" + (i + 1) + "个新增没有填写班组名称");
                filled = false;
                break;
            }
            if (TextUtils.isEmpty(BeanList.get(i).groupLeader)) {
                toast("你得第" + (i + 1) + "个新增没有填写组长姓名");
                filled = false;
                break;
            }
        }
        return filled;
    }

    /**
     * @Description 批量增加班组
     */
    private void postData() {
        SaveGroupListBean progectStatus = new SaveGroupListBean();
        progectStatus.tokenCode = GlobalVariable.getAccessToken();
        progectStatus.groupList = BeanList;
        // The progress bar is shown before the request, and every callback branch dismisses it.
        showProgressBar();
        Retrofit retrofit = NetUtils.getRetrofit();
        ProjectApi projectApi = retrofit.create(ProjectApi.class);
        call = projectApi.saveGroupList(progectStatus);
        call.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status code "0000" closes the screen, and any other code has its
                        // statusDesc shown and logged.
                        if ("0000".equals(response.body().getStatusCode())) {
                            toast("新增成功");
                            finish();
                        } else {
                            toast("新增失败:" + response.body().statusDesc);
                            LogPrint.FT("新增失败:" + response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
    }

    public class MyAdapter extends DefaultBaseAdapter<GroupBean> {

        public MyAdapter(List<GroupBean> datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled through ViewHolder.get, so these EditText fields may still carry
            // watchers bound to an earlier position.
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.lv_item_addgroup, position);
            final TextView tv_delete = ((TextView) viewHolder.getView(R.id.tv_delete));
            final LinearLayout ll_delete = ((LinearLayout) viewHolder.getView(R.id.ll_delete));
            final LinearLayout ll_add = ((LinearLayout) viewHolder.getView(R.id.ll_add));
            final TextView tv_add = ((TextView) viewHolder.getView(R.id.tv_add));
            final EditText et_groupName = ((EditText) viewHolder.getView(R.id.et_groupName));
            final EditText et_name = ((EditText) viewHolder.getView(R.id.et_leadername));
            // The old watcher, kept in the view's tag, must be removed before setText. Otherwise
            // filling in this row's text would fire the old watcher and overwrite the other
            // position's entry with this row's values.
            if (et_groupName.getTag() instanceof TextWatcher) {
                et_groupName.removeTextChangedListener((TextWatcher) et_groupName.getTag());
            }
            if (et_name.getTag() instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
            }
            // The text is set while no watcher is attached, so showing the stored values does not
            // write back into BeanList.
            et_groupName.setText(BeanList.get(position).groupName);
            et_name.setText(BeanList.get(position).groupLeader);
            // Delete is hidden when only one entry is left, so the rows cannot remove the last
            // entry.
            if (datas.size() == 1) {
                ll_delete.setVisibility(View.GONE);
            } else {
                ll_delete.setVisibility(View.VISIBLE);
            }
            // Only the last row shows the add button, so new entries are always appended after it.
            if (position == datas.size() - 1) {
                ll_add.setVisibility(View.VISIBLE);
            } else {
                ll_add.setVisibility(View.GONE);
            }
            LogPrint.FT("111position:" + position + ";BeanList.get(position).groupName:" + et_groupName.getText().toString().trim() + ";" + BeanList.get(position).groupName);
            TextWatcher groupNameWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Blank or whitespace-only text is stored as null so allFieldsFilled treats it as
                    // missing. Otherwise the trimmed text is stored.
                    if (TextUtils.isEmpty(et_groupName.getText().toString().trim())) {
                        BeanList.get(position).groupName = null;
                    } else {
                        BeanList.get(position).groupName = et_groupName.getText().toString().trim();
                    }
                    LogPrint.FT("222position:" + position + ";BeanList.get(position).groupName:" + et_groupName.getText().toString().trim() + ";");

                }
            };
            et_groupName.addTextChangedListener(groupNameWatcher);
            // The watcher is kept in the tag so the next rebind of this view can detach it.
            et_groupName.setTag(groupNameWatcher);
            LogPrint.FT("3333position:" + position + ";BeanList.get(position).groupLeader:" + et_name.getText().toString().trim() + ";" + BeanList.get(position).groupLeader);
            TextWatcher nameWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Uses the same rule as the group name: blank text is stored as null, and
                    // anything else is trimmed.
                    if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                        BeanList.get(position).groupLeader = null;
                    } else {
                        BeanList.get(position).groupLeader = et_name.getText().toString().trim();
                    }
                    LogPrint.FT("4444position:" + position + ";BeanList.get(position).groupLeader:" + et_name.getText().toString().trim() + ";");

                }
            };
            et_name.addTextChangedListener(nameWatcher);
            et_name.setTag(nameWatcher);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the entry at the position captured when this row was bound, then
                    // redraws all rows so the positions match again.
                    BeanList.remove(position);
                    toast("删除" + position);
                    adapter.notifyDataSetChanged();
                }
            });
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new entry copies projectId and type but, unlike the seed in
                    // AddAttendanceTeamActivity, sets no user id.
                    GroupBean groupBean = new GroupBean();
                    groupBean.initialProjectId = projectId;
                    groupBean.groupTypeSign = type;
                    BeanList.add(groupBean);
                    adapter.notifyDataSetChanged();
                }
            });

            return viewHolder.getConvertView();
        }
    }
}
