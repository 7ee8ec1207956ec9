/*
 * Shows a list of departments, one name per row, with no images. The row view is tagged with its
 * position when bound, and onClick reads the tag back and passes it, with the view, to the
 * registered listener. The caller's list is held by reference and is not changed here. Any change
 * to it needs a notify call from outside, since this adapter has no add or setDatas.
 */
package user.rallanix.com.activity.app.ziyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.ziyuan.bean.DepartmentListBean;

public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.DepaViewHolder> implements View.OnClickListener {


    /**
     * Null until set. While null, clicks on rows do nothing.
     */
    private DepartmentItemClick departmentItemClick;


    public interface DepartmentItemClick{
        void onItemClick(View view, int positon);
    }

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference. This adapter never replaces or changes it.
     */
    public List<DepartmentListBean.ReturnDataBean> datas;


    public DepartmentListAdapter(Context mContext, List<DepartmentListBean.ReturnDataBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public DepaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.layout_department_item, parent, false);
        DepaViewHolder viewHolder = new DepaViewHolder(convertView);
        // The adapter itself handles clicks, attached once per created view, so recycled views
        // keep it.
        convertView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DepaViewHolder holder, int position) {
        // Indexes the list directly. The list must not shrink without a notify call, or get
        // throws.
        DepartmentListBean.ReturnDataBean item = datas.get(position);
        holder.tv_department_name.setText(item.deptName);
        // The tag is rewritten on each bind, so a recycled row reports its current position.
        holder.itemView.setTag(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if(null != departmentItemClick){
            // Unboxes the Integer tag set during binding and forwards it as the clicked position.
            departmentItemClick.onItemClick(v, (Integer) v.getTag());
        }

    }

    public void setDepartmentItemClick(DepartmentItemClick departmentItemClick) {
        this.departmentItemClick = departmentItemClick;
    }
    public class DepaViewHolder extends RecyclerView.ViewHolder{

        TextView tv_department_name;

        public DepaViewHolder(View itemView) {
            super(itemView);
            // Applied once per inflated row, before the name view is looked up and kept.
            AutoUtils.autoSize(itemView);
            tv_department_name  = (TextView) itemView.findViewById(R.id.tv_department_name);
        }
    }
}
