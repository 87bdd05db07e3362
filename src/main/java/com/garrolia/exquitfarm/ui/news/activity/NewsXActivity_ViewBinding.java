/*
 * Binds NewsXActivity's header title, clear text, list and empty text to its fields. Clicks on the
 * back arrow and the clear text both go to onViewClicked, which tells them apart by view id. The
 * clear text is both a field and a click target, so it is found once, cast, and kept for unbind.
 * unbind clears the fields and both listeners and can run only once.
 */
package com.garrolia.exquitfarm.ui.news.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class NewsXActivity_ViewBinding implements Unbinder {
  private NewsXActivity target;

  private View headLeftBackView;

  private View headRightColorTvView;

  /**
   * Uses the decor view as the search root, so ids anywhere in the window are found.
   */
  public NewsXActivity_ViewBinding(NewsXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsXActivity_ViewBinding(final NewsXActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // findRequiredView throws IllegalStateException if the id is absent; castView then throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.headRightColorTv, "field 'headRightColorTv' and method 'onViewClicked'");
    target.headRightColorTv = Utils.castView(view, R.id.headRightColorTv, "field 'headRightColorTv'", TextView.class);
    headRightColorTvView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once, so only one
    // clear dialog opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsXActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRightColorTv = null;
    target.recycleview = null;
    target.emptyContent = null;

    // Removing both listeners drops their references to the activity.
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
    headRightColorTvView.setOnClickListener(null);
    headRightColorTvView = null;
  }
}
