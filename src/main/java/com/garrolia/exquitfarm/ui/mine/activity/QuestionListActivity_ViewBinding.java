/*
 * Links QuestionListActivity's five view fields to views found under a root view, and sends
 * back-button clicks to onViewClicked. unbind undoes all of this.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  private View view2131230967;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", TextView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    // The clicked view is kept so that unbind can remove its listener later.
    view2131230967 = view;
    // The debouncing listener ignores rapid repeat clicks before it passes the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.emptyContent = null;
    target.emptyLinear = null;

    view2131230967.setOnClickListener(null);
    view2131230967 = null;
  }
}
