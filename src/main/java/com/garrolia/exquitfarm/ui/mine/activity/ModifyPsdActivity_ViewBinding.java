/*
 * Wires ModifyPsdActivity's views by id. The constructor finds the phone field and next button,
 * stores them in the activity's fields, and routes clicks on the next button and back arrow to
 * onViewClicked through debouncing listeners. unbind reverses this and may be called only once.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class ModifyPsdActivity_ViewBinding implements Unbinder {
    private ModifyPsdActivity target;

    private View viewTvNext;
    private View viewHeadLeftBack;

    public ModifyPsdActivity_ViewBinding(ModifyPsdActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPsdActivity_ViewBinding(final ModifyPsdActivity target, View source) {
        this.target = target;

        View view;
        target.edtTxtPhone = Utils.findRequiredViewAsType(source, R.id.edtTxt_phone, "field 'edtTxtPhone'", EditText.class);
        // The next button view is also kept in viewTvNext so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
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
        ModifyPsdActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtTxtPhone = null;
        target.tvNext = null;

        // Detaching the listeners drops the views' references to the activity held by the click
        // handlers.
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewHeadLeftBack.setOnClickListener(null);
        viewHeadLeftBack = null;
    }
}
