package com.garrolia.exquitfarm.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garrolia.exquitfarm.R;

import java.util.List;

/**
 * A drop-down list of names under an anchor view, as wide as the anchor; a row click goes to the
 * listener, which dismisses the popup itself.
 */
public class PopSpinner {
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private final PopupWindow popupWindow;

    public PopSpinner(Context context) {
        listView = new ListView(context);
        listView.setBackgroundColor(context.getResources().getColor(R.color.white));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setData(List<String> list) {
        adapter.clear();
        adapter.addAll(list);
    }

    public void showAsDropDown(View anchor) {
        if (anchor.getWidth() > 0) popupWindow.setWidth(anchor.getWidth());
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
