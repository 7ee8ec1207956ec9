/*
 * Records one day's attendance for every member of one group. It loads the group's members for the
 * chosen date, shows one row per member with morning, afternoon and overtime times, and posts only
 * the checked rows. returnData (members from the server) and cwaList (one editable Member per
 * server entry) are parallel lists kept aligned by index: the adapter reads names from the first
 * and times and check state from the second. The header's time fields fill in every row at once,
 * while each row can also be edited on its own. Submitting goes through readyToSubmit(), which
 * stamps the date and gathers the checked records into data, and then setData() sends them.
 */
package user.rallanix.com.activity.app.project.activity.kaoqinguanli;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.GroupMemberListBean;
import user.rallanix.com.activity.app.project.bean.Member;
import user.rallanix.com.activity.app.project.bean.SaveGroupMemberCwaWageBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SelectDateUtils;

public class CollectiveAttendanceActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * The pending save request, kept so onDestroy can hand it to NetUtils.cancelNet.
     */
    private Call call;

    /**
     * Read from the intent. The value 0 means no group was passed, and getGroupCwaMemberList then
     * refuses to query.
     */
    private int groupId;
    /**
     * List header holding the attendance date and the three group-wide time fields that copy their
     * value into every row.
     */
    View headView;
    TextView tvDate,tvAm,tvPm,tvJiaban;
    /**
     * The pending member-list request, kept so onDestroy can hand it to NetUtils.cancelNet.
     */
    Call<GroupMemberListBean> groupCwaMemberListCall;
    /**
     * Members returned by the server, replaced on each successful load and null until the first
     * one. It drives the adapter's row count and the shown names.
     */
    private List<GroupMemberListBean.ReturnDataBean> returnData;
    /**
     * The checked subset of cwaList that readyToSubmit rebuilds and setData sends.
     */
    List<Member> data = new ArrayList<>();
    /**
     * One Member per returnData entry at the same index, holding that row's times, date, check
     * state and expanded state.
     */
    List<Member> cwaList = new ArrayList<>();

    /**
     * Recreated on every successful load, so it always reflects the current returnData and
     * cwaList.
     */
    ReportAdapter reportAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reuses the toolbar's text view as a blue submit button.
        title.setText("集体考勤");
        tvView.setText("提交");
        tvView.setTextColor(getResources().getColor(R.color.common_blue));
        // Inflated without a parent because the list attaches it later through addHeaderView in
        // initData.
        headView = getLayoutInflater().inflate(R.layout.list_head_collective_attendance,null);
        tvDate = (TextView) headView.findViewById(R.id.tv_date);
        tvAm = (TextView) headView.findViewById(R.id.tv_am);
        tvPm = (TextView) headView.findViewById(R.id.tv_pm);
        tvJiaban = (TextView) headView.findViewById(R.id.tv_jiaban);

        if (getIntent() != null) {
            // Falls back to 0 when the extra is absent, which getGroupCwaMemberList treats as an
            // error.
            groupId = getIntent().getIntExtra("groupId",0);
        }
    }

    @Override
    protected void onClick() {
        // The header views share this activity as their listener, and onClick(View) dispatches on
        // their ids.
        tvDate.setOnClickListener(this);
        tvAm.setOnClickListener(this);
        tvPm.setOnClickListener(this);
        tvJiaban.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Whenever the header morning text changes, it is copied into every member's record and
        // the rows are redrawn to show it. The loop is bounded by returnData's size, which relies
        // on cwaList having exactly the same length.
        tvAm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int j=0;j<returnData.size();j++){
                    cwaList.get(j).amDateTime = tvAm.getText().toString().trim();
                }
                reportAdapter.notifyDataSetChanged();
            }
        });

        // Same as the morning watcher, but it copies into every record's pmDateTime.
        tvPm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int j=0;j<returnData.size();j++){
                    cwaList.get(j).pmDateTime = tvPm.getText().toString().trim();
                }
                reportAdapter.notifyDataSetChanged();
            }
        });
        // Same again for the overtime field, writing into every record's overtime.
        tvJiaban.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                for (int j=0;j<returnData.size();j++){
                    cwaList.get(j).overtime = tvJiaban.getText().toString().trim();
                }
                reportAdapter.notifyDataSetChanged();
            }
        });

        // The header becomes part of the list and scrolls with the rows. The adapter itself is set
        // only when the member list arrives.
        listView.addHeaderView(headView);

        // Defaults the date to the value from SelectDateUtils.getTime(), then loads that day's
        // members when a network is available.
        tvDate.setText(SelectDateUtils.getTime());
        if (NetUtils.isNet(mContext)) {
            getGroupCwaMemberList();
        }
    }

    @OnClick(R.id.tv_view)
    public void onClick(View view) {
        // Handles the submit button (bound by annotation) and the four header views (registered in
        // onClick()).
        switch (view.getId()) {
            case R.id.tv_view:
                // Submission runs only when readyToSubmit() returns true, meaning a date is set and at
                // least one member is checked.
                if (readyToSubmit()) {
                    if (NetUtils.isNet(mContext)) {
                        setData();
                    }
                }
                break;
            case R.id.tv_date:
                // The picker opens on today's date. Its callback writes a zero-padded
                // year-month-day string. For example, monthOfYear 0 and dayOfMonth 7 give month
                // "01" and day "07".
                DatePickerDialog datePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String month;
                        String day;
                        // monthOfYear is zero-based, so 1 is added before padding.
                        if ((monthOfYear + 1) <= 9) {
                            month = "0" + (monthOfYear + 1);
                        } else {
                            month = (monthOfYear + 1) + "";
                        }
                        if (dayOfMonth <= 9) {
                            day = "0" + dayOfMonth;
                        } else {
                            day = dayOfMonth + "";
                        }
                        tvDate.setText(year + "-" + month + "-" + day);

                        // Reloading for the new date rebuilds cwaList with blank Members, so times
                        // and checks entered for the previous date are dropped.
                        if (NetUtils.isNet(mContext)) {
                            getGroupCwaMemberList();
                        }
                    }
                }, Calendar.getInstance().get(Calendar.YEAR),
                        Calendar.getInstance().get(Calendar.MONTH),
                        Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                datePicker.show();
                break;

            case R.id.tv_am:
                // Group-wide times need a date first. Until members have loaded (returnData is
                // null), tapping does nothing.
                if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                    toast("请选择考勤日期");
                }else if (returnData != null){
                    // The picker writes into the header view. The current header text is then
                    // copied to all rows here, and the header's text watcher repeats the copy on
                    // every later change.
                    SelectDateUtils selectDateUtils = new SelectDateUtils(mContext,tvAm);
                    selectDateUtils.timePick();
                    for (int j=0;j<returnData.size();j++){
                        cwaList.get(j).amDateTime = tvAm.getText().toString().trim();
                    }
                    reportAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_pm:
                // Same rule and steps as the morning header, applied to the afternoon field.
                if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                    toast("请选择考勤日期");
                }else if (returnData != null){
                    SelectDateUtils selectDateUtils = new SelectDateUtils(mContext,tvPm);
                    selectDateUtils.timePick();
                    for (int j=0;j<returnData.size();j++){
                        cwaList.get(j).pmDateTime = tvPm.getText().toString().trim();
                    }
                    reportAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_jiaban:
                // Same rule and steps as the morning header, applied to the overtime field.
                if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                    toast("请选择考勤日期");
                }else if (returnData != null){
                    SelectDateUtils selectDateUtils = new SelectDateUtils(mContext,tvJiaban);
                    selectDateUtils.timePick();
                    for (int j=0;j<returnData.size();j++){
                        cwaList.get(j).overtime = tvJiaban.getText().toString().trim();
                    }
                    reportAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Returns false with a toast if no date is set. Otherwise it writes the date into every record
     * and rebuilds data from the checked records, returning false if none is checked. For example,
     * with five members and rows 1 and 3 checked, data ends up holding two records and the method
     * returns true.
     */
    private boolean readyToSubmit() {

        if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
            toast("请选择考勤日期");
            return false;
        }else{
            // The date is stamped on every record, checked or not. The bound is returnData's size,
            // which equals cwaList's.
            for (int i=0;i<returnData.size();i++){
                cwaList.get(i).cwaDate = tvDate.getText().toString().trim();
                LogPrint.FT("123"+cwaList.get(i).cwaDate);
            }
            reportAdapter.notifyDataSetChanged();
            // Cleared first so that repeated taps on submit do not collect the same records twice.
            data.clear();
            for (int i=0;i<cwaList.size();i++){
                Member member = cwaList.get(i);
                if (member.isCheck){
                    data.add(member);
                    LogPrint.FT("data"+ member.cwaDate);
                }
            }
            if (data.size()<=0){
                toast("请选择考勤人");
                return false;
            }else {
                return true;
            }
        }

    }

    /**
     * Sends only the checked records gathered by readyToSubmit(), together with the access token.
     */
    private void setData() {
        // The request body carries the checked records plus the access token.
        SaveGroupMemberCwaWageBean progectStatus = new SaveGroupMemberCwaWageBean();
        progectStatus.cwaList = data;
        progectStatus.tokenCode = GlobalVariable.getAccessToken();

        showProgressBar();
        call = NetUtils.getRetrofit().create(ProjectApi.class)
                .saveGroupMemberCwaWage(progectStatus);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call call, Response response) {
                dismissProgressBar();
                // Success requires an HTTP success, a body and status code "0000", and then the
                // screen closes. Any other outcome leaves the screen open with data intact, so the
                // user can submit again.
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        if (null != ((BaseBean) response.body()).getStatusCode()) {
                            if ("0000".equals(((BaseBean) response.body()).getStatusCode())) {
                                toast("批量考勤成功");
                                finish();
                            } else {
                                toast("批量考勤失败，请重试");
                                LogPrint.FT("ft", "return:" + ((BaseBean) response.body()).toString()
                                );
                            }
                        } else {
                            toastNoData();
                            LogPrint.FT(((BaseBean) response.body()).statusDesc);
                        }
                    } else {
                        toastNoData();
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
                LogPrint.FT(t.getMessage());
            }
        });
    }

    private void getGroupCwaMemberList() {
        // The value 0 means no group id was received, so no request is made.
        if (groupId==0){
            toast("查询数据出错，请重新选择班组");
        }else{
            // The submit button stays hidden until a member list arrives successfully, so a failed
            // load leaves nothing to submit.
            tvView.setVisibility(View.GONE);
            /**
             * 获取该班组下人员列表（集体考勤）
             */
            groupCwaMemberListCall = NetUtils.getRetrofit().create(ProjectApi.class)
                    .getGroupCwaMemberList(GlobalVariable.getAccessToken(),groupId,tvDate.getText().toString().trim());
            showProgressBar();
            groupCwaMemberListCall.enqueue(new Callback<GroupMemberListBean>() {
                @Override
                public void onResponse(Call<GroupMemberListBean> call, Response<GroupMemberListBean> response) {
                    dismissProgressBar();
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().returnData != null) {

                            // Replaces the member list, then rebuilds cwaList with one fresh blank
                            // Member per entry so the indices of both lists line up again.
                            returnData = response.body().returnData;
                            cwaList.clear();
                            for (int i=0;i<response.body().returnData.size();i++){
                                Member member = new Member();
                                cwaList.add(member);
                            }
                            // A new adapter per load makes the list redraw from the new returnData
                            // and cwaList.
                            reportAdapter = new ReportAdapter();
                            listView.setAdapter(reportAdapter);
                            tvView.setVisibility(View.VISIBLE);
                        } else {
                            // The response arrived but carried no returnData, so the previous list
                            // is left unchanged.
                            toastNoData();
                            LogPrint.FT("服务器出错:" + response.message());
                        }
                    } else {
                        toastOnFailure();
                        LogPrint.FT("!isSuccessful():" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<GroupMemberListBean> call, Throwable t) {
                    dismissProgressBar();
                    toastOnFailure();
                    LogPrint.FT(t.getMessage());
                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the member load and the save request are handed to NetUtils.cancelNet when the
        // screen is destroyed.
        NetUtils.cancelNet(groupCwaMemberListCall);
        NetUtils.cancelNet(call);
    }

    /**
     * One row per returnData entry. The name comes from returnData, and the times, check and
     * expanded state come from cwaList at the same position.
     */
    class ReportAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return returnData.size();
        }

        @Override
        public Object getItem(int i) {
            return returnData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since rows have no other stable key here.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // ViewHolder.get may hand back a recycled row, so every listener, tag and text below
            // is reset on each bind.
            ViewHolder viewHolder = ViewHolder.get(mContext,view,viewGroup, R.layout.lv_iten_collective_attendance,position);
            final CheckBox checkBox = viewHolder.getView(R.id.checkBox);
            final TextView tv_name = viewHolder.getView(R.id.tv_name);
            final ImageView ic_icon =viewHolder.getView(R.id.ic_icon);
            final LinearLayout ll_contact =viewHolder.getView(R.id.ll_contact);
            final TextView tv_am =viewHolder.getView(R.id.tv_am);
            final TextView tv_pm =viewHolder.getView(R.id.tv_pm);
            final TextView tv_jiaban =viewHolder.getView(R.id.tv_jiaban);
            final TextView tv_delete =viewHolder.getView(R.id.tv_delete);
            // A row's times go into the record of the member it shows (its tag) as they are picked,
            // so a rebound row shows them again.
            if (tv_am.getTag() == null) {
                tv_am.addTextChangedListener(new RowTimeWatcher(tv_am));
                tv_pm.addTextChangedListener(new RowTimeWatcher(tv_pm));
                tv_jiaban.addTextChangedListener(new RowTimeWatcher(tv_jiaban));
            }
            // Tags are set before the texts below are filled in. The setText calls fire the row
            // watchers, which must write into this position's record and not into the one the
            // recycled view showed before.
            tv_am.setTag(position);
            tv_pm.setTag(position);
            tv_jiaban.setTag(position);
            // The old listener is removed before restoring the stored state, so a recycled row's
            // previous listener does not fire for the wrong member.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(cwaList.get(position).isCheck);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // A row can be checked only when its morning and afternoon times are filled
                    // in; overtime may stay empty. On failure the box is unchecked again, which
                    // re-enters this listener with false and clears isCheck.
                    if (b) {
                        if (TextUtils.isEmpty(tv_am.getText().toString().trim())){
                            toast("请先输入" + returnData.get(position).memberName + "的上午出勤时长");
                            checkBox.setChecked(false);
                        }else if (TextUtils.isEmpty(tv_pm.getText().toString().trim())){
                            toast("请先输入" + returnData.get(position).memberName + "的下午出勤时长");
                            checkBox.setChecked(false);
                        }else{
                            // The server's kqrId becomes the record's memberId, and the row's
                            // current texts are copied so the record matches what is shown.
                            cwaList.get(position).memberId = returnData.get(position).kqrId;
                            cwaList.get(position).pmDateTime = tv_pm.getText().toString().trim();
                            cwaList.get(position).overtime = tv_jiaban.getText().toString().trim();
                            cwaList.get(position).amDateTime = tv_am.getText().toString().trim();
                            cwaList.get(position).isCheck = true;
                        }

                    }else {
                        cwaList.get(position).isCheck = false;
                    }
                }
            });
            tv_name.setText(getContent(returnData.get(position).memberName));

            // Tapping the name toggles the row's detail section and its icon. The open or closed
            // state is kept in the record's isVisibal.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!cwaList.get(position).isVisibal){
                        ll_contact.setVisibility(View.VISIBLE);
                        ic_icon.setImageResource(R.mipmap.select2);
                    }else {
                        ll_contact.setVisibility(View.GONE);
                        ic_icon.setImageResource(R.mipmap.select1);
                    }
                    cwaList.get(position).isVisibal = !cwaList.get(position).isVisibal;
                }
            });

            // Row text is taken from the record, and an empty record clears whatever the
            // recycled view showed.
            if (!TextUtils.isEmpty(cwaList.get(position).amDateTime)){
                tv_am.setText(cwaList.get(position).amDateTime);
            } else {
                tv_am.setText("");
            }
            if (!TextUtils.isEmpty(cwaList.get(position).pmDateTime)){
                tv_pm.setText(cwaList.get(position).pmDateTime);
            } else {
                tv_pm.setText("");
            }
            if (!TextUtils.isEmpty(cwaList.get(position).overtime)){
                tv_jiaban.setText(cwaList.get(position).overtime);
            } else {
                tv_jiaban.setText("");
            }

            // The picker writes into this row's view. The RowTimeWatcher then stores each later
            // change in the record of the tagged position.
            tv_am.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectDateUtils selectDateUtils = new SelectDateUtils(mContext,tv_am);
                    selectDateUtils.timePick();
                    cwaList.get(position).amDateTime = tv_am.getText().toString().trim();
                }
            });

            // Same as the morning field, for the afternoon time.
            tv_pm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectDateUtils selectDateUtils = new SelectDateUtils(mContext,tv_pm);
                    selectDateUtils.timePick();
                    cwaList.get(position).pmDateTime = tv_pm.getText().toString().trim();
                }
            });

            // Same as the morning field, for the overtime value.
            tv_jiaban.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectDateUtils selectDateUtils = new SelectDateUtils(mContext,tv_jiaban);
                    selectDateUtils.timePick();
                    cwaList.get(position).overtime = tv_jiaban.getText().toString().trim();
                }
            });

            // Deleting removes the same index from both lists to keep them aligned, so the member
            // is neither shown nor submitted. notifyDataSetChanged rebinds the visible rows, so
            // rows below pick up their shifted positions in new listeners and tags.
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(CollectiveAttendanceActivity.this)
                            .setTitle("提示")
                            .setMessage("确定删除此人？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            {
                                                cwaList.remove(position);
                                                returnData.remove(position);
                                                ReportAdapter.this.notifyDataSetChanged();
                                            }
                                        }
                                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();

                }
            });
            return viewHolder.getConvertView();
        }
    }

    /**
     * Copies a row's time into the record at the position in the row view's tag.
     */
    class RowTimeWatcher implements TextWatcher {
        private final TextView view;

        RowTimeWatcher(TextView view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The tag holds the position assigned in getView. Any view that is not the morning or
            // afternoon field is treated as the overtime field.
            Member member = cwaList.get((Integer) view.getTag());
            if (view.getId() == R.id.tv_am) {
                member.amDateTime = editable.toString().trim();
            } else if (view.getId() == R.id.tv_pm) {
                member.pmDateTime = editable.toString().trim();
            } else {
                member.overtime = editable.toString().trim();
            }
        }
    }

}
