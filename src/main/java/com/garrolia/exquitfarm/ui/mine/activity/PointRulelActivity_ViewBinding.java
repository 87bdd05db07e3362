/*
 * Binds PointRulelActivity's title and rule views and sends back-button clicks to onViewClicked
 * through a debouncing listener. It keeps the back view so unbind can remove its listener; unbind
 * also nulls both fields and throws if called twice.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

public class PointRulelActivity_ViewBinding implements Unbinder {
  private PointRulelActivity target;

  private View headLeftBackView;

  /**
   * Lookup is rooted at the decor view, so the content view must be set first.
   */
  public PointRulelActivity_ViewBinding(PointRulelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointRulelActivity_ViewBinding(final PointRulelActivity target, View source) {
    this.target = target;

    View view;
    // Binding throws if the layout lacks either id or a view is not a TextView.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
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
    PointRulelActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.rule = null;

    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
