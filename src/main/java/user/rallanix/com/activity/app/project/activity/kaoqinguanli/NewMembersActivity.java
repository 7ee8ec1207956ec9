/*
 * Gathers one or more new work-group members in an editable list and submits them together in one
 * request. BeanList holds all the state: setData seeds it with one MemberBean that carries the
 * group id, and MyAdapter draws each entry as a form row whose text fields and spinners write
 * straight back into the bean at that row's position. The add and delete buttons grow and shrink
 * the same list. Commit checks every entry's fields in a fixed order and stops at the first gap.
 * Otherwise it wraps the list in a SaveGroupMemberListBean and posts it, closing the screen on
 * status "0000". A reviewer picked on another screen fills shenheren.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.MemberBean;
import user.rallanix.com.activity.app.project.bean.SaveGroupMemberListBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.LogPrint;

public class NewMembersActivity extends BaseActivity {


    @BindView(R.id.listView)
    ListViewForScrollView listView;
    @BindView(R.id.shenheren)
    TextView shenheren;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Holds the only copy of the form data. Row widgets write into it, the adapter takes its row
     * count from it, and postData sends it as is.
     */
    List<MemberBean> BeanList;//上传
    /**
     * Built once in setData and reused afterwards. The row buttons call notifyDataSetChanged on it
     * after changing BeanList.
     */
    MyAdapter adapter;
    /**
     * Group id copied into every new MemberBean. It is 0 when the intent carries neither a string
     * nor an int "id".
     */
    protected int id;
    /**
     * Kept so onDestroy can cancel the submit request.
     */
    private Call call;
    /**
     * Staff id of the reviewer from the picker result. It stays 0 until a result with code 112
     * arrives.
     */
    int shenherenid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增成员");
        if (getIntent() != null) {
            // The "id" extra may come as a String or an int. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException.
            if (getIntent().getStringExtra("id") != null)
                id = Integer.parseInt(getIntent().getStringExtra("id"));
            else
                id = getIntent().getIntExtra("id", 0);
        }
    }

    @Override
    protected void onClick() {
    }

    @Override
    protected void initData() {
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_members;
    }


    /**
     * ButterKnife routes both the submit button and the reviewer label here. This is separate from
     * the empty onClick() override above.
     */
    @OnClick({R.id.tv_commit, R.id.shenheren})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                LogPrint.FT("BeanList;" + BeanList.toString());
                // Each entry is checked in this order: name, gender, worker type, unit wage,
                // major, work age, age, ID number, address, phone. The message numbers entries
                // from 1, so a gap in BeanList index 1 reports the 2nd entry and scrolls to row 1.
                for (int i = 0; i < BeanList.size(); i++) {
                    if (TextUtils.isEmpty(BeanList.get(i).memberName)) {
                        toast("你得第" + (i + 1) + "个新增没有填写姓名");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    // The gender spinner only ever stores "M" or "W", so an entry left on any
                    // other item keeps a null gender and fails here.
                    if (TextUtils.isEmpty(BeanList.get(i).gender) || "请选择".equals(BeanList.get(i).gender)) {
                        toast("你得第" + (i + 1) + "个新增没有选择性别");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    // The worker-type spinner stores the chosen array text as is, so the
                    // placeholder text 请选择 counts as no choice.
                    if (TextUtils.isEmpty(BeanList.get(i).workerType) || "请选择".equals(BeanList.get(i).workerType)) {
                        toast("你得第" + (i + 1) + "个新增没有选择工种");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    // The remaining fields are only checked for being non-empty. Their format,
                    // such as numeric wage or age, is not checked.
                    if (TextUtils.isEmpty(BeanList.get(i).unitWage)) {
                        toast("你得第" + (i + 1) + "个新增没有填写单位工资");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    if (TextUtils.isEmpty(BeanList.get(i).major)) {
                        toast("你得第" + (i + 1) + "个新增没有填写专业");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    if (TextUtils.isEmpty(BeanList.get(i).workAge)) {
                        toast("你得第" + (i + 1) + "个新增没有填写工龄");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    if (TextUtils.isEmpty(BeanList.get(i).age)) {
                        toast("你得第" + (i + 1) + "个新增没有填写年龄");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    if (TextUtils.isEmpty(BeanList.get(i).identityCard)) {
                        toast("你得第" + (i + 1) + "个新增没有填写身份证号");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    if (TextUtils.isEmpty(BeanList.get(i).homeAddress)) {
                        toast("你得第" + (i + 1) + "个新增没有填写住址");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                    if (TextUtils.isEmpty(BeanList.get(i).contactPhone)) {
                        toast("你得第" + (i + 1) + "个新增没有填写联系方式");
                        listView.smoothScrollToPosition(i);
                        return;
                    }
                }
                // Without a network the validated data is not sent and no message is shown here.
                if (NetUtils.isNet(mContext))
                    postData();
                break;
            case R.id.shenheren:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);
                // Request code 101. onActivityResult only checks the result code, not this request
                // code.
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 112 is handled. The staff id and name are read from the returned
        // intent's extras.
        if (resultCode == 112) {
            shenherenid = data.getIntExtra("staffId", 0);
            shenheren.setText(data.getStringExtra("staffName"));
        }
    }

    private void setData() {
        // Starts over with a single blank entry, so any earlier rows are dropped. groupId is
        // copied from id, so id must already be read by initView.
        BeanList = new ArrayList<>();
        MemberBean bean = new MemberBean();
        bean.groupId = id;
        BeanList.add(bean);
        if (adapter == null) {
            adapter = new MyAdapter();
        }
        listView.setAdapter(adapter);
    }

    private void postData() {

        // Every entry in BeanList is sent, each with its own groupId.
        SaveGroupMemberListBean progectStatus = new SaveGroupMemberListBean();
        progectStatus.groupMemberList = BeanList;
        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class).saveGroupMemberList(progectStatus);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // "0000" is the success status. Any other code keeps the screen open so
                        // the user can fix the entries and submit again.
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

    /**
     * Presents BeanList as one form row per entry. getView rebinds every widget and listener on
     * each call, so closures always capture the row's current position.
     */
    public class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return BeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return BeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A reused EditText still carries the watcher of the row it showed before, which would
         * keep copying text into that older position. The old watcher is stored in the view's tag
         * keyed by its own id, removed first, and the new one is attached only after setText. This
         * way the programmatic fill does not write back into the bean. Text is only replaced when
         * it differs, which leaves an unchanged field as it is.
         */
        private void bindText(EditText et, String text, TextWatcher watcher) {
            Object old = et.getTag(et.getId());
            if (old instanceof TextWatcher) {
                et.removeTextChangedListener((TextWatcher) old);
            }
            if (!TextUtils.equals(et.getText(), text)) {
                et.setText(text);
            }
            et.addTextChangedListener(watcher);
            et.setTag(et.getId(), watcher);
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // ViewHolder is handed the convertView, so the same widgets can show different
            // BeanList positions over time. This is why every listener below is set again on each
            // call.
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, R.layout.lv_iten_savemember, position);
            final EditText et_name = (EditText) viewHolder.getView(R.id.et_name);
            Spinner spinner_gender = (Spinner) viewHolder.getView(R.id.spinner_gender);
            Spinner spinner_workerType = (Spinner) viewHolder.getView(R.id.spinner_workerType);
            final EditText et_unitWage = (EditText) viewHolder.getView(R.id.et_unitWage);
            final EditText et_major = (EditText) viewHolder.getView(R.id.et_major);
            final EditText et_workAge = (EditText) viewHolder.getView(R.id.et_workAge);
            final EditText et_age = (EditText) viewHolder.getView(R.id.et_age);
            final EditText et_identityCard = (EditText) viewHolder.getView(R.id.et_identityCard);          //身份证号
            final EditText et_homeAddress = (EditText) viewHolder.getView(R.id.et_homeAddress);//住址
            final EditText et_contactPhone = (EditText) viewHolder.getView(R.id.et_contactPhone);//联系方式
            TextView tv_delete = (TextView) viewHolder.getView(R.id.tv_delete);
            LinearLayout ll_delete = (LinearLayout) viewHolder.getView(R.id.ll_delete);
            LinearLayout ll_add = (LinearLayout) viewHolder.getView(R.id.ll_add);
            TextView tv_add = (TextView) viewHolder.getView(R.id.tv_add);

            // Chinese labels from R.array.sexy are mapped to codes: 男 becomes "M" and 女 becomes
            // "W". Any other item leaves the stored gender unchanged.
            spinner_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String[] languages = getResources()
                            .getStringArray(R.array.sexy);
                    String sexy = languages[pos];
                    if ("男".equals(sexy)) {
                        BeanList.get(position).gender = "M";
                    } else if ("女".equals(sexy)) {
                        BeanList.get(position).gender = "W";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner_workerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    String[] languages = getResources()
                            .getStringArray(R.array.workerType);
                    // Stores the selected R.array.workerType text itself, not an index or code.
                    BeanList.get(position).workerType = languages[pos];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            bindText(et_name, BeanList.get(position).memberName, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Copies the whole field text into the bean after every edit. The same pattern
                    // follows for each text field below.
                    BeanList.get(position).memberName = et_name.getText().toString().toString();
                }
            });
            bindText(et_unitWage, BeanList.get(position).unitWage, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).unitWage = et_unitWage.getText().toString().toString();
                }
            });
            bindText(et_major, BeanList.get(position).major, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).major = et_major.getText().toString().toString();
                }
            });
            bindText(et_workAge, BeanList.get(position).workAge, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).workAge = et_workAge.getText().toString().toString();
                }
            });
            bindText(et_age, BeanList.get(position).age, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).age = et_age.getText().toString().toString();
                }
            });
            bindText(et_identityCard, BeanList.get(position).identityCard, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).identityCard = et_identityCard.getText().toString().toString();
                }
            });
            bindText(et_homeAddress, BeanList.get(position).homeAddress, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).homeAddress = et_homeAddress.getText().toString().toString();
                }
            });
            bindText(et_contactPhone, BeanList.get(position).contactPhone, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).contactPhone = et_contactPhone.getText().toString().toString();
                }
            });
            // Hides delete when only one entry is left, so the list never goes empty from this
            // button.
            if (position == 0 && BeanList.size() == 1) {
                ll_delete.setVisibility(View.GONE);
            } else {
                ll_delete.setVisibility(View.VISIBLE);
            }
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing shifts later entries down by one. notifyDataSetChanged then rebinds
                    // rows so their closures capture the new positions.
                    BeanList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });

            // Only the last row shows the add button, so new entries always go on the end.
            if (position == BeanList.size() - 1) {
                ll_add.setVisibility(View.VISIBLE);
            } else {
                ll_add.setVisibility(View.GONE);
            }
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new entry starts blank apart from the shared group id.
                    MemberBean bean = new MemberBean();
                    bean.groupId = id;
                    BeanList.add(bean);
                    adapter.notifyDataSetChanged();
                }
            });
            return viewHolder.getConvertView();
        }
    }
}
