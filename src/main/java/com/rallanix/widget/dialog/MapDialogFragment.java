/*
 * Shows a string map as tappable rows in a dialog fragment and passes the tapped entry to
 * OnMapClickListener. newInstance stores the map as JSON in the fragment arguments. bindView
 * parses it back and builds one row per entry inside the container of the dialog_map layout. The
 * listener is a plain field set from outside, so it is not part of the arguments.
 */
package com.rallanix.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirstone.baselib.dialog.BaseDialogFragment;
import com.rallanix.R;

import java.io.StringReader;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MapDialogFragment extends BaseDialogFragment {
    public interface OnMapClickListener {
        /**
         * Called with the entry's key first and its value second, whatever the parameter names
         * say.
         */
        void onMapClick(String title, String url);
    }

    private OnMapClickListener onMapClickListener;

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public static MapDialogFragment newInstance(Map<String, String> map) {
        Bundle args = new Bundle();
        // Arguments must hold the map in a form a Bundle accepts, so it goes in as a JSON string.
        // For example, a map with key "a" and value "b" is stored as {"a":"b"}.
        args.putString("data", new Gson().toJson(map));
        MapDialogFragment fragment = new MapDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(@NotNull View view) {
        LinearLayout llCon = view.findViewById(R.id.ll_container);
        String data = getArguments().getString("data");
        // Parsed with the raw Map type, so Gson decides the value types from the JSON. String
        // values, as newInstance writes them, come back as strings.
        Map<String, String> map = new Gson().fromJson(new StringReader(data), Map.class);
        Set<String> keys = map.keySet();
        for (String key : keys) {
            String title = map.get(key);

            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_dialog_map, llCon, false);
            textView.setOnClickListener(v -> {
                // The dialog closes before the listener is notified; the key and title captured
                // for this row are what get passed.
                dismiss();
                if (onMapClickListener != null) {
                    onMapClickListener.onMapClick(key, title);
                }
            });
            textView.setText(title);
            llCon.addView(textView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_map;
    }
}
