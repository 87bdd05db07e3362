/*
 * Wires NewsFragment's header and list views by id and routes clicks on headRightColorTv to
 * onViewClicked; unbind undoes both.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view the field pointed to.
   */
  private View headRightColorTvView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.headLeftBack = Utils.findRequiredViewAsType(source, R.id.headLeftBack, "field 'headLeftBack'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headRightColorTv, "field 'headRightColorTv' and method 'onViewClicked'");
    target.headRightColorTv = Utils.castView(view, R.id.headRightColorTv, "field 'headRightColorTv'", TextView.class);
    headRightColorTvView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newsLinear = Utils.findRequiredViewAsType(source, R.id.newsLinear, "field 'newsLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Calling unbind twice throws; NewsFragment calls it once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeftBack = null;
    target.headTitle = null;
    target.headRightColorTv = null;
    target.newsLinear = null;

    // Detaching the listener stops a later tap from reaching a fragment whose view fields are now
    // null.
    headRightColorTvView.setOnClickListener(null);
    headRightColorTvView = null;
  }
}
