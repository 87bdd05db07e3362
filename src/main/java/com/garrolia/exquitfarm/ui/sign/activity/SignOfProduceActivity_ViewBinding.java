/*
 * Connects SignOfProduceActivity's annotated view fields to views found by id, and routes clicks
 * on the header icon, the punch button and the back button to its one onViewClicked method. The
 * two-argument constructor does all the lookups, and the one-argument form uses the window's decor
 * view as the root. unbind clears the target and its fields and detaches all three listeners; a
 * second call throws.
 */
package com.garrolia.exquitfarm.ui.sign.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.garrolia.exquitfarm.R;

public class SignOfProduceActivity_ViewBinding implements Unbinder {
  private SignOfProduceActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View headRightIconView;

  private View produceOfSignView;

  private View headLeftBackView;

  public SignOfProduceActivity_ViewBinding(SignOfProduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignOfProduceActivity_ViewBinding(final SignOfProduceActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.headTitle, "field 'headTitle'", TextView.class);
    // A required lookup throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.headRightIcon, "field 'headRightIcon' and method 'onViewClicked'");
    target.headRightIcon = Utils.castView(view, R.id.headRightIcon, "field 'headRightIcon'", ImageView.class);
    headRightIconView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.emptyContent = Utils.findRequiredViewAsType(source, R.id.emptyContent, "field 'emptyContent'", TextView.class);
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.emptyLinear, "field 'emptyLinear'", RelativeLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.produceOfSign, "field 'produceOfSign' and method 'onViewClicked'");
    target.produceOfSign = Utils.castView(view, R.id.produceOfSign, "field 'produceOfSign'", TextView.class);
    produceOfSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button has no field on the activity, so only its View is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.headLeftBack, "method 'onViewClicked'");
    headLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignOfProduceActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.headRightIcon = null;
    target.emptyContent = null;
    target.emptyLinear = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.produceOfSign = null;

    headRightIconView.setOnClickListener(null);
    headRightIconView = null;
    produceOfSignView.setOnClickListener(null);
    produceOfSignView = null;
    headLeftBackView.setOnClickListener(null);
    headLeftBackView = null;
  }
}
