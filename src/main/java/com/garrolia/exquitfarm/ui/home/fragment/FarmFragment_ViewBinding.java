/*
 * Connects FarmFragment's view fields to views in its inflated layout and sends clicks on eight
 * views to onViewClicked. The constructor looks each view up by id, throwing if one is missing or
 * has the wrong type, and keeps the click views so unbind can later remove their listeners. unbind
 * then nulls the fragment's fields and those listeners, and it may run only once per binding.
 */
package com.garrolia.exquitfarm.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;
import com.garrolia.exquitfarm.views.ObservableScrollView;

public class FarmFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private FarmFragment target;

  /**
   * Views carrying click listeners, kept only so unbind can detach them.
   */
  private View searchLeftIconView;
  private View searchRightIconView;
  private View searchLinearView;
  private View farmSituationView;
  private View farmRealView;
  private View farmManagerView;
  private View adviceExpertView;
  private View farmNewsView;

  @UiThread
  public FarmFragment_ViewBinding(final FarmFragment target, View source) {
    this.target = target;

    View view;
    target.newsAmount = Utils.findRequiredViewAsType(source, R.id.newsAmount, "field 'newsAmount'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.situLinear = Utils.findRequiredViewAsType(source, R.id.situLinear, "field 'situLinear'", LinearLayout.class);
    target.farmNewsRecycle = Utils.findRequiredViewAsType(source, R.id.farmNewsRecycle, "field 'farmNewsRecycle'", RecyclerView.class);
    target.noMoreData = Utils.findRequiredViewAsType(source, R.id.noMoreData, "field 'noMoreData'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // The three search views are both fields and click targets, so each is found once, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.searchLeftIcon, "field 'searchLeftIcon' and method 'onViewClicked'");
    target.searchLeftIcon = Utils.castView(view, R.id.searchLeftIcon, "field 'searchLeftIcon'", ImageView.class);
    searchLeftIconView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // first, so a quick double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchRightIcon, "field 'searchRightIcon' and method 'onViewClicked'");
    target.searchRightIcon = Utils.castView(view, R.id.searchRightIcon, "field 'searchRightIcon'", ImageView.class);
    searchRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLinear, "field 'searchLinear' and method 'onViewClicked'");
    target.searchLinear = Utils.castView(view, R.id.searchLinear, "field 'searchLinear'", LinearLayout.class);
    searchLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five shortcut views have no field; they are looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.farmSituation, "method 'onViewClicked'");
    farmSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farmReal, "method 'onViewClicked'");
    farmRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farmManager, "method 'onViewClicked'");
    farmManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.adviceExpert, "method 'onViewClicked'");
    adviceExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.farmNews, "method 'onViewClicked'");
    farmNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmFragment target = this.target;
    // A second unbind throws rather than passing silently, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the old view tree can be
    // freed.
    target.newsAmount = null;
    target.banner = null;
    target.indicator = null;
    target.situLinear = null;
    target.farmNewsRecycle = null;
    target.noMoreData = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.searchLeftIcon = null;
    target.searchContent = null;
    target.searchRightIcon = null;
    target.searchLinear = null;

    // Each listener reaches the fragment through target, so every listener is removed and its
    // stored view released.
    searchLeftIconView.setOnClickListener(null);
    searchLeftIconView = null;
    searchRightIconView.setOnClickListener(null);
    searchRightIconView = null;
    searchLinearView.setOnClickListener(null);
    searchLinearView = null;
    farmSituationView.setOnClickListener(null);
    farmSituationView = null;
    farmRealView.setOnClickListener(null);
    farmRealView = null;
    farmManagerView.setOnClickListener(null);
    farmManagerView = null;
    adviceExpertView.setOnClickListener(null);
    adviceExpertView = null;
    farmNewsView.setOnClickListener(null);
    farmNewsView = null;
  }
}
