package com.garrolia.exquitfarm.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.garrolia.exquitfarm.R;

/**
 * The spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.alertloginDialog);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
