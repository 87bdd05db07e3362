/*
 * Finds the four tab views and the unread badge in a root view, assigns them to the main
 * activity's fields and routes every tab click to its onViewClicked. It keeps the target and the
 * four tab views so unbind can null the fields and remove the listeners; unbind may run only once.
 */
package com.garrolia.exquitfarm.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

/**
 * Keeps the tab views only so their listeners can be removed; the badge gets no listener.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabFarmView;

  private View tabNewsView;

  private View tabSignView;

  private View tabMineView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is searched, so the content view must already be set, as MainActivity does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // One debouncing listener serves all four tabs; it drops a click that follows another too
    // closely, and onViewClicked tells the tabs apart by the view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.tabFarm, "field 'tabFarm' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.tabFarm = Utils.castView(view, R.id.tabFarm, "field 'tabFarm'", TextView.class);
    tabFarmView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tabNews, "field 'tabNews' and method 'onViewClicked'");
    target.tabNews = Utils.castView(view, R.id.tabNews, "field 'tabNews'", TextView.class);
    tabNewsView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tabSign, "field 'tabSign' and method 'onViewClicked'");
    target.tabSign = Utils.castView(view, R.id.tabSign, "field 'tabSign'", TextView.class);
    tabSignView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tabMine, "field 'tabMine' and method 'onViewClicked'");
    target.tabMine = Utils.castView(view, R.id.tabMine, "field 'tabMine'", TextView.class);
    tabMineView = view;
    view.setOnClickListener(click);
    // The badge is looked up and type-checked in one step, since it needs no click handling.
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unreadCount, "field 'unreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFarm = null;
    target.tabNews = null;
    target.tabSign = null;
    target.tabMine = null;
    target.unreadCount = null;

    // Listeners are removed because the shared listener holds the activity.
    tabFarmView.setOnClickListener(null);
    tabFarmView = null;
    tabNewsView.setOnClickListener(null);
    tabNewsView = null;
    tabSignView.setOnClickListener(null);
    tabSignView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
