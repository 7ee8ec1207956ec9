/*
 * Adds nothing of its own: the constructor passes the context, header texts, header images and
 * header-to-children map unchanged to ExpandableListAdapterProjectActivity, which supplies all
 * list behavior.
 */
package user.rallanix.com.activity.app.purchase.adapter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import user.rallanix.com.activity.app.project.adapter.ExpandableListAdapterProjectActivity;

public class ExpandableListAdapterPurchase extends ExpandableListAdapterProjectActivity {
    public ExpandableListAdapterPurchase(Context context, List<String> header, List<String> headerImg,
                                         HashMap<String, List<String>> child) {
        super(context, header, headerImg, child);
    }
}
