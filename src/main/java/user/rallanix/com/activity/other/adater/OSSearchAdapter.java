/*
 * Keeps a raw list of items in the DefaultBaseAdapter superclass so a list view can show it.
 */
package user.rallanix.com.activity.other.adater;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import user.rallanix.com.adapter.DefaultBaseAdapter;

public class OSSearchAdapter extends DefaultBaseAdapter {

    public OSSearchAdapter(List datas) {
        super(datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }
}
