/*
 * Lists the owner's evaluations and opens one in EvaluationDetailsActivity when its row is tapped;
 * the add icon opens SaveEvaluationActivity. initData does nothing; the list is requested in
 * onResume each time the screen comes to the front with a network, so it reloads after returning
 * from either screen. Each successful reply builds a new MyAdapter over the returned list and
 * installs it, replacing the previous one.
 */
package user.rallanix.com.activity.app.partysupervision.evaluation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.partysupervision.evaluation.bean.EvalutionListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.retrofit.OwnerApi;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class ManagementEvaluateActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.lv_cg)
    ListView lvCg;
    /**
     * Replaced on every successful load; never reused across replies.
     */
    MyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_caigou_listview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("管理评价");
    }

    @Override
    protected void initData() {
    }
    private  void getData(){
        OwnerApi requestSerives = NetUtils.getRetrofit().create(OwnerApi.class);
        // The owner id from GlobalVariable picks whose evaluations are listed; it is logged before
        // the request.
        LogPrint.FT("GlobalVariable.getOwnerOpid():" + GlobalVariable.getOwnerOpid());

        Call<EvalutionListBean> call = requestSerives.eval(GlobalVariable.getOwnerOpid(), GlobalVariable.getAccessToken());
        showProgressBar();

        call.enqueue(new Callback<EvalutionListBean>() {
            @Override
            public void onResponse(Call<EvalutionListBean> call, Response<EvalutionListBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getReturnData() != null) {

                            // The click listener below captures this same list, so a tapped
                            // position indexes the row the adapter drew from it.
                            final List<EvalutionListBean.ReturnDataBean> returnData = response.body().getReturnData();
                            adapter = new MyAdapter(returnData);

                            // Falls back to a direct lookup when the bound field is null.
                            if (lvCg == null) {
                                lvCg = (ListView) findViewById(R.id.lv_cg);
                            }
                            lvCg.setAdapter(adapter);

                            lvCg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent=new Intent(getApplicationContext(),EvaluationDetailsActivity.class);
                                    // The key evalId must match the one EvaluationDetailsActivity
                                    // reads, or that screen requests id 0.
                                    intent.putExtra("evalId",returnData.get(position).getEvalId());
                                    startActivity(intent);
                                }
                            });


                        } else {
                            // Here a missing returnData gives the no-data toast and a missing body
                            // the failure toast, the reverse of EvaluationDetailsActivity.
                            toastNoData();
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toastOnFailure();
                        LogPrint.FT("服务器出错:" + response.message());
                    }

                } else {
                    //服务器响应失败
                    toastOnFailure();
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<EvalutionListBean> call, Throwable t) {
                dismissProgressBar();
                toastOnFailure();
            }
        });
    }

    /**
     * Despite the name, this only shows the add icon and wires it to open SaveEvaluationActivity.
     */
    @Override
    protected void onClick() {
        ivThree.setImageResource(R.mipmap.yingxiaoguanli_add);
        ivThree.setVisibility(View.VISIBLE);
        ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManagementEvaluateActivity.this, SaveEvaluationActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        // getData runs before super.onResume; offline, nothing is requested and the adapter from
        // the last load stays in place.
        if (NetUtils.isNet(mContext)){
            getData();
        }
        super.onResume();
    }

    private class MyAdapter extends DefaultBaseAdapter<EvalutionListBean.ReturnDataBean> {
        /**
         * Takes a raw List, so element types are not checked here; rows read it through the
         * inherited datas field.
         */
        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // ViewHolder.get is passed the recycled view and the row layout; each row's rating bar
            // is tinted through setColorFilter before its rating is set.
            ViewHolder viewHolder = ViewHolder.get(mContext, view, viewGroup, R.layout.lv_iten_supevaluationlist, i);
            TextView supplierName = (TextView) viewHolder.getView(R.id.supplierName);
            TextView pls = (TextView) viewHolder.getView(R.id.pls);
            TextView userName = (TextView) viewHolder.getView(R.id.userName);
            RatingBar ratingBar=(RatingBar)viewHolder.getView(R.id.ratingBar);
            setColorFilter(ratingBar);


            // Each row shows the evaluation date, the evaluator's name after a label, and the
            // overall result as stars.
            supplierName.setText(datas.get(i).getEvalutionDate());
            pls.setText("评价人：" + datas.get(i).getEvalutionUserName());
            ratingBar.setRating(datas.get(i).getEvalutionResult());
            return viewHolder.getConvertView();
        }
    }
}
