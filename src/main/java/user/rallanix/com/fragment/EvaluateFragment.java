/*
 * Shows a list of replies to a report and lets the user post a new one. onCreateView inflates the
 * layout and reads the reply list, reportType and recordId from the arguments, then binds the list
 * to an adapter. Tapping commit with non-blank text and a network connection builds an
 * AddReportReplyBean and posts it through a Retrofit interface. A response with status "0000"
 * appends a reply row built on the client and clears the input, so the list updates without
 * reloading. The pending call is kept in a field so onDestroy can cancel it, and the failure
 * callback then returns without a toast.
 */
package user.rallanix.com.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import user.rallanix.com.MyApplication;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.zhuku.com.adapter.EvaluateListAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.bean.AddReportReplyBean;
import user.rallanix.com.bean.ReplyListBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.SPUtil;
import user.rallanix.com.utils.T;
import user.rallanix.com.utils.WaitProgressDialog;

/**
 * A simple {@link Fragment} subclass.
 */
public class EvaluateFragment extends Fragment implements View.OnClickListener {

    /**
     * Report type read from the arguments and sent with each reply; it stays 0 when the arguments
     * carry no "reportType" key.
     */
    int reportType;
    private ListViewForScrollView listView;
    private EditText remark;
    private TextView commit;
    /**
     * Most recent reply request; each submission overwrites it, so onDestroy cancels only the
     * latest one.
     */
    private Call<BaseBean> saveStartReportReply;
    /**
     * Replies passed in under GlobalVariable.DATAS; the adapter is built on this list, and new
     * rows are added through the adapter.
     */
    private ArrayList<ReplyListBean> datas;
    private Bundle bundle;
    private EvaluateListAdapter mAdapter;
    private SPUtil spUtil;
    /**
     * Created on the first showProgressBar call and reused for later submissions.
     */
    private WaitProgressDialog wating_dialog;
    /**
     * Id of the report being replied to, read from the arguments and sent in every reply request.
     */
    private int recordId;

    public EvaluateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_evaluate_list, container, false);
        // Views are looked up before the arguments are read because initData gives the list view
        // its adapter.
        initView(view);
        bundle = getArguments();
        // With no arguments initData is skipped, so the list is left without an adapter.
        if (bundle != null) {
            datas = bundle.getParcelableArrayList(GlobalVariable.DATAS);
            reportType = bundle.getInt("reportType");
            recordId = bundle.getInt("recordId");
            initData();
        }
        return view;
    }

    private void initView(View view) {
        listView = (ListViewForScrollView) view.findViewById(R.id.listView);
        remark = (EditText) view.findViewById(R.id.remark);
        commit = (TextView) view.findViewById(R.id.commit);
        commit.setOnClickListener(this);
    }

    private void initData() {
        spUtil = MyApplication.getInstance().getSPUtils();
        mAdapter = new EvaluateListAdapter(getActivity(), datas);
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // The check uses the trimmed text, so input of only spaces gets the prompt;
                // without a network connection the request is not sent.
                if (!TextUtils.isEmpty(remark.getText().toString().trim())) {
                    if (NetUtils.isNet(BaseActivity.mContext)) {
                        saveStartReportReply(reportType);
                    }
                } else {
                    T.show(getActivity(), "请输入内容");
                }
                break;
        }
    }

    //报告的提交回复内容
    private void saveStartReportReply(int reportType) {
        // The body carries the untrimmed text while the appended row uses the trimmed text, so
        // input "  ok " is sent as is and shown as "ok".
        AddReportReplyBean addReportReplyBean = new AddReportReplyBean();
        addReportReplyBean.tokenCode = GlobalVariable.getAccessToken();
        addReportReplyBean.recordId = recordId;
        addReportReplyBean.replayContext = remark.getText().toString();
        addReportReplyBean.replyUserId = GlobalVariable.getUserId();
        addReportReplyBean.reportType = reportType;
        LogPrint.FT(addReportReplyBean.toString());
        // The dialog is shown before enqueueing and dismissed first in both callbacks, so it
        // closes on every outcome.
        showProgressBar();
        SaveStartReportReplyApi api = NetUtils.getRetrofit().create(SaveStartReportReplyApi.class);
        saveStartReportReply = api.saveStartReportReply(addReportReplyBean);
        saveStartReportReply.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only status "0000" counts as accepted; the row is built from the text
                        // still in the field, so the field is cleared only after that read.
                        if ("0000".equals(response.body().statusCode)) {
                            T.show(getActivity(), "提交回复成功");
                            addItemToList(remark.getText().toString().trim());
                            remark.setText("");
                        } else {
                            T.show(getActivity(), "提交回复成功:" + response.body().statusDesc);
                            LogPrint.FT("提交回复成功:" + response.body().statusDesc);
                        }
                    }
                } else {
                    // Non-2xx HTTP responses land here and show the generic server error.
                    T.show(getActivity(), getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful:" + response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                // onDestroy cancels the call, which delivers onFailure with isCanceled true;
                // returning here skips the error toast for that case.
                if (call.isCanceled()) {
                    return;
                }
                t.printStackTrace();
                T.show(getActivity(), getString(R.string.server_error));
            }
        });
    }

    /**
     * Builds the new row on the client instead of refetching: the time is now, in yyyy-MM-dd
     * HH:mm:ss on a 24-hour clock, and name and avatar come from the preference keys SP_USERNAME
     * and SP_AVATAR with empty strings as defaults.
     */
    private void addItemToList(String content) {
        ReplyListBean item = new ReplyListBean();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        item.replyName = (String) spUtil.get("SP_USERNAME", "");
        item.addDateTime = date;
        item.userHeadImg = (String) spUtil.get("SP_AVATAR", "");
        item.replayContext = content;
        //刷新适配器
        mAdapter.add(item);
    }

    /**
     * Creates the dialog lazily and skips show when it is already visible, so repeated submissions
     * don't stack dialogs.
     */
    public void showProgressBar() {
        if (wating_dialog == null) {
            wating_dialog = new WaitProgressDialog(getActivity(), R.style.CustomProgressDialog);
        }
        if (!wating_dialog.isShowing()) {
            wating_dialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismissProgressBar() {
        if (wating_dialog != null && wating_dialog.isShowing()) {
            wating_dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isExecuted becomes true once enqueue has run, so a fragment that never submitted has
        // nothing to cancel.
        if (saveStartReportReply != null && saveStartReportReply.isExecuted()) {
            saveStartReportReply.cancel();
        }
    }

    //----------------------------------------retrofit-----------------------------------------
    private interface SaveStartReportReplyApi {
        /**
         * Retrofit builds this interface's implementation in saveStartReportReply; the path is
         * relative to the base URL configured in NetUtils.getRetrofit, and the bean is serialized
         * as the request body by its converter.
         */
        @POST("ws/project/report/addReportReply")
        Call<BaseBean> saveStartReportReply(@Body AddReportReplyBean body);
    }
}
