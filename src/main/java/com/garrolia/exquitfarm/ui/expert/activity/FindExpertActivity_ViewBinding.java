/*
 * Binds the find-expert screen's list, refresh layout and search box into the activity's fields.
 * It also routes clicks on the back and cancel-search views to the activity's onViewClicked. The
 * constructor does every lookup at once and throws if a required view is absent. unbind reverses
 * this and may run only once.
 */
package com.garrolia.exquitfarm.ui.expert.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

public class FindExpertActivity_ViewBinding implements Unbinder {
  private FindExpertActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; view2131230835 does the
   * same for the cancel-search view.
   */
  private View view2131230810;

  private View view2131230835;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set.
   */
  public FindExpertActivity_ViewBinding(FindExpertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindExpertActivity_ViewBinding(final FindExpertActivity target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleSearch, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindExpertActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.searchContent = null;

    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
