package com.garrolia.exquitfarm.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;

/**
 * A confirm dialog: a title, a message, 确定 and 取消.
 */
public class NormalDialog implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView title;
    private final TextView content;
    private OnDialogCalback onDialogCalback;

    public NormalDialog(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_privacy, null);
        title = view.findViewById(R.id.tv_dialog_title);
        content = view.findViewById(R.id.tv_dialog_message);
        view.findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        dialog = new Dialog(activity, R.style.alertloginDialog);
        dialog.setContentView(view);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    public void setOnDialogCalback(OnDialogCalback onDialogCalback) {
        this.onDialogCalback = onDialogCalback;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (onDialogCalback == null) return;
        if (v.getId() == R.id.btn_dialog_ok) onDialogCalback.onOk(this);
        else onDialogCalback.onCancel(this);
    }

    public interface OnDialogCalback {
        void onOk(NormalDialog dialog);

        void onCancel(NormalDialog dialog);
    }
}
