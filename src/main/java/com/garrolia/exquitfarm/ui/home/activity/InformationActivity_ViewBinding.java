/*
 * Connects InformationActivity's annotated fields and its back-button handler to views found under
 * a root view, and undoes that in unbind(). The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup is required, so a layout missing one of these ids
 * fails at construction. The back view is kept in view7f0800f7 so unbind() can detach its
 * listener.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  private View view7f0800f7;

  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    view7f0800f7 = view;
    // Clicks on the back view are passed to onViewClicked through a DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind() throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.recycleview = null;
    target.refreshLayout = null;

    // Removing the listener stops the back view from calling into the activity after unbinding.
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
  }
}
