/*
 * Wires MyPointActivity's views by id. The constructor finds the title, rules link, point total,
 * record list and refresh layout, stores them in the activity's fields, and routes clicks on the
 * rules link and back arrow to onViewClicked through debouncing listeners. unbind clears the
 * fields, detaches both listeners and may run only once.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

public class MyPointActivity_ViewBinding implements Unbinder {
    private MyPointActivity target;

    private View viewHeadRightColorTv;
    private View viewHeadLeftBack;

    public MyPointActivity_ViewBinding(MyPointActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyPointActivity_ViewBinding(final MyPointActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
        // The rules link is both a field and a click target, so its view is also kept for unbind.
        view = Utils.findRequiredView(source, R.id.headRightColorTv, "field 'headRightColorTv' and method 'onViewClicked'");
        target.headRightColorTv = Utils.castView(view, R.id.headRightColorTv, "field 'headRightColorTv'", TextView.class);
        viewHeadRightColorTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pointNum = Utils.findRequiredViewAsType(source, R.id.pointNum, "field 'pointNum'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        // Each lookup is required, so a missing id or a wrong type fails here instead of leaving a
        // null field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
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
        MyPointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw.
        this.target = null;

        target.headTitle = null;
        target.headRightColorTv = null;
        target.pointNum = null;
        target.recycleview = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the views' references to the activity held by the click
        // handlers.
        viewHeadRightColorTv.setOnClickListener(null);
        viewHeadRightColorTv = null;
        viewHeadLeftBack.setOnClickListener(null);
        viewHeadLeftBack = null;
    }
}
