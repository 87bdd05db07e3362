/*
 * Wires ModifyPsdNextActivity's views by id. The constructor finds the password and code fields
 * and the code and submit buttons, writes them into the activity's fields, and routes clicks on
 * the code button, the submit button and the back arrow to onViewClicked through debouncing
 * listeners. Every clickable view is also kept here, so that unbind can detach its listener.
 * unbind may be called only once.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class ModifyPsdNextActivity_ViewBinding implements Unbinder {
    private ModifyPsdNextActivity target;

    private View viewGetMessage;
    private View viewTvPost;
    private View viewHeadLeftBack;

    public ModifyPsdNextActivity_ViewBinding(ModifyPsdNextActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPsdNextActivity_ViewBinding(final ModifyPsdNextActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a missing id or a wrong view type fails here instead of
        // leaving a null field.
        target.edtTxtForgetPwd = Utils.findRequiredViewAsType(source, R.id.edtTxt_forget_pwd, "field 'edtTxtForgetPwd'", EditText.class);
        target.edtTxtForgetCode = Utils.findRequiredViewAsType(source, R.id.edtTxt_forget_code, "field 'edtTxtForgetCode'", EditText.class);
        // The code button goes into getCode, which timeRunnable enables and relabels, and also
        // gets the click handler.
        view = Utils.findRequiredView(source, R.id.getMessage, "field 'getCode' and method 'onViewClicked'");
        target.getCode = Utils.castView(view, R.id.getMessage, "field 'getCode'", TextView.class);
        viewGetMessage = view;
        // The debouncing listener drops an immediate second click, so a quick double tap sends one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        viewTvPost = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back arrow has no field in the activity and only gets a click target.
        view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
        viewHeadLeftBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPsdNextActivity target = this.target;
        // target is nulled on the first call, so a later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTxtForgetPwd = null;
        target.edtTxtForgetCode = null;
        target.getCode = null;
        target.tvPost = null;

        // Listeners are cleared through the views stored here, because the activity's fields were
        // nulled just above.
        viewGetMessage.setOnClickListener(null);
        viewGetMessage = null;
        viewTvPost.setOnClickListener(null);
        viewTvPost = null;
        viewHeadLeftBack.setOnClickListener(null);
        viewHeadLeftBack = null;
    }
}
