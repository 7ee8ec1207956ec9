package user.rallanix.com.activity.app.project.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Menu of groups and their entries, each group with the picture whose resource id is given as text.
 */
public class ExpandableListAdapterProjectActivity extends ExpandableListAdapter {

    public ExpandableListAdapterProjectActivity(Context context, List<String> header, List<String> headerImg,
                                                HashMap<String, List<String>> child) {
        super(context, header, toIds(headerImg), null, child);
    }

    private static List<Integer> toIds(List<String> headerImg) {
        List<Integer> ids = new ArrayList<>();
        for (String id : headerImg) {
            ids.add(Integer.valueOf(id));
        }
        return ids;
    }
}
