/*
 * Fills the rows of a list of allocated-issue records. getView gets a row holder for the item
 * layout and looks up four text views. It then fills them from the record at position i. The
 * product name goes in the title view, a colored material badge in the second view, quantity
 * joined to unit in the third, and the project title in the fourth. The last two are passed
 * through getContent from the base class.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.bean.AllocateIssueListBean;
import user.rallanix.com.adapter.DefaultBaseAdapter;

public class GetAllocateIssueListAdapter extends DefaultBaseAdapter<AllocateIssueListBean.ReturnDataBean>{
    /**
     * The raw list is handed to the base class unchanged, and getView reads each row's record from
     * the base class's datas by index.
     */
    public GetAllocateIssueListAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder= ViewHolder.get(viewGroup.getContext(),view,viewGroup,R.layout.lv_item__assigned_issue_list,i);
        TextView contractTitle = (TextView) viewHolder.getView(R.id.contractTitle);
        // The field named addDateTime holds the layout's detail view, which this adapter uses as
        // the material badge, not for a date.
        TextView addDateTime = (TextView) viewHolder.getView(R.id.detail);
        TextView contractAmount = (TextView) viewHolder.getView(R.id.contractAmount);
        TextView hasPaidAmount = (TextView) viewHolder.getView(R.id.hasPaidAmount);

        contractTitle.setText(datas.get(i).productName);

        // Every branch sets text, color and background together, so no value from an earlier bind
        // is left on the view. A null or empty id also gets the green style, but with the text
        // 暂无材料类别.
        if(!TextUtils.isEmpty(datas.get(i).materialTypeId)){

            if ("1".equals(datas.get(i).materialTypeId)) {
                addDateTime.setText("主材");
                addDateTime.setTextColor(viewGroup.getContext().getResources().getColor(R.color.common_red));
                addDateTime.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.taskborder_red));
            } else if ("2".equals(datas.get(i).materialTypeId)) {
                addDateTime.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.taskborder_bule));
                addDateTime.setTextColor(viewGroup.getContext().getResources().getColor(R.color.common_blue));
                addDateTime.setText("辅助材");
            } else {
                addDateTime.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.taskborder_green));
                addDateTime.setTextColor(viewGroup.getContext().getResources().getColor(R.color.common_green));
                addDateTime.setText("甲供材");
            }
        }else {
            addDateTime.setBackground(viewGroup.getContext().getResources().getDrawable(R.drawable.taskborder_green));
            addDateTime.setTextColor(viewGroup.getContext().getResources().getColor(R.color.common_green));
            addDateTime.setText("暂无材料类别");
        }

        // textOf turns a null quantity or unit into an empty string, so quantity 5 with a null
        // unit gives "5" before getContent.
        contractAmount.setText(
                getContent(textOf(datas.get(i).issueQuantity)+textOf(datas.get(i).unitType))
        );

        hasPaidAmount.setText(
                getContent(datas.get(i).projectTitle)
        );
        return viewHolder.getConvertView();
    }

    /**
     * Null becomes "", and anything else becomes its String.valueOf text, so 12.5 becomes "12.5".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
