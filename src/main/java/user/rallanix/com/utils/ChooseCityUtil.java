/*
 * Shows a dialog with three text fields for province, city and district, filled from the old
 * values. OK passes the three trimmed texts to the callback, and cancel calls nothing.
 */
package user.rallanix.com.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import user.rallanix.com.activity.app.yingxiao.manager.ChooseCityInterface;

/**
 * Asks for a province, city and district, starting from the old ones; OK gives the three to
 * cityInterface.sure.
 */
public class ChooseCityUtil {

    public void createDialog(Context context, String[] oldCityArray, final ChooseCityInterface cityInterface) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText[] fields = new EditText[3];
        String[] hints = {"省", "市", "区"};
        for (int i = 0; i < 3; i++) {
            fields[i] = new EditText(context);
            fields[i].setHint(hints[i]);
            // Missing old values leave a field blank: a two-entry array fills province and city
            // only, and null leaves all three blank.
            fields[i].setText(oldCityArray != null && i < oldCityArray.length ? oldCityArray[i] : "");
            layout.addView(fields[i]);
        }
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Always passes exactly three entries; a field left empty or holding only
                        // spaces gives "".
                        cityInterface.sure(new String[]{fields[0].getText().toString().trim(),
                                fields[1].getText().toString().trim(), fields[2].getText().toString().trim()});
                    }
                })
                .show();
    }
}
