package com.rallanix.widget.vhtableview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Supplies the views of a {@link VHTableView}. Column 0 stays fixed, the other columns scroll
 * sideways together.
 */
public interface VHBaseAdapter {

    int getContentRows();

    int getContentColumn();

    /** The header cell of a column. */
    View getTitleView(int column, ViewGroup parent);

    /** A body cell; convertView is the cell this position showed before, or null. */
    View getTableCellView(int row, int column, View convertView, ViewGroup parent);

    /** The view shown above a row's cells (e.g. a group title); convertView as above. */
    View getTableRowTitleView(int row, View convertView);

    /** Added below the last row; null for none. */
    View getFooterView(ListView listView);

    Object getItem(int row);

    void OnClickContentRowItem(int row, View rowView);
}
