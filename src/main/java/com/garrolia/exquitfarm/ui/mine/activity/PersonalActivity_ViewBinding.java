/*
 * Wires PersonalActivity's views and clicks. The constructor finds each bound view in the source
 * tree and stores it in the activity's fields, then puts a debouncing click listener on seven
 * clickable views, each forwarding to onViewClicked. It keeps its own references to those views so
 * unbind can remove their listeners; unbind also nulls the activity's view fields and may run only
 * once.
 */
package com.garrolia.exquitfarm.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrolia.exquitfarm.R;
import com.thinkcool.circletextimageview.CircleTextImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private PersonalActivity target;

  /**
   * This field and the six view fields below are held only so unbind can detach their listeners.
   */
  private View headRightColorView;

  private View headLeftBackView;

  private View headLinearView;

  private View phoneLinearView;

  private View vipLinearView;

  private View sexLinearView;

  private View areaLinearView;

  /**
   * Lookup is rooted at the window's decor view, so setContentView must have run before binding.
   */
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is missing
    // or the view has the wrong type, so the layout must hold every id listed here.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.headRightColorTv, "field 'headRightColorTv' and method 'onViewClicked'");
    target.headRightColorTv = Utils.castView(view, R.id.headRightColorTv, "field 'headRightColorTv'", TextView.class);
    headRightColorView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleTextImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area, "field 'areaTv'", TextView.class);
    // headLeftBack has no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headLinear, "method 'onViewClicked'");
    headLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phoneLinear forwards clicks like the other views do, although onViewClicked has no case for
    // it.
    view = Utils.findRequiredView(source, R.id.phoneLinear, "method 'onViewClicked'");
    phoneLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipLinear, "method 'onViewClicked'");
    vipLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sexLinear, "method 'onViewClicked'");
    sexLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.areaLinear, "method 'onViewClicked'");
    areaLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRightColorTv = null;
    target.headImage = null;
    target.phone = null;
    target.vipName = null;
    target.sex = null;
    target.areaTv = null;

    // Removing the listeners drops their references to the activity.
    headRightColorView.setOnClickListener(null);
    headRightColorView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
    headLinearView.setOnClickListener(null);
    headLinearView = null;
    phoneLinearView.setOnClickListener(null);
    phoneLinearView = null;
    vipLinearView.setOnClickListener(null);
    vipLinearView = null;
    sexLinearView.setOnClickListener(null);
    sexLinearView = null;
    areaLinearView.setOnClickListener(null);
    areaLinearView = null;
  }
}
