/*
 * Lists the areas that ProjectAreaProActivity left in the static Constant.ProjectAreaBean and
 * returns the one the user taps. initData reads that shared value, so it must be set to a
 * ProjectAreaBean before this screen starts. A tap puts the item's areaId and areaName into the
 * result under code 103 and closes the screen; ProjectAreaProActivity's onActivityResult acts only
 * on that code.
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
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectAreaBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.ZKBaseActivity;

public class ProjectAreaCityActivity extends ZKBaseActivity {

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


    public ProjectAreaCityActivity() {
    }

    @Override
    public void initView() {
        mTitle.setText("请选择");
    }

    @Override
    public void initListener() {
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes the same list the adapter was built from in
                // initData.
                ProjectAreaBean.ReturnDataBean bean = mAdapter.datas.get(position);
                Intent intent = new Intent(ProjectAreaCityActivity.this,ProjectAreaProActivity.class);
                intent.putExtra("areaid",bean.areaId);
                intent.putExtra("areaname",bean.areaName);
                // Result code 103 is the value ProjectAreaProActivity checks for before passing
                // the area on to its own caller.
                setResult(103, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Set by ProjectAreaProActivity.parseJson2 right before it starts this screen; the cast
        // assumes that type.
        ProjectAreaBean projectAreaBean = (ProjectAreaBean) Constant.ProjectAreaBean;
        mAdapter = new MyAdapter(projectAreaBean.returnData);
        mLv.setAdapter(mAdapter);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_project_area_city;
    }

    /**
     * Renders each area as one row showing only its name.
     */
    private class MyAdapter extends DefaultBaseAdapter<ProjectAreaBean.ReturnDataBean> {

        public MyAdapter(List<ProjectAreaBean.ReturnDataBean> datas) {
            super(datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // A row is inflated only when no recycled one is offered; the holder kept in the tag
            // spares the findViewById on reuse.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_project_area, null);

                vh.name = (TextView) convertView.findViewById(R.id.tv_address);
                convertView.setTag(vh);
                // Scales the new row's sizes to the screen once, at inflation; recycled rows keep
                // their scaled sizes.
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            //绑定数据
            ProjectAreaBean.ReturnDataBean bean = datas.get(position);
            // Concatenating with an empty string always yields a String, so a null name shows as
            // the text null.
            vh.name.setText("" + bean.areaName);
            return convertView;
        }
    }

    /**
     * Keeps the row's name view so a recycled row can be refilled without another lookup.
     */
    public class ViewHolder {
        public TextView name;
    }
}
