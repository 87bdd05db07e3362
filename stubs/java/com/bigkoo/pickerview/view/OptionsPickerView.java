/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not the library itself.
 * A one-column picker shown as a list dialog: tapping an item reports its position to the
 * listener and closes the dialog; "取消" closes it without a call.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item list dismisses the dialog itself after this call.
                        if (listener != null) {
                            listener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
