package com.garrolia.exquitfarm.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.garrolia.exquitfarm.R;

/**
 * A short notice card; image type 0 is the clock-in success notice. A tap outside closes it.
 */
public class AlertDialog extends Dialog {
    private final TextView message;

    public AlertDialog(Context context) {
        super(context, R.style.alertloginDialog);
        message = new TextView(context);
        message.setBackgroundResource(R.drawable.bg_dialog);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(context.getResources().getColor(R.color.main_color));
        message.setTextSize(18);
        int pad = (int) (32 * context.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad, pad, pad);
        setContentView(message);
        setCanceledOnTouchOutside(true);
    }

    public void setImageType(int type) {
        if (type == 0) message.setText("✓\n打卡成功");
    }
}
