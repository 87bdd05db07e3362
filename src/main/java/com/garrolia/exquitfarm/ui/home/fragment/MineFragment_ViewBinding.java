/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * assigns the seven widget fields on the target, and attaches a debouncing click listener to six
 * menu views; each listener forwards to target.onViewClicked. unbind reverses all of this: it
 * nulls the target's fields, removes the listeners and drops its own view references. It can run
 * only once.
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
import com.thinkcool.circletextimageview.CircleTextImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so a null value marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * Holds the personalInfo view so unbind can detach its listener.
   */
  private View view2131231153;

  /**
   * Holds the pointLinear view for listener removal in unbind.
   */
  private View view2131231166;

  /**
   * Holds the answerLinear view for listener removal in unbind.
   */
  private View view2131230804;

  /**
   * Holds the questionLinear view for listener removal in unbind.
   */
  private View view2131231205;

  /**
   * Holds the contactLinear view for listener removal in unbind.
   */
  private View view2131230864;

  /**
   * Holds the settingLinear view for listener removal in unbind.
   */
  private View view2131231265;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error, so a layout change that drops or retypes
    // a view fails here at bind time.
    target.headLeftBack = Utils.findRequiredViewAsType(source, R.id.headLeftBack, "field 'headLeftBack'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    target.mineHeadPic = Utils.findRequiredViewAsType(source, R.id.mineHeadPic, "field 'mineHeadPic'", CircleTextImageView.class);
    target.mineNickName = Utils.findRequiredViewAsType(source, R.id.mineNickName, "field 'mineNickName'", TextView.class);
    target.mineTag = Utils.findRequiredViewAsType(source, R.id.mineTag, "field 'mineTag'", TextView.class);
    target.mypoint = Utils.findRequiredViewAsType(source, R.id.mypoint, "field 'mypoint'", TextView.class);
    target.mineLinear = Utils.findRequiredViewAsType(source, R.id.mineLinear, "field 'mineLinear'", LinearLayout.class);
    // The local view variable is reused for each clickable view, so each one is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.personalInfo, "method 'onViewClicked'");
    view2131231153 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pointLinear, "method 'onViewClicked'");
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answerLinear, "method 'onViewClicked'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionLinear, "method 'onViewClicked'");
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactLinear, "method 'onViewClicked'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLinear, "method 'onViewClicked'");
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is read and then cleared before anything else, so every call after the first finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references into the view tree.
    target.headLeftBack = null;
    target.headTitle = null;
    target.mineHeadPic = null;
    target.mineNickName = null;
    target.mineTag = null;
    target.mypoint = null;
    target.mineLinear = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the fragment.
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;
  }
}
