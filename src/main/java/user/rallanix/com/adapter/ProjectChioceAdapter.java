/*
 * Lists PMListNotStartedBean.ReturnDataBean entries in a RecyclerView, one row per entry, using
 * the item_projectchoice layout given to BaseRecyclerView. createViewHolder wraps a row view in a
 * holder whose four fields are filled by the matching ViewBinding class, and baseOnBingViewHolder
 * fills that holder from the bean for its position.
 */
package user.rallanix.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.bean.PMListNotStartedBean;

public class ProjectChioceAdapter extends BaseRecyclerView<PMListNotStartedBean.ReturnDataBean,ProjectChioceAdapter.ProjectChioceViewHolder> {



	public ProjectChioceAdapter(List<PMListNotStartedBean.ReturnDataBean> mList, Context mContext) {
		super(mList, mContext, R.layout.item_projectchoice);
	}

	@Override
	public ProjectChioceViewHolder createViewHolder(View v, int viewType) {
		return new ProjectChioceViewHolder(v);
	}

	@Override
	public void baseOnBingViewHolder(ProjectChioceViewHolder holder, int position, PMListNotStartedBean.ReturnDataBean projectBean) {
		// Both images get the same fixed em_add icon on every row. Only the two texts vary, taken
		// from projectTitle and userName.
		holder.mIv_pic.setImageResource(R.mipmap.em_add);
		holder.mTv_projectName.setText(projectBean.projectTitle);
		holder.mTv_projectManager.setText(projectBean.userName);
		holder.mIv_projectStatus.setImageResource(R.mipmap.em_add);

	}

	class ProjectChioceViewHolder extends BaseRecyclerViewHolder {
		@BindView(R.id.iv_project)
		ImageView mIv_pic;
		@BindView(R.id.tv_project_name)
		TextView mTv_projectName;
		@BindView(R.id.tv_project_manager)
		TextView mTv_projectManager;
		@BindView(R.id.iv_project_status)
		ImageView mIv_projectStatus;
		public ProjectChioceViewHolder(View itemView) {
			super(itemView);
			// Scales the row's views to the screen once, when the holder is built, so a rebind of
			// a reused holder does not scale them again.
			AutoUtils.auto(itemView);
		}
	}



}
