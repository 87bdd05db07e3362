package com.garrolia.exquitfarm.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;

/**
 * A dialog asking for one line of text: a title, an input, 取消 and 确定.
 * 确定 with an empty input keeps the dialog open.
 */
public class AlertEditDialog {
    private final Dialog dialog;
    private final TextView title;
    private final EditText input;
    private AlterEditInputListener listener;

    public AlertEditDialog(Context context) {
        dialog = new Dialog(context, R.style.alertloginDialog);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.bg_dialog);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(context.getResources().getColor(R.color.color_333333));
        root.addView(title);
        input = new EditText(context);
        input.setSingleLine(true);
        root.addView(input);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "取消", v -> dialog.dismiss()), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, "确定", v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) return;
            dialog.dismiss();
            if (listener != null) listener.editInput(text);
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private TextView button(Context context, String text, View.OnClickListener click) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(android.view.Gravity.CENTER);
        tv.setPadding(0, 24, 0, 0);
        tv.setTextColor(context.getResources().getColor(R.color.main_color));
        tv.setOnClickListener(click);
        return tv;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setAlterEditInputListener(AlterEditInputListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public interface AlterEditInputListener {
        void editInput(String content);
    }
}
