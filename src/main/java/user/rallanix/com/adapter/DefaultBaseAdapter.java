/*
 * A base list adapter that reads its count and items straight from the shared datas list; a
 * subclass supplies getView. getContent turns a null or empty string into GlobalVariable.NULL and
 * an int into its decimal text.
 */
package user.rallanix.com.adapter;

import android.text.TextUtils;
import android.widget.BaseAdapter;

import java.util.List;

import user.rallanix.com.utils.GlobalVariable;

/**
 * List adapter over datas; a subclass writes getView.
 */
public abstract class DefaultBaseAdapter<T> extends BaseAdapter {
    public List<T> datas;

    public DefaultBaseAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever rows shift.
        return position;
    }

    public String getContent(String content) {
        return TextUtils.isEmpty(content) ? GlobalVariable.NULL : content;
    }

    public String getContent(int content) {
        return String.valueOf(content);
    }
}
