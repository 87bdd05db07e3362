/*
 * Looks up each view of the farm-management layout by id in the given root, stores it in the
 * activity's matching field, and wires the back, 添加工序 and field-bar views to onViewClicked through
 * debouncing listeners. unbind reverses this: it clears the activity's fields, detaches the three
 * listeners and forgets the target, so it may be called only once.
 */
package com.garrolia.exquitfarm.ui.farm.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

/**
 * Binds the farm-management screen's views by id; back, 添加工序 and the field bar go to
 * onViewClicked.
 */
public class FarmManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private FarmManagerActivity target;

  /**
   * Each clickable view is kept only so unbind can remove the listener set on it.
   */
  private View headLeftBackView;

  private View headRightColorTvView;

  private View chooseFieldView;

  public FarmManagerActivity_ViewBinding(FarmManagerActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FarmManagerActivity_ViewBinding(final FarmManagerActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw with a message naming the field when the id is absent, so a
    // missing view fails at bind time rather than as a later null.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headRightColorTv, "field 'headRightColorTv' and method 'onViewClicked'");
    target.headRightColorTv = Utils.castView(view, R.id.headRightColorTv, "field 'headRightColorTv'", TextView.class);
    headRightColorTvView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a double tap does
    // not open PublishActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseField, "field 'chooseField' and method 'onViewClicked'");
    target.chooseField = Utils.castView(view, R.id.chooseField, "field 'chooseField'", TextView.class);
    chooseFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.planLinear = Utils.findRequiredViewAsType(source, R.id.planLinear, "field 'planLinear'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", RelativeLayout.class);
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", TextView.class);
    // headLeftBack has no field in the activity, only a click handler, so the view is kept here
    // alone.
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
    FarmManagerActivity target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRightColorTv = null;
    target.chooseField = null;
    target.planLinear = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.emptyLinear = null;
    target.emptyContent = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    headRightColorTvView.setOnClickListener(null);
    headRightColorTvView = null;
    chooseFieldView.setOnClickListener(null);
    chooseFieldView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
