/*
 * Connects SuggestBackActivity to its layout through ButterKnife. It looks up the title TextView
 * and the suggestion EditText into the activity's fields. Clicks on the back button and on the
 * submit text both go to the activity's onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

/**
 * Binds SuggestBackActivity's title and text box; back and submit both go to onViewClicked.
 */
public class SuggestBackActivity_ViewBinding implements Unbinder {
  private SuggestBackActivity target;

  private View headLeftBackView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity content.
   */
  public SuggestBackActivity_ViewBinding(SuggestBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestBackActivity_ViewBinding(final SuggestBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, if the
    // id is missing or the view is of another class.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.suggestContent = Utils.findRequiredViewAsType(source, R.id.suggestContent, "field 'suggestContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestBackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.suggestContent = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
