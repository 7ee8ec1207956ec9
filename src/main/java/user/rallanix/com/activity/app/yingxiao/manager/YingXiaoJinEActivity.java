/*
 * Shows a ranked list of bid amounts, per department or per person, for a year, quarter and month
 * chosen from four spinners. initData fills the spinners, builds the Retrofit service and loads
 * department data once; afterwards, only the query text button triggers a new request, and the
 * fourth spinner decides which endpoint is called. Each successful reply replaces the list view's
 * adapter, while an empty reply clears the lists held by both adapters. Listeners on the quarter
 * and month spinners keep the two choices consistent with each other.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectMonDepartBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectMonPeoBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;
import user.rallanix.com.retrofit.MarkPerfPk;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;
import user.rallanix.com.utils.Utils;

public class YingXiaoJinEActivity extends ZKBaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lv_yx)
    ListView lvYx;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.sp)
    Spinner mSp;
    @BindView(R.id.sp2)
    Spinner mSp2;
    @BindView(R.id.sp3)
    Spinner mSp3;
    /**
     * Adapter for department rows; stays null until a department reply arrives or an empty
     * department reply creates it.
     */
    MyAdapter adapter;
    @BindView(R.id.sp4)
    Spinner mSp4;
    @BindView(R.id.tv_view)
    TextView mTvSea;
    @BindView(R.id.ll_spinner)
    LinearLayout mLSp;
    private String TAG="YeJiPkLiXiangAcivity";
    private Retrofit mRetrofit;
    /**
     * Created in initData; requestData and requestPeopleData use it, so neither may run before
     * initData.
     */
    private MarkPerfPk mPk;
    @Override
    public void initView() {
        title.setText("中标金额");
        // The text view reused as the query button is hidden by default in the shared layout and
        // is shown only on this screen.
        mTvSea.setVisibility(View.VISIBLE);
        mTvSea.setText("查询");
        mLSp.setVisibility(View.VISIBLE);
    }


    @Override
    public void initData() {
        // The year, quarter, month and department-or-person spinners are filled from string
        // arrays; the requests read only the year as text, quarter and month as positions.
        Utils.setDefaultSearchSpinner(mContext,mSp,getResources().getStringArray(R.array.year));
        Utils.setDefaultSearchSpinner(mContext,mSp2,getResources().getStringArray(R.array.quarter));
        Utils.setDefaultSearchSpinner(mContext,mSp3,getResources().getStringArray(R.array.month));
        Utils.setDefaultSearchSpinner(mContext,mSp4,getResources().getStringArray(R.array.dept_or_personal));
        mRetrofit = NetUtils.getRetrofit();
        mPk = mRetrofit.create(MarkPerfPk.class);
        // Loads department data for the spinners' initial selections, without waiting for a tap on
        // the query button.
        requestData();
    }

    private void requestData() {
        // The year is sent as the selected item's text, but quarter and month are sent as their
        // positions turned into strings, e.g. quarter position 2 and month position 5 go out as
        // "2" and "5".
        Call<ProjectMonDepartBean> call = mPk.queryProjectZhongMon(
                mSp.getSelectedItem()+"",
                mSp2.getSelectedItemPosition()+"",
                mSp3.getSelectedItemPosition()+"",GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<ProjectMonDepartBean>() {
            @Override
            public void onResponse(Call<ProjectMonDepartBean> call, Response<ProjectMonDepartBean> response) {
                // The progress bar is hidden on both success and error replies, and in onFailure
                // as well, so it never stays up after a request ends.
                dismissProgressBar();
                if(response.isSuccessful()){
                    // String.valueOf turns a null body into "null", so the log line cannot fail;
                    // parseJson also accepts a null body.
                    String json=String.valueOf(response.body());
                    LogPrint.w("response:"+json);
                    parseJson(response.body());
                }else{
                    LogPrint.w("Response errorBody:"+response.errorBody().toString());
                    LogPrint.w("Response errorBody:"+response.code()+"  "+response.message());
                    try {
                        // string() reads the error body; an IOException from that read is printed
                        // and not rethrown.
                        LogPrint.w("Response errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectMonDepartBean> call, Throwable t) {
                // Network or conversion failures end here, with a server error toast instead of
                // any list change.
                LogPrint.w("失败"+t.toString()+"  "+t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoJinEActivity.this,getString(R.string.server_error));
            }
        });
    }

    private void parseJson(ProjectMonDepartBean body) {
        // A reply counts as data only when the body, its list and at least one entry are present;
        // anything else takes the no-data branch.
        if (body != null &&body.returnData!=null&& body.returnData.size()!=0) {
            LogPrint.w("有数据");
            // A new adapter is built for every reply with data and set on the list, replacing
            // whichever adapter (department or person) was shown.
            adapter = new MyAdapter(body.returnData);
            lvYx.setAdapter(adapter);
        } else {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            if(adapter==null){
                // A null list is passed when no adapter exists yet; this adapter is not set on the
                // list view.
                adapter=new MyAdapter(null);
            }
            if(adapter.datas!=null){
                adapter.datas.clear();
            }
            adapter.notifyDataSetChanged();
            // The person adapter's list is also cleared, so whichever adapter the list view
            // currently shows is emptied.
            if(adapterPeople!=null){
                if(adapterPeople.datas!=null){
                    adapterPeople.datas.clear();
                }
                adapterPeople.notifyDataSetChanged();
            }


        }
    }
    @Override
    public int setLayoutResID() {
        return R.layout.yingxiaolayout_listview;
    }

    @Override
    public void initListener() {

        // Each tap sends a new request using the spinners' current values.
        mTvSea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDepartmentOrPeopleData();
            }
        });
        //月份联动
        mSp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Quarter positions 1 to 4 each cover three month positions (1-3, 4-6, 7-9,
                // 10-12); if the month lies outside the chosen quarter it jumps to that quarter's
                // first month. Example: quarter 3 with month 2 selects month 7. Position 0 leaves
                // the month unchanged.
                if(position == 1){
                    if(mSp3.getSelectedItemPosition()!=1&&mSp3.getSelectedItemPosition()!=2&&mSp3.getSelectedItemPosition()!=3){
                        mSp3.setSelection(1,true);}
                }else if(position==2){
                    if(mSp3.getSelectedItemPosition()!=4&&mSp3.getSelectedItemPosition()!=5&&mSp3.getSelectedItemPosition()!=6){
                    mSp3.setSelection(4,true);}
                }else if(position==3){
                    if(mSp3.getSelectedItemPosition()!=7&&mSp3.getSelectedItemPosition()!=8&&mSp3.getSelectedItemPosition()!=9){
                    mSp3.setSelection(7,true);}
                }else if(position==4){
                    if(mSp3.getSelectedItemPosition()!=10&&mSp3.getSelectedItemPosition()!=11&&mSp3.getSelectedItemPosition()!=12){
                    mSp3.setSelection(10,true);}
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //月份监听
        mSp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moves the quarter to the one that contains the chosen month, e.g. month 8
                // selects quarter 3; with month 0 or any position above 12, no case matches and
                // the quarter is unchanged. After the quarter listener moves the month inside the
                // quarter, this listener asks for the quarter already selected, so the two
                // listeners settle.
                switch (position) {
                    case 1:
                    case 2:
                    case 3:
                        mSp2.setSelection(1,true);
                        break;
                    case 4:
                    case 5:
                    case 6:
                        mSp2.setSelection(2,true);
                        break;
                    case 7:
                    case 8:
                    case 9:
                        mSp2.setSelection(3,true);
                        break;
                    case 10:
                    case 11:
                    case 12:
                        mSp2.setSelection(4,true);
                        break;
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void requestDepartmentOrPeopleData() {
        // Position 0 of the fourth spinner requests department totals; any other position requests
        // per-person totals.
        if (mSp4.getSelectedItemPosition() == 0) {
            //部门
            requestData();
        } else {
            //个人
            requestPeopleData();
        }
    }

    /**
     * Adapter for per-person rows; null until a person reply arrives or an empty person reply
     * creates it.
     */
    MyAdapter2  adapterPeople;
    private void requestPeopleData() {
        // Takes the same parameters, built the same way, as the department request in requestData,
        // but against the per-person endpoint.
        Call<ProjectMonPeoBean> call = mPk.queryProjectZhongPelpleMon(
                mSp.getSelectedItem()+"",
                mSp2.getSelectedItemPosition()+"",
                mSp3.getSelectedItemPosition()+"",GlobalVariable.getAccessToken());
        showProgressBar();
        call.enqueue(new Callback<ProjectMonPeoBean>() {
            @Override
            public void onResponse(Call<ProjectMonPeoBean> call, Response<ProjectMonPeoBean> response) {
                dismissProgressBar();
                if(response.isSuccessful()){
                    String json=response.body().toString();
                    LogPrint.w("response:"+json);
                    parseJson2(response.body());
                }else{
                    LogPrint.w("Response errorBody:"+response.errorBody().toString());
                    LogPrint.w("Response errorBody:"+response.code()+"  "+response.message());
                    try {
                        LogPrint.w("Response errorBody:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProjectMonPeoBean> call, Throwable t) {
                LogPrint.w("失败"+t.toString()+"  "+t.getMessage());
                dismissProgressBar();
                ToastUtils.showToast(YingXiaoJinEActivity.this,getString(R.string.server_error));
            }
        });
    }

    private void parseJson2(ProjectMonPeoBean body) {
        // Mirrors parseJson: a non-empty list replaces the list view's adapter, otherwise both
        // adapters' lists are emptied and refreshed.
        if (body != null &&body.returnData!=null&& body.returnData.size()!=0) {
            LogPrint.w("有数据");
            adapterPeople = new MyAdapter2(body.returnData);
            lvYx.setAdapter(adapterPeople);
        } else {
            ToastUtils.showToast(mContext, "无数据");
            LogPrint.w("无数据");
            if(adapterPeople==null){
                adapterPeople=new MyAdapter2(null);
            }
            if(adapterPeople.datas!=null){
                adapterPeople.datas.clear();
            }
            adapterPeople.notifyDataSetChanged();

            if(adapter!=null){
                if(adapter.datas!=null){
                    adapter.datas.clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Row adapter for per-person results; it uses the same row layout and holder as the department
     * adapter but shows the user name.
     */
    private class MyAdapter2 extends DefaultBaseAdapter<ProjectMonPeoBean.ReturnDataBean> {

        public MyAdapter2(List<ProjectMonPeoBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // The row is inflated and scaled by AutoUtils only when no recycled view is given;
            // recycled rows reuse the holder stored in the tag, so scaling happens once per row
            // view.
            if(convertView==null){
                vh=new ViewHolder();
                convertView=View.inflate(mContext, R.layout.yingxiaolayout_bidpk_lixiang,null);
                vh.depa= (TextView) convertView.findViewById(R.id.tv_department);
                vh.left= (TextView) convertView.findViewById(R.id.tv_left);
                vh.num= (TextView) convertView.findViewById(R.id.tv_number);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            }else{
                vh= (ViewHolder) convertView.getTag();
            }
            ProjectMonPeoBean.ReturnDataBean bean=datas.get(position);
            // Rank is the position plus one, so the first row shows "1".
            vh.left.setText(position+1+"");
            vh.depa.setText(bean.userName + "");
            // The amount goes through FormatUtils.parseMoney and gets the yuan sign "元" appended.
            vh.num.setText(FormatUtils.parseMoney(bean.bidAmount)+"元");
            return convertView;
        }

    }

    /**
     * Holds the three text views of a row so recycled rows skip findViewById; both adapters share
     * it.
     */
    private class ViewHolder {
        private TextView left;
        private TextView depa;
        private TextView num;
    }

    /**
     * Row adapter for department results; each row shows rank, department name and formatted bid
     * amount.
     */
    private class MyAdapter extends  DefaultBaseAdapter<ProjectMonDepartBean.ReturnDataBean>{

        public MyAdapter(List<ProjectMonDepartBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if(convertView==null){
                vh=new ViewHolder();
                convertView=View.inflate(mContext, R.layout.yingxiaolayout_bidpk_lixiang,null);
                vh.depa= (TextView) convertView.findViewById(R.id.tv_department);
                vh.left= (TextView) convertView.findViewById(R.id.tv_left);
                vh.num= (TextView) convertView.findViewById(R.id.tv_number);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            }else{
                vh= (ViewHolder) convertView.getTag();
            }
            ProjectMonDepartBean.ReturnDataBean bean = datas.get(position);
            vh.left.setText(position+1+"");
            // Appending "" turns a null department name into the text "null" rather than passing
            // null to setText.
            vh.depa.setText(bean.deptName+"");
            vh.num.setText(FormatUtils.parseMoney(bean.bidAmount)+"元");
            return convertView;
        }
    }
}
