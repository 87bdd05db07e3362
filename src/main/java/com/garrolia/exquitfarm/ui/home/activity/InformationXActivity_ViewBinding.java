/*
 * Connects InformationXActivity's annotated view fields and its click handler to views found under
 * a root view, and releases them in unbind(). Four views forward clicks to onViewClicked through
 * DebouncingOnClickListener: headRightIcon, videoFrame, headLeftBack and commentLinear. Each of
 * the four is also kept in a field of this class so unbind() can detach its listener. Every lookup
 * is required, so a layout lacking one of these ids fails at construction instead of leaving a
 * null field.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.MaxRecyclerView;

public class InformationXActivity_ViewBinding implements Unbinder {
  private InformationXActivity target;

  private View view7f0800fb;

  private View view7f0800f7;

  private View view7f0802b7;

  private View view7f08008b;

  /**
   * Binding against the window's decor view means setContentView must already have run.
   */
  public InformationXActivity_ViewBinding(InformationXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationXActivity_ViewBinding(final InformationXActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // headRightIcon and videoFrame are both fields and click targets, so the found view is cast to
    // the field's type and also given a listener.
    view = Utils.findRequiredView(source, R.id.headRightIcon, "field 'headRightIcon' and method 'onViewClicked'");
    target.headRightIcon = Utils.castView(view, R.id.headRightIcon, "field 'headRightIcon'", ImageView.class);
    view7f0800fb = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inforTitle = Utils.findRequiredViewAsType(source, R.id.inforTitle, "field 'inforTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.webLinear, "field 'webLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.videoFrame, "field 'videoFrame' and method 'onViewClicked'");
    target.videoFrame = Utils.castView(view, R.id.videoFrame, "field 'videoFrame'", FrameLayout.class);
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoThumb = Utils.findRequiredViewAsType(source, R.id.videoThumb, "field 'videoThumb'", ImageView.class);
    target.commentTitle = Utils.findRequiredViewAsType(source, R.id.commentTitle, "field 'commentTitle'", TextView.class);
    target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.commentRecycle, "field 'commentRecycle'", MaxRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.bottomComment = Utils.findRequiredViewAsType(source, R.id.bottomComment, "field 'bottomComment'", TextView.class);
    // headLeftBack and commentLinear only need listeners, so they are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLinear, "method 'onViewClicked'");
    view7f08008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationXActivity target = this.target;
    // Unbinding twice throws because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRightIcon = null;
    target.inforTitle = null;
    target.time = null;
    target.share = null;
    target.webLinear = null;
    target.videoFrame = null;
    target.videoThumb = null;
    target.commentTitle = null;
    target.commentRecycle = null;
    target.refreshLayout = null;
    target.bottomComment = null;

    // Each stored click view has its listener removed, so none can call back into the activity
    // after unbinding.
    view7f0800fb.setOnClickListener(null);
    view7f0800fb = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f08008b.setOnClickListener(null);
    view7f08008b = null;
  }
}
