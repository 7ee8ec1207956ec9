/*
 * Shows the child project types that ProjectTypeParActivity fetched and left in the static
 * Constant.ProjectTypeListBean, and returns the tapped one to that caller. initData reads the
 * static field, closes the screen at once if it is null, and otherwise fills the list through
 * MyAdapter. A tap sends projectTypeId and projectTypeName back under result code 103.
 */
package user.rallanix.com.activity.app.yingxiao.manager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.easeui.model.Constant;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectTypeListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;

public class ProjectTypeChildActivity extends ZKBaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_one)
    ImageView mIvOne;
    @BindView(R.id.iv_tow)
    ImageView mIvTow;
    @BindView(R.id.iv_three)
    ImageView mIvThree;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_view)
    TextView mTvView;

    @BindView(R.id.lv)
    ListView mLv;
    private MyAdapter mAdapter;

    @Override
    public void initView() {
        mTitle.setText("请选择");

    }

    @Override
    public void initListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // mAdapter is set in initData. A tap indexes its datas with the row position,
                // which follows the order of returnData.
                final ProjectTypeListBean.ReturnDataBean bean = mAdapter.datas.get(i);
                // The ProjectAreaProActivity class named in this intent is not launched. setResult
                // only carries the extras back, and ProjectTypeParActivity matches on the 103
                // code.
                Intent intent = new Intent(ProjectTypeChildActivity.this, ProjectAreaProActivity.class);

                intent.putExtra("projectTypeId",bean.projectTypeId);
                intent.putExtra("projectTypeName",bean.projectTypeName);
                setResult(103,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The cast accepts whatever object the static field holds. Data reaches this screen only
        // through that shared field, not through the intent.
        ProjectTypeListBean json = (ProjectTypeListBean) Constant.ProjectTypeListBean;
        if (json == null) {
            finish();
            return;
        }
        mAdapter = new MyAdapter(json.returnData);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_area_city;
    }

    /**
     * Each row reuses the holder kept in its view tag, so findViewById runs only when a row is
     * first inflated.
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectTypeListBean.ReturnDataBean> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_project_area, null);
                vh.name = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            ProjectTypeListBean.ReturnDataBean bean = datas.get(position);
            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            vh.name.setText("" + bean.projectTypeName);

            return convertView;
        }

        public MyAdapter(List<ProjectTypeListBean.ReturnDataBean> datas) {
            super(datas);
        }
    }

    public class ViewHolder {
        public TextView name;

    }
}
