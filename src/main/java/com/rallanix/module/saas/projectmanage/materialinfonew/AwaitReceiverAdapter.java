/*
 * Binds AwaitReceiverBean rows for entering received quantities. Each row shows a 1-based
 * position, the name with an optional model, the quantity shipped and the quantity still
 * unreceived. The edit field writes straight into the bean's sign_in_num through a TextWatcher.
 * The "all" view fills in the full remaining amount. Each holder keeps its current watcher in the
 * EditText tag so a recycled row can detach the watcher of the bean it showed before.
 */
package com.rallanix.module.saas.projectmanage.materialinfonew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rallanix.R;
import com.rallanix.base.BaseRecyclerAdapter;
import com.rallanix.bean.AwaitReceiverBean;
import com.rallanix.listener.SimpleTextWatcher;
import com.rallanix.utils.TextUtil;

import java.util.List;

public class AwaitReceiverAdapter extends BaseRecyclerAdapter<AwaitReceiverBean,AwaitReceiverAdapter.ViewHolder> {



    public AwaitReceiverAdapter(Context context, List<AwaitReceiverBean> lists)  {
        super(context, lists);

    }

    public AwaitReceiverAdapter(Context context) {
        super(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_await_receiver, parent, false);
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // Final so the click listener and watcher created below capture this row's bean, not
        // whichever bean the holder shows later.
        final AwaitReceiverBean newMaterialBean = lists.get(i);
        String unit = "";
        // A model is appended in parentheses: name "Pipe" with model "DN50" shows "Pipe(DN50)"; an
        // empty model adds nothing.
        if(!TextUtil.isNullOrEmply(newMaterialBean.product_model))
            unit = "("+newMaterialBean.product_model+")";
        viewHolder.tv_posi.setText(""+(i+1));
        viewHolder.tv_name.setText(newMaterialBean.product_name+unit);

        viewHolder.tv_send.setText("本次发货数量:"+newMaterialBean.send_num+newMaterialBean.product_unit);
        viewHolder.tv_no_receive_num.setText("剩余未接收数量:"+newMaterialBean.un_receive_num+newMaterialBean.product_unit);
        viewHolder.all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the remaining string as is; the setText below then fires the attached
                // watcher, which rewrites it as a double, so "5" becomes "5.0".
                newMaterialBean.sign_in_num = newMaterialBean.un_receive_num;
                viewHolder.et_num.setText(""+newMaterialBean.sign_in_num);
            }
        });
        // On a recycled holder the tag is the watcher tied to the previous bean; detaching it
        // before setText keeps this row's text from being written into that bean.
        viewHolder.et_num.removeTextChangedListener((TextWatcher) viewHolder.et_num.getTag());
        // An empty or zero quantity shows as a blank field, so "0" and "0.0" both look unfilled.
        if(!TextUtil.isNullOrEmply(newMaterialBean.sign_in_num)&&Double.parseDouble(newMaterialBean.sign_in_num)!=0)
        {

            viewHolder.et_num.setText(""+newMaterialBean.sign_in_num);
        }else {

            viewHolder.et_num.setText("");
        }
        TextWatcher simpleTextWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String s1 = s.toString().trim();
                // Clearing the field clears the stored quantity.
                if ("".equals(s1)) {
                    newMaterialBean.sign_in_num = "";
                    return;
                }
                double trim;
                try {
                    // Partial input such as "-" or "." does not parse, so the stored quantity is
                    // cleared while the typed text stays.
                    trim = Double.parseDouble(s1);
                } catch (NumberFormatException e) {
                    newMaterialBean.sign_in_num = "";
                    return;
                }
                // Example: un_receive_num "3" and typed "7" store "3.0", replace the text with
                // "3.0" and put the cursor at index 3. The tag holds this same watcher by then, so
                // it is the one detached and re-attached.
                if (trim> Double.parseDouble(newMaterialBean.un_receive_num)){

                    // cap the input at the remaining quantity without re-triggering this watcher
                    double i = Double.parseDouble(newMaterialBean.un_receive_num);
                    newMaterialBean.sign_in_num = i+"";
                    viewHolder.et_num.removeTextChangedListener((TextWatcher) viewHolder.et_num.getTag());
                    viewHolder.et_num.setText(String.valueOf(newMaterialBean.sign_in_num));
                    viewHolder.et_num.setSelection(String.valueOf(newMaterialBean.sign_in_num).length());
                    viewHolder.et_num.addTextChangedListener((TextWatcher) viewHolder.et_num.getTag());
                }else{
                    // Stored as a double string, so typing "2" stores "2.0".
                    newMaterialBean.sign_in_num = trim+"";
                }
            }
        };
        viewHolder.et_num.addTextChangedListener(simpleTextWatcher);

        // Kept in the tag so the next bind of this holder can detach it first.
        viewHolder.et_num.setTag(simpleTextWatcher);
    }

    /**
     * Holds one row's views; tv_send is looked up from R.id.tv_send_num.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_posi;

        private TextView tv_name;

        private TextView tv_send;

        private TextView all;

        private TextView tv_no_receive_num;

        private EditText et_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_posi = itemView.findViewById(R.id.tv_posi);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_send = itemView.findViewById(R.id.tv_send_num);
            all = itemView.findViewById(R.id.all);
            tv_no_receive_num = itemView.findViewById(R.id.tv_no_receive_num);
            et_num = itemView.findViewById(R.id.et_num);
        }
    }
}
