/*
 * Looks up SettingActivity's back and title views into its fields and attaches a debouncing click
 * listener to five views. Each listener calls onViewClicked with the tapped view. unbind clears
 * the two fields and all five listeners.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;

/**
 * Binds SettingActivity's header and sends the clicks of its five views to onViewClicked, which
 * switches on the view id.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references to the clicked views are kept only so that unbind can detach their listeners;
   * of them, only headLeftBack also has a field in the activity.
   */
  private View headLeftBackView;

  private View modifyPassWordView;

  private View aboutUsView;

  private View suggestBackView;

  private View loginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // headLeftBack is both a field and a click source. It is found once and then cast, so the
    // field and the listener sit on the same view.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "field 'headLeftBack' and method 'onViewClicked'");
    target.headLeftBack = Utils.castView(view, R.id.headLeftBack, "field 'headLeftBack'", ImageView.class);
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // modifyPassWord, aboutUs, suggestBack and loginOut are click-only; the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.modifyPassWord, "method 'onViewClicked'");
    modifyPassWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestBack, "method 'onViewClicked'");
    suggestBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginOut, "method 'onViewClicked'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeftBack = null;
    target.headTitle = null;

    // Each listener is removed before its reference is dropped, so later taps no longer reach the
    // activity.
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
    modifyPassWordView.setOnClickListener(null);
    modifyPassWordView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    suggestBackView.setOnClickListener(null);
    suggestBackView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
